/*
 * Plays a single-coin reward over a root layout and credits one container. play adds an overlay,
 * starts three frame animations and a 1000 ms grow of the coin; at 2000 ms startAfterAnim shrinks
 * the frame layout and flies it toward the container's ivGold, at 2500 ms startAdd1 pulses a +1
 * image in the container, at 3500 ms startAlpahAnimation fades both and increments tvNum, and at
 * 4500 ms clearAnim tears everything down. Each stage posts the next on one Handler and stores its
 * animator in set, replacing the previous one.
 */
package com.pelbevia.luoboclass.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.databinding.LayoutGoldAnimBinding;
import com.pelbevia.luoboclass.utils.DensityUtil;
import com.pelbevia.luoboclass.view.statusview.LiveContainerView;

public class GoldAnim {
    private Context context;
    private LiveContainerView liveContainerView;
    private Handler handler;
    private LayoutInflater layoutInflater;
    private LayoutGoldAnimBinding animBinding;
    private RelativeLayout mRootLayout;
    private ImageView add1;
    private AnimatorSet set;

    public GoldAnim(Context context) {
        this.context = context;
        // Handler() binds to the current thread's looper, so every stage runs on the thread that
        // built this object.
        handler = new Handler();
        layoutInflater = LayoutInflater.from(context);
    }

    public void play(RelativeLayout rootLayout, LiveContainerView liveContainerView) {
        this.mRootLayout = rootLayout;
        this.liveContainerView = liveContainerView;
        animBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_gold_anim, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(animBinding.getRoot(), layoutParams);
        // Only imageView2 scales, from 1.0 to 1.2 over the 1000 ms set below.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(animBinding.imageView2, "scaleX", 1.0f, 1.2f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(animBinding.imageView2, "scaleY", 1.0f, 1.2f);
        animBinding.imageView1.setImageResource(R.drawable.anim_mvp_list);
        animBinding.imageView2.setImageResource(R.drawable.anim_gold_list);
        animBinding.imageView3.setImageResource(R.drawable.anim_xingxing_list);
        // The casts require each drawable resource to be an animation-list; any other drawable
        // type makes the cast throw ClassCastException.
        AnimationDrawable anim1 = (AnimationDrawable) animBinding.imageView1.getDrawable();
        AnimationDrawable anim2 = (AnimationDrawable) animBinding.imageView2.getDrawable();
        AnimationDrawable anim3 = (AnimationDrawable) animBinding.imageView3.getDrawable();
        anim1.start();
        anim2.start();
        anim3.start();
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(objectAnimator1, objectAnimator2);
        set.start();
        handler.postDelayed(() -> {
            startAfterAnim();
        }, 2000);
    }

    private void startAfterAnim() {
        FrameLayout mFrameLayout = animBinding.mFrameLayout;
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mFrameLayout, "scaleX", 1.0f, 0.2f);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mFrameLayout, "scaleY", 1.0f, 0.2f);
        int[] location = new int[2];
        AppCompatImageView ivGold = liveContainerView.findViewById(R.id.ivGold);
        // Window coordinates of ivGold's top-left corner; the target below is its centre.
        ivGold.getLocationInWindow(location);
        float screenWidthHalf = DensityUtil.INSTANCE.getScreenWidth(context) / 2.0f;
        float screenHeightHalf = DensityUtil.INSTANCE.getScreenHeight(context) / 2.0f;
        float targetX = location[0] + (ivGold.getWidth() / 2.0f);
        float targetY = location[1] + (ivGold.getHeight() / 2.0f);
        // The delta treats the frame layout's starting centre as the screen centre: on a 1080×1920
        // screen with a 60×60 ivGold at (900, 100), the target is (930, 130) and the translation
        // (390, -830).
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mFrameLayout, "translationX", 0.0f, targetX - screenWidthHalf);
        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(mFrameLayout, "translationY", 0.0f, targetY - screenHeightHalf);
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(objectAnimator3, objectAnimator4, objectAnimator5, objectAnimator6);
        set.start();
        handler.postDelayed(() -> {
            // Posted 500 ms into the 1000 ms flight, so the +1 pulse starts while the coin is
            // still moving.
            startAdd1();
        }, 500);
    }

    private void startAdd1() {
        // Kept in a field so startAlpahAnimation can fade it and clearAnim can detach it.
        add1 = new ImageView(context);
        add1.setImageResource(R.drawable.masscarrotcoins_icon_add1_normal);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        liveContainerView.addView(add1, layoutParams);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(add1, "scaleX", 0.5f, 0.7f, 0.5f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(add1, "scaleY", 0.5f, 0.7f, 0.5f);
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(objectAnimator1, objectAnimator2);
        set.start();
        handler.postDelayed(() -> {
         startAlpahAnimation();
        }, 1000);
    }

    private void startAlpahAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(add1, "alpha", 1f, 0f);
        // The flown coin fades together with the +1 image.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(animBinding.mFrameLayout, "alpha", 1f, 0f);
        set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(objectAnimator, objectAnimator1);
        set.start();
        AppCompatTextView tvNum = liveContainerView.findViewById(R.id.tvNum);
        // tvNum must hold a decimal integer, e.g. "7" becomes "8"; other text makes
        // Integer.parseInt throw.
        tvNum.setText(String.valueOf(Integer.parseInt(tvNum.getText().toString()) + 1));
        handler.postDelayed(() -> {
          clearAnim();
        }, 1000);
    }

    /**
     * Can be called at any stage: it cancels the running animator, detaches the overlay and drops
     * pending steps, so later stages never run. The add1 view is removed from the container.
     */
    public void clearAnim() {
        // set is reassigned at each stage, so this cancels whichever set was started last.
        if (set != null) {
            set.cancel();
            set = null;
        }
        try {
            // Caught because mRootLayout is null when clearAnim runs before any play.
            mRootLayout.removeView(animBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (add1 != null) {
            liveContainerView.removeView(add1);
        }
        handler.removeCallbacksAndMessages(null);
    }

}
