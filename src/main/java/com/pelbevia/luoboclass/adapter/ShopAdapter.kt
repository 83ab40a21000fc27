/*
 * Binds goods records to shop rows showing name and price, and loads each goods image through
 * ImageLoaderUtil with a placeholder drawable.
 */
package com.pelbevia.luoboclass.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.bean.GoodsRecord
import com.pelbevia.luoboclass.utils.imageloader.ImageLoaderUtil

class ShopAdapter :BaseQuickAdapter<GoodsRecord,BaseViewHolder>(R.layout.item_shop){
    override fun convert(helper: BaseViewHolder, item: GoodsRecord) {
        helper.setText(R.id.tvName,item.name)
        // The template turns price into text, so the CharSequence overload of setText is used
        // rather than the one taking a resource id.
        helper.setText(R.id.tvNum,"${item.price}")
        //goods_image
        ImageLoaderUtil.getInstance().loadImage(mContext ,item.image,R.drawable.mall_icon_defaultmap_disable,helper.getView<AppCompatImageView>(R.id.ivGoods))
    }
}
