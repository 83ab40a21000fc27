/*
 * Plays a full-screen celebration for a received item. The content frame grows vertically from
 * nothing, two asset-based animations play once over it, and the item's image and name are shown.
 * Everything starts in the constructor, and the dialog dismisses itself three seconds later, so
 * callers only construct and show it.
 */
package com.pelbevia.luoboclass.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.bean.GoodsRecord
import com.pelbevia.luoboclass.databinding.LayoutAnimSuccessBinding
import com.pelbevia.luoboclass.utils.DensityUtil
import com.pelbevia.luoboclass.utils.imageloader.ImageLoaderUtil

class SuccessAnimDialog constructor(context: Context, goodsRecord: GoodsRecord) :
    Dialog(context, R.style.LoadingDialog) {

    private val binding: LayoutAnimSuccessBinding

    init {
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_anim_success,
            null,
            false
        )
        setContentView(binding.root)
        // The scaleY animation from 0 to 1 over 250 ms starts at construction, not at show(), so a
        // delay before showing lets it run unseen.
        val animator = ObjectAnimator.ofFloat(binding.mFrameLayout, "scaleY", 0f, 1f)
        animator.duration = 250
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        // Each animation gets its image folder before its JSON is loaded, and a repeatCount of 0
        // plays it a single time.
        binding.anim1.imageAssetsFolder = "task_receivegift_light/images"
        binding.anim1.setAnimation("task_receivegift_light/task_receivegift_light.json")
        binding.anim1.repeatCount = 0
        binding.anim2.imageAssetsFolder = "task_receivegift_ray/images"
        binding.anim2.setAnimation("task_receivegift_ray/task_receivegift_ray.json")
        binding.anim2.repeatCount = 0
        binding.anim1.playAnimation()
        binding.anim2.playAnimation()
        ImageLoaderUtil.getInstance().loadImage(context, goodsRecord.image, binding.ivImage)
        binding.tvGoodsName.text = goodsRecord.name
        val window = this.window!!
        val params = window.attributes
        params.width = DensityUtil.getScreenWidth(context)
        params.height = DensityUtil.getScreenHeight(context)
        params.gravity = Gravity.CENTER
        window.attributes = params
        // Handler() binds to the constructing thread's looper, so the dialog must be built on a
        // thread that has one, such as the main thread.
        Handler().postDelayed({ dismiss() }, 3000)
    }
}
