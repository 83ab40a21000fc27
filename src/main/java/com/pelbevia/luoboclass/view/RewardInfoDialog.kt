/*
 * Shows a centred list of reward records in a dialog that closes through its close icon rather
 * than an outside touch, with a title chosen by the type passed in. The constructor sizes the
 * window and attaches an empty list, and setData later fills it.
 */
package com.pelbevia.luoboclass.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.adapter.RewardInfoAdapter
import com.pelbevia.luoboclass.bean.RewardRecord
import com.pelbevia.luoboclass.databinding.DialogRewardInfoBinding
import com.pelbevia.luoboclass.utils.DensityUtil

class RewardInfoDialog constructor(context: Context, type: Int) :
    Dialog(context, R.style.LoadingDialog) {

    private val binding: DialogRewardInfoBinding
    private val rewardInfoAdapter: RewardInfoAdapter

    init {
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_reward_info,
            null,
            false
        )
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        val window = this.window!!
        val params = window.attributes
        // Integer arithmetic takes two thirds of the screen width and four fifths of its height,
        // so a 1920 by 1080 px screen gives 1280 by 864 px.
        params.width = DensityUtil.getScreenWidth(context) * 2 / 3
        params.height = DensityUtil.getScreenHeight(context) * 4 / 5
        params.gravity = Gravity.CENTER
        window.attributes = params
        rewardInfoAdapter = RewardInfoAdapter()
        binding.rvReward.layoutManager = LinearLayoutManager(context)
        binding.rvReward.adapter = rewardInfoAdapter
        // Only types 1, 2 and 3 set a title; any other value leaves the layout's own title text.
        when (type) {
            1 -> binding.tvTitle.text = "萝卜币账单"
            2 -> binding.tvTitle.text = "MVP奖账单"
            3 -> binding.tvTitle.text = "拼搏奖账单"
        }
    }

    /**
     * The list goes straight to the adapter as its new data set, and the dialog keeps no reference
     * of its own.
     */
    fun setData(list: List<RewardRecord>) {
        rewardInfoAdapter.setNewData(list)
    }
}
