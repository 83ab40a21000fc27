/*
 * A FrameLayout that swaps its children among four layouts inflated once at construction: empty,
 * live video, no video and stand-up. The layout ids and the small-window flag come from XML
 * attributes, falling back to StatusViewConfig.config. Each show method first removes all
 * children. It then adds the base view and, in every state except empty, the shared float view on
 * top. setVideoOpen and setStandUp update two flags, and setContainerStatus picks the state from
 * them. The helpers look up ids in whatever is attached now, and most do nothing when the id is
 * absent.
 */
package com.pelbevia.luoboclass.view.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.utils.DensityUtil;

public class LiveContainerView extends FrameLayout {
    private View mEmptyView;
    private View mFloatView;
    private View mNoVideoView;
    private View mStandUpView;
    /**
     * Together with standUp, chooses the state in setContainerStatus; standUp takes priority over
     * this flag.
     */
    private boolean videoOen = true;
    private boolean standUp = false;
    private int emptyResId;
    private int contentResId;
    private int noVideoResId;
    private int standupResId;
    private boolean isSmallWindow;
    /**
     * Remembered so that the no-argument showContent can re-add it; it stays null until
     * showContent(SurfaceView) is called.
     */
    private SurfaceView surfaceView;

    public LiveContainerView(Context context) {
        this(context, null);
    }

    public LiveContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fallbacks are read from the static config at construction, so any changes to
        // StatusViewConfig must be made before this view is created.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StatusViewLayout, defStyleAttr, 0);
        emptyResId = array.getResourceId(R.styleable.StatusViewLayout_emptyLayout, StatusViewConfig.config.emptyResId);
        contentResId = array.getResourceId(R.styleable.StatusViewLayout_contentLayout, StatusViewConfig.config.contentResId);
        noVideoResId = array.getResourceId(R.styleable.StatusViewLayout_noVideoLayout, StatusViewConfig.config.noVideoResId);
        standupResId = array.getResourceId(R.styleable.StatusViewLayout_standupLayout, StatusViewConfig.config.standupResId);
        isSmallWindow = array.getBoolean(R.styleable.StatusViewLayout_smallWindow, StatusViewConfig.config.smallWindow);
        setUpView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isSmallWindow) {
            // Small window: a 4:3 box, a third of the screen height minus 85dp tall
            int height = (DensityUtil.INSTANCE.getScreenHeight(getContext()) - DensityUtil.INSTANCE.dp2px(getContext(), 85)) / 3;
            int width = height * 4 / 3;
            // Passing EXACTLY replaces whatever the parent asked for, so the box keeps this size
            // in any parent.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is inflated from XML; a view built in code has no child until a
        // show method is called.
        showEmpty();
    }

    private void setUpView() {
        // Each layout is inflated once with no parent and then reused. Its root layout attributes
        // are dropped, so addView uses the container's default params. Because every show method
        // removes all children first, these views can be re-added without already having a parent.
        mEmptyView = LayoutInflater.from(getContext()).inflate(emptyResId, null);
        mFloatView = LayoutInflater.from(getContext()).inflate(contentResId, null);
        mNoVideoView = LayoutInflater.from(getContext()).inflate(noVideoResId, null);
        mStandUpView = LayoutInflater.from(getContext()).inflate(standupResId, null);
    }

    public void showEmpty() {
        hiddenAllViews();
        addView(mEmptyView);
    }

    public void setAudioOpen(boolean isOpen) {
        AppCompatImageView audioSmall = findViewById(R.id.btnSmallAudio);
        if (audioSmall != null) {
            // The icon is marked activated when the audio is closed.
            audioSmall.setActivated(!isOpen);
        }
    }

    public void setMvpOrHardWorkOpen(boolean openMvp, boolean openHardWork, boolean openSurprise) {
        AppCompatImageView ivReward = findViewById(R.id.ivReward);
        if (ivReward != null) {
            // MVP takes precedence: when openMvp and openHardWork are both true, only the MVP
            // image is shown.
            if(openMvp){
                ivReward.setVisibility(VISIBLE);
                ivReward.setImageResource(R.drawable.class_mvp_normal);
            } else if (openHardWork){
                ivReward.setVisibility(VISIBLE);
                ivReward.setImageResource(R.drawable.hardwork_image_badge_normal);
            } else {
                ivReward.setVisibility(GONE);
            }
        }
    }


    public void setVideoOpen(boolean isOpen) {
        this.videoOen = isOpen;
        setContainerStatus();
    }

    /**
     * Priority order: stand-up wins, then video; otherwise the no-video view is shown.
     */
    private void setContainerStatus() {
        if (standUp) {
            showStandUp();
        } else if (videoOen) {
            showContent();
        } else {
            showNoVideo();
        }
    }

    public void showContent() {
        if (surfaceView != null) {
            showContent(surfaceView);
        }
    }

    public void showNoVideo() {
        hiddenAllViews();
        addView(mNoVideoView);
        addView(mFloatView);
    }

    public void showStandUp() {
        hiddenAllViews();
        addView(mStandUpView);
        addView(mFloatView);
    }

    private void hiddenAllViews() {
        removeAllViews();
    }

    /**
     * addView throws if the SurfaceView still belongs to another parent. The catch detaches it
     * from that parent and retries. If its parent is this container, removeAllViews has already
     * detached it.
     */
    public void showContent(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        hiddenAllViews();
        try {
            addView(surfaceView);
        } catch (Exception e) {
            ViewGroup parent = (ViewGroup) surfaceView.getParent();
            if (parent != null) {
                parent.removeView(surfaceView);
            }
            addView(surfaceView);
        }

        // Added last so the float view draws above the video.
        addView(mFloatView);
    }

    public void setRewardCount(int count) {
        LinearLayout layoutReward = findViewById(R.id.layoutReward);
        if (layoutReward != null) {
            // Only -1 hides the counter; any other value, including 0, is shown. tvNum is not
            // null-checked, so layoutReward and tvNum must sit in the same attached layout.
            if (count == -1) {
                layoutReward.setVisibility(GONE);
            } else {
                layoutReward.setVisibility(VISIBLE);
                AppCompatTextView tvNum = findViewById(R.id.tvNum);
                tvNum.setText(String.valueOf(count));
            }
        }
    }

    public void setUserName(String name) {
        AppCompatTextView tvName = findViewById(R.id.tvName);
        if (tvName != null) {
            tvName.setText(name);
        }
    }


    public void setStandUp(boolean standUp) {
        this.standUp = standUp;
        setContainerStatus();
    }
}
