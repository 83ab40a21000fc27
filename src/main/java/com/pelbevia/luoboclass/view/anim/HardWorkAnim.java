/*
 * Shows a "hard work" badge overlay on a RelativeLayout in two timed stages and then removes it.
 * play inflates the overlay, adds it at full size, starts its frame animation and grows the inner
 * layout from 0.5 to 0.8 over one second. Five seconds later startAfterAnim hides the flag view,
 * shrinks the layout to 0.3 and moves it toward the reward icon inside the LiveContainerView. One
 * second after that, clearAnim cancels the running set, detaches the overlay and drops pending
 * callbacks. The fields set by play carry the state between the stages.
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

public class HardWorkAnim {
    private RelativeLayout mRootLayout;
    private LiveContainerView liveContainerView;
    private Context context;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * this object; build it on the UI thread so the delayed stages can touch views.
     */
    private Handler handler;
    /**
     * Holds only the set that is currently running; startAfterAnim replaces it, so clearAnim
     * cancels the latest stage.
     */
    private AnimatorSet set;
    private LayoutInflater layoutInflater;
    private LayoutMvpAnimBinding animBinding;

    public HardWorkAnim(Context context) {
        this.context = context;
        handler = new Handler();
        layoutInflater = LayoutInflater.from(context);
    }

    public void play(RelativeLayout mRootLayout, LiveContainerView liveContainerView) {
        this.mRootLayout = mRootLayout;
        this.liveContainerView = liveContainerView;
        // Inflated with no parent and attachToRoot false, so the overlay gets its size and
        // centering from the params built below, not from the layout file's root.
        animBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_mvp_anim, null, false);
        animBinding.imageView2.setImageResource(R.drawable.hardwork_image_badge_normal);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mRootLayout.addView(animBinding.getRoot(), params);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animBinding.mLayout, "scaleX", new float[]{0.5f, 0.8f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animBinding.mLayout, "scaleY", new float[]{0.5f, 0.8f});
        animBinding.imageView1.setImageResource(R.drawable.anim_mvp_list);
        // The cast requires anim_mvp_list to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) animBinding.imageView1.getDrawable();
        animationDrawable.start();
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(scaleX, scaleY);
        set.start();
        // After the one-second grow, the badge rests at 0.8 scale for about four seconds before
        // the second stage starts.
        handler.postDelayed(() -> startAfterAnim(), 5000);
    }

    private void startAfterAnim() {
        animBinding.mvpFlag.setVisibility(View.GONE);
        final LinearLayout mLayout = animBinding.mLayout;
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayout, "scaleX", new float[]{0.8f, 0.3f});
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(mLayout, "scaleY", new float[]{0.8f, 0.3f});
        final int[] location = new int[2];
        // Both ids must be present among the container's current children, such as the float view,
        // or these lookups return null and the calls below fail.
        final AppCompatImageView rewardView = liveContainerView.findViewById(R.id.ivReward);
        final AppCompatImageView goldView = liveContainerView.findViewById(R.id.ivGold);
        rewardView.getLocationInWindow(location);
        // The badge starts centered on screen and flies toward the reward icon
        final float screenWidthHalf = DensityUtil.INSTANCE.getScreenWidth(context) / 2.0f;
        final float screenHeightHalf = DensityUtil.INSTANCE.getScreenHeight(context) / 2.0f;
        // The offset is taken from the overlay's centered position. For example, with the reward
        // view at x=900 and 60 wide, and the gold view 40 wide, targetX = 900 + 30 - 40 = 890; on
        // a 1080-wide screen the layout moves 890 - 540 = 350 to the right.
        final float targetX = (location[0] + ((float) rewardView.getWidth() / 2)) - goldView.getWidth();
        // With the reward view at y=100 and 60 tall, targetY = 130; on a 1920-tall screen the
        // translation is 130 - 960 = -830, which moves the layout up.
        final float targetY = location[1] + ((float) rewardView.getHeight() / 2);
        final ObjectAnimator translationX = ObjectAnimator.ofFloat(mLayout, "translationX", new float[]{0.0f, targetX - screenWidthHalf});
        final ObjectAnimator translationY = ObjectAnimator.ofFloat(mLayout, "translationY", new float[]{0, targetY - screenHeightHalf});
        set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.playTogether(scaleX, scaleY, translationX, translationY);
        set.start();
        // The delay equals the set's duration, so the overlay is removed just as the flight ends.
        handler.postDelayed(this::clearAnim, 1000);
    }

    /**
     * Can be called at any stage to tear down early. The removal is wrapped in a try, so a call
     * before play, when the fields are still null, only prints the exception. Clearing the handler
     * drops any pending startAfterAnim or clearAnim posted by this instance.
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
