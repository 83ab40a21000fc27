/*
 * Plays the MVP badge: an overlay added to a RelativeLayout, timed in two stages and then removed.
 * play inflates the overlay, adds it at full size, starts its frame animation and grows the inner
 * layout from 0.5 to 0.8 over one second. Five seconds later startAfterAnim hides the flag view,
 * shrinks the layout to 0.3 and moves it toward the reward icon held by the LiveContainerView. One
 * second after that, clearAnim stops the animation, detaches the overlay and clears the handler.
 * Between the stages, state is carried in the fields that play fills.
 */
package com.pelbevia.luoboclass.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.databinding.LayoutMvpAnimBinding;
import com.pelbevia.luoboclass.utils.DensityUtil;
import com.pelbevia.luoboclass.view.statusview.LiveContainerView;

public class MvpAnim {
    private RelativeLayout mRootLayout;
    private LiveContainerView liveContainerView;
    private Context context;
    /**
     * The no-argument constructor binds this handler to the Looper of the constructing thread, so
     * the delayed view work runs on that thread.
     */
    private Handler handler;
    /**
     * Always refers to the stage now running, because startAfterAnim overwrites it; clearAnim
     * cancels whatever it points to.
     */
    private AnimatorSet set;
    private LayoutInflater layoutInflater;
    private LayoutMvpAnimBinding animBinding;

    public MvpAnim(Context context) {
        this.context = context;
        handler = new Handler();
        layoutInflater = LayoutInflater.from(context);
    }

    public void play(RelativeLayout mRootLayout, LiveContainerView liveContainerView) {
        this.mRootLayout = mRootLayout;
        this.liveContainerView = liveContainerView;
        // With a null parent, the layout params come from the RelativeLayout.LayoutParams built
        // below rather than from the root element of the layout file.
        animBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_mvp_anim, null, false);
        animBinding.imageView2.setImageResource(R.drawable.mvp_image_badge_normal);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mRootLayout.addView(animBinding.getRoot(), params);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animBinding.mLayout, "scaleX", new float[]{0.5f, 0.8f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animBinding.mLayout, "scaleY", new float[]{0.5f, 0.8f});
        animBinding.imageView1.setImageResource(R.drawable.anim_mvp_list);
        // Throws ClassCastException unless anim_mvp_list is an animation-list drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) animBinding.imageView1.getDrawable();
        animationDrawable.start();
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(scaleX, scaleY);
        set.start();
        // One second of growth, then the badge holds at 0.8 scale for roughly four seconds before
        // it flies off.
        handler.postDelayed(() -> startAfterAnim(), 5000);
    }

    private void startAfterAnim() {
        animBinding.mvpFlag.setVisibility(View.GONE);
        final LinearLayout mLayout = animBinding.mLayout;
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayout, "scaleX", new float[]{0.8f, 0.3f});
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(mLayout, "scaleY", new float[]{0.8f, 0.3f});
        final int[] location = new int[2];
        // These ids are searched among the container's current children, so the float layout must
        // be attached; otherwise the results are null and the next lines throw.
        final AppCompatImageView rewardView = liveContainerView.findViewById(R.id.ivReward);
        final AppCompatImageView goldView = liveContainerView.findViewById(R.id.ivGold);
        rewardView.getLocationInWindow(location);
        // The badge starts centered on screen and flies toward the reward icon
        final float screenWidthHalf = DensityUtil.INSTANCE.getScreenWidth(context) / 2.0f;
        final float screenHeightHalf = DensityUtil.INSTANCE.getScreenHeight(context) / 2.0f;
        // The layout is moved from its centered start. For example, with a reward view at x=900
        // and 60 wide, and a gold view 40 wide, targetX is 890, and on a 1080-wide screen the move
        // is +350.
        final float targetX = (location[0] + ((float) rewardView.getWidth() / 2)) - goldView.getWidth();
        // With a reward view at y=100 and 60 tall, targetY is 130, and on a 1920-tall screen
        // translationY ends at -830.
        final float targetY = location[1] + ((float) rewardView.getHeight() / 2);
        final ObjectAnimator translationX = ObjectAnimator.ofFloat(mLayout, "translationX", new float[]{0.0f, targetX - screenWidthHalf});
        final ObjectAnimator translationY = ObjectAnimator.ofFloat(mLayout, "translationY", new float[]{0, targetY - screenHeightHalf});
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(scaleX, scaleY, translationX, translationY);
        set.start();
        // Timed to match the one-second set, so removal follows the end of the flight.
        handler.postDelayed(this::clearAnim, 1000);
    }

    /**
     * Safe to call early: exceptions from the removal are caught and printed, and clearing this
     * handler stops any stage that has not run yet.
     */
    public void clearAnim() {
        if (set != null) {
            set.cancel();
            set = null;
        }
        try {
            mRootLayout.removeView(animBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
