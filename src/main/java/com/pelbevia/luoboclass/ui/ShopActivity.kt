/*
 * Shows the goods in a three-column grid, lets the user confirm exchanging one, and updates the
 * displayed coin balance from the purchase result. initData reads the starting balance from the
 * launch intent, sets up the adapter, and registers the result observer before loading goods. An
 * item tap stores the chosen record in goodsRecord and opens a confirm dialog. Confirming calls
 * the view model. Its result either replaces goldNum and plays the success animation, or shows an
 * error dialog.
 */
package com.pelbevia.luoboclass.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.adapter.ShopAdapter
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.bean.BaseResult
import com.pelbevia.luoboclass.bean.GoodsRecord
import com.pelbevia.luoboclass.databinding.ActivityShopBinding
import com.pelbevia.luoboclass.view.CustomDialog
import com.pelbevia.luoboclass.view.SuccessAnimDialog
import com.pelbevia.luoboclass.view.ToastDialog
import com.pelbevia.luoboclass.viewmodel.ShopViewModel

class ShopActivity : BaseActivity<ShopViewModel, ActivityShopBinding>() {

    companion object {
        private const val GOLD_NUM = "gold_num"
        private var goldNum = 0
        /**
         * Passes the starting balance as an extra under GOLD_NUM; initGoldNum reads it back with
         * the same key and falls back to 0 when it is missing.
         */
        fun actionStart(context: Context, goldNum: Int) {
            val intent = Intent(context, ShopActivity::class.java)
            intent.putExtra(GOLD_NUM, goldNum)
            context.startActivity(intent)
        }
    }

    private lateinit var shopAdapter: ShopAdapter
    /**
     * Set by an item click before the confirm dialog opens; showBuyialog, purchase and
     * showSuccessAnim all dereference it with !!, so they rely on that order.
     */
    private var goodsRecord: GoodsRecord? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_shop;
    }

    override fun initData() {
        initGoldNum()
        shopAdapter = ShopAdapter()
        binding.rvGoods.layoutManager = GridLayoutManager(this, 3)
        binding.rvGoods.adapter = shopAdapter
        // adapter.data holds the GoodsRecord list set in getGoods, which is why the cast to
        // GoodsRecord holds.
        shopAdapter.setOnItemClickListener { adapter, view, position ->
            goodsRecord = adapter.data[position] as GoodsRecord
            showBuyialog()
        }
        // Code 200 treats data as the new balance, for example data 40 sets goldNum to 40 and the
        // label shows 40. Code 1003 shows a fixed insufficient-coins message, any other code shows
        // the server msg, and a null result shows a generic failure.
        mViewModel.purchaseResult.observe(this, object : Observer<BaseResult<Int>> {
            override fun onChanged(it: BaseResult<Int>?) {
                if (it != null) {
                    when (it.code) {
                        200 -> {
                            goldNum = it.data
                            showSuccessAnim()
                        }
                        1003 -> showErrorDialog("萝卜币不足，兑换失败！")
                        else -> showErrorDialog(it.msg)
                    }
                } else {
                    showErrorDialog("兑换失败！")
                }
            }

        })
        getGoods()
    }

    /**
     * Only the confirm button triggers the purchase; cancel just closes the dialog and leaves
     * goodsRecord set.
     */
    private fun showBuyialog() {
        val dialog = CustomDialog(this)
            .setTitle("兑换商品")
            .setMessage("是否确定兑换" + goodsRecord!!.name)
        dialog.setCancelButton("取消", object : CustomDialog.OnCancelClickListener {
            override fun doCancel() {
                dialog.dismiss()
            }
        })
        dialog.setConfirmButton("确定", object : CustomDialog.OnConfirmClickListener {
            override fun doConfirm() {
                dialog.dismiss()
                purchase()
            }

        })
        dialog.show()
    }

    private fun purchase() {
        mViewModel.purchase(goodsRecord!!.id)
    }

    private fun showErrorDialog(msg: String?) {
        val toastDialog = ToastDialog(this)
        toastDialog.setToastMsg(msg)
        toastDialog.show()
    }

    /**
     * By the time this runs, the observer has already stored the new balance in goldNum, so the
     * label is refreshed from it after the animation dialog opens.
     */
    private fun showSuccessAnim() {
        val successAnimDialog = SuccessAnimDialog(this, goodsRecord!!)
        successAnimDialog.show()
        binding.tvNum.text = goldNum.toString()
    }

    private fun initGoldNum() {
        goldNum = intent.getIntExtra(GOLD_NUM, 0)
        binding.tvNum.text = goldNum.toString()
    }

    /**
     * The observer is registered before the load starts, so the loaded list reaches the adapter;
     * each emission replaces the adapter's data rather than appending.
     */
    private fun getGoods() {
        mViewModel.datas.observe(this, object : Observer<List<GoodsRecord>> {
            override fun onChanged(it: List<GoodsRecord>?) {
                shopAdapter.setNewData(it)
            }
        })
        mViewModel.getGoods()
    }

    /**
     * The View parameter gives this method the signature Android requires for a click handler
     * declared in a layout.
     */
    fun finish(view: View) {
        finish()
    }
}
