/*
 * Shows reward counts and, when a reward icon is tapped, a RewardInfoDialog with that type's
 * records. initData wires the clicks and registers two LiveData observers on GoodsViewModel: one
 * writes the three counts into text views, the other passes record lists to the dialog field. Each
 * tap replaces that field with a new dialog, shows it, then asks the view model for the list, so
 * results reach the most recently opened dialog.
 */
package com.pelbevia.luoboclass.ui

import android.view.View
import androidx.lifecycle.Observer
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.bean.RewardCount
import com.pelbevia.luoboclass.bean.RewardRecord
import com.pelbevia.luoboclass.databinding.ActivityGoodsBinding
import com.pelbevia.luoboclass.view.RewardInfoDialog
import com.pelbevia.luoboclass.viewmodel.GoodsViewModel

class GoodsActivity : BaseActivity<GoodsViewModel, ActivityGoodsBinding>(), View.OnClickListener {
    private var rewardInfoDialog: RewardInfoDialog? = null
    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivMvp.setOnClickListener(this)
        binding.ivGold.setOnClickListener(this)
        binding.ivHardWork.setOnClickListener(this)
        queryRewardCount()
    }

    override fun onClick(v: View?) {
        when {
            v === binding.ivBack -> finish()
            // Type codes: ivGold sends 1, ivMvp 2 and ivHardWork 3, to both the dialog and the
            // list request.
            v === binding.ivGold -> {
               showRewardInfoDialog(1)

            }
            v === binding.ivMvp -> {
                showRewardInfoDialog(2)

            }
            v === binding.ivHardWork -> {
                showRewardInfoDialog(3)
            }
        }
    }

    private fun queryRewardCount() {
        mViewModel.rewardCountData.observe(this, object : Observer<RewardCount> {
            override fun onChanged(t: RewardCount?) {
                binding.tvMvp.text = t!!.mvpCount.toString()
                binding.tvGold.text = t.radishGoldCoinCount.toString()
                binding.tvHardWork.text = t.struggleHerdCount.toString()

            }

        })
        mViewModel.queryRewardCount()

        mViewModel.datas.observe(this, object : Observer<List<RewardRecord>> {

            override fun onChanged(reward: List<RewardRecord>?) {
                // The safe call drops lists that arrive before any dialog has been created.
                rewardInfoDialog?.setData(reward!!)
            }

        })
    }

    private fun showRewardInfoDialog(type: Int) {
        rewardInfoDialog = RewardInfoDialog(this,type)
        rewardInfoDialog!!.show()
        mViewModel.getListByRewardType(type)
       
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_goods
    }

}
