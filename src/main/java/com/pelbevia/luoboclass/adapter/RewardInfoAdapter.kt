/*
 * Binds reward records to rows showing their detail text and formatted creation time, and picks
 * the icon from the record's type.
 */
package com.pelbevia.luoboclass.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.bean.RewardRecord
import com.pelbevia.luoboclass.utils.TimeUtil

class RewardInfoAdapter :
        BaseQuickAdapter<RewardRecord, BaseViewHolder>(R.layout.item_reward_info) {
    override fun convert(helper: BaseViewHolder, item: RewardRecord) {
        helper.setText(R.id.tvFrom,item.detail)
        helper.setText(R.id.tvTime, TimeUtil.getTimeStr(item.createTime))

        // Only types 1, 2 and 3 set an icon. Any other type leaves whatever image the recycled row
        // showed last.
        when(item.type){
            1->helper.setImageResource(R.id.ivGold,R.drawable.course_icon_reward_normal)
            2->helper.setImageResource(R.id.ivGold,R.drawable.bill_icon_mvp_normal)
            3->helper.setImageResource(R.id.ivGold,R.drawable.bill_icon_hardwork_normal)
        }
    }
}
