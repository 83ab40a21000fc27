/*
 * Screen with a back button that finishes the activity and a goods image that opens GoodsActivity
 * through readyGo, with both clicks routed to this activity's onClick.
 */
package com.pelbevia.luoboclass.ui

import android.view.View
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.databinding.ActivityCapsuleBinding
import com.pelbevia.luoboclass.viewmodel.NoViewModel

class CapsuleActivity : BaseActivity<NoViewModel, ActivityCapsuleBinding>(), View.OnClickListener {
    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivGoods.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // when compares the clicked view by equality against the bound views; any other view does
        // nothing.
        when (v) {
            binding.ivBack -> finish()
            binding.ivGoods -> readyGo(GoodsActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_capsule
    }


}
