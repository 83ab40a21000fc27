/*
 * Plays a shared coin celebration over a root layout, then a +1 reward on each of several
 * containers. play adds an overlay and starts its frame animation, then posts the +1 stage and the
 * final clearAnim on one Handler; startAdd1 pulses a +1 image in each container and later fades it
 * while incrementing that container's tvNum counter. add1Views pairs every +1 image with its
 * container, and removing the handler's callbacks stops any stage still pending.
 */
package com.pelbevia.luoboclass.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.databinding.LayoutAllgoldAnimBinding;
import com.pelbevia.luoboclass.view.statusview.LiveContainerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldAllAnim {
    private Context context;
    private Handler handler;
    private LayoutInflater layoutInflater;
    private RelativeLayout mRootLayout;
    private LayoutAllgoldAnimBinding animBinding;
    private final Map<ImageView, LiveContainerView> add1Views = new HashMap<>();

    public GoldAllAnim(Context context) {
        this.context = context;
        // Handler() binds to the constructing thread's looper, so the object must be built on a
        // thread with a looper, where every posted step then runs.
        handler = new Handler();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Timeline: the frame animation starts now; at 3500 ms the +1 pops start and the frame image
     * hides; at 5500 ms the overlay and the +1 views are removed and pending callbacks are dropped.
     */
    public void play(RelativeLayout rootLayout, List<LiveContainerView> list) {
        this.mRootLayout = rootLayout;
        // A fresh overlay is inflated on each play; the field keeps only the latest, which is the
        // one clearAnim removes.
        animBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_allgold_anim, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(animBinding.getRoot(), layoutParams);
        animBinding.imageView.play(0);
        handler.postDelayed(() -> {
            for (LiveContainerView liveContainerView : list) {
                startAdd1(liveContainerView);
            }
            // The frame view is hidden rather than removed, so the overlay stays attached until
            // clearAnim.
            animBinding.imageView.setVisibility(View.GONE);
        }, 3500);
        handler.postDelayed(() -> {
            clearAnim();
        }, 5500);
    }

    public void startAdd1(LiveContainerView liveContainerView) {
        ImageView add1 = new ImageView(context);
        add1.setImageResource(R.drawable.masscarrotcoins_icon_add1_normal);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // clearAnim removes these add1 views from their containers.
        liveContainerView.addView(add1, layoutParams);
        add1Views.put(add1, liveContainerView);
        // Scale goes 0.5 up to 0.7 and back to 0.5 over 1000 ms, one pulse.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(add1, "scaleX", 0.5f, 0.7f, 0.5f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(add1, "scaleY", 0.5f, 0.7f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
        // For containers started at 3500 ms the fade and count update run at 4500 ms, and the 5500
        // ms clearAnim removes the image just as the 1000 ms fade ends.
        handler.postDelayed(() -> startAlpahAnimation(liveContainerView, add1), 1000);
    }

    private void startAlpahAnimation(LiveContainerView liveContainerView, ImageView add1) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(add1, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(objectAnimator);
        animatorSet.start();
        AppCompatTextView tvNum = liveContainerView.findViewById(R.id.tvNum);
        // tvNum must hold a decimal integer, e.g. "7" becomes "8"; other text makes
        // Integer.parseInt throw.
        tvNum.setText(String.valueOf(Integer.parseInt(tvNum.getText().toString()) + 1));
    }

    public void clearAnim() {
        try {
            // Caught because mRootLayout is null when clearAnim runs before play.
            mRootLayout.removeView(animBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Map.Entry<ImageView, LiveContainerView> add1 : add1Views.entrySet()) {
            add1.getValue().removeView(add1.getKey());
        }
        add1Views.clear();
        handler.removeCallbacksAndMessages(null);
    }

}
