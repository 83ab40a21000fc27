/*
 * Frame-by-frame animation view that draws one drawable from the animation_array resource per
 * frame, fetching each through the shared BitmapLRU cache. play reposts itself every 50 ms,
 * advancing the frame index and wrapping to 0 after the last frame, while onDraw paints the
 * current frame stretched over the bounds recorded in onSizeChanged. pauseAnimation, also called
 * on detach, ends the chain.
 */
package com.pelbevia.luoboclass.view.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelbevia.luoboclass.R;

public class AnimationView extends View {

    private static final String KEY_MARK = "0";

    private int[] mFrameRess;
    private int mDuration;//每一帧的播放时长

    private int mCurrentFrame; //播放帧的下标
    private Rect mDst;
    private int mLastFrame;//最后一帧的下标
    private BitmapLRU mLruCache;

    private boolean mPause;

    public AnimationView(Context context) {
        this(context, null);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.animation_array);
        int count = typedArray.length();
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        mFrameRess = ids;
        mDuration = 50;
        // For a 10-entry array mLastFrame is 9, after which play wraps back to 0.
        mLastFrame = count - 1;
        mLruCache = BitmapLRU.getInstance();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDst = new Rect(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        Drawable drawable = takeDrawable();
        // The cached drawable can be shared with other instances, so bounds are reset on every
        // draw.
        drawable.setBounds(mDst);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable takeDrawable() {
        int resId = mFrameRess[mCurrentFrame];
        // Keys join the prefix with the decimal resource id, giving one cache entry per frame
        // resource.
        String key = KEY_MARK + resId;
        Drawable drawable = mLruCache.get(key);
        if (drawable == null) {
            drawable = getResources().getDrawable(resId);
            mLruCache.put(key, drawable);
        }
        return drawable;
    }


    public void play(int nextFrame) {
        postDelayed(() -> {
            // The index is updated even when paused, but without invalidate or another post the
            // chain stops here.
            mCurrentFrame = nextFrame;
            if (mPause) {
                return;
            }
            invalidate();
            if (nextFrame == mLastFrame) {
                play(0);
            } else {
                play(nextFrame + 1);
            }
        }, mDuration);
    }

    public void pauseAnimation() {
        // mPause is private and only ever set to true, so calling play again on a paused view runs
        // one step and returns.
        mPause = true;
    }

}
