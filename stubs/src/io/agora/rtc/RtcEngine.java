// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: a plain engine
// with no media. It keeps its state (channel, canvases, mutes, encoder settings), answers join
// with onJoinChannelSuccess and leave with onLeaveChannel, makes SurfaceViews, hands a frame
// consumer to a custom video source and counts the frames that it gets.
package io.agora.rtc;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.concurrent.atomic.AtomicInteger;

public class RtcEngine {
    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private final SparseArray<VideoCanvas> mRemoteCanvases = new SparseArray<>();
    private final AtomicInteger mFrames = new AtomicInteger();
    private final IVideoFrameConsumer mConsumer =
            (data, format, width, height, rotation, timestamp) -> mFrames.incrementAndGet();
    private String mChannel;
    private int mUid;
    private VideoCanvas mLocalCanvas;
    private VideoEncoderConfiguration mEncoderConfiguration;
    private boolean mLocalAudioMuted;
    private boolean mLocalVideoMuted;
    private IVideoSource mVideoSource;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        destroy();
        sInstance = new RtcEngine(handler);
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null && sInstance.mVideoSource != null) {
            sInstance.mVideoSource.onDispose();
        }
        sInstance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** There is no media, so video is always available and every profile behaves alike. */
    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        mChannel = channelName;
        mUid = uid;
        mHandler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (mChannel != null) {
            mChannel = null;
            mRemoteCanvases.clear();
            mHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        mLocalCanvas = local;
        return 0;
    }

    /** A null canvas binds nothing. */
    public int setupRemoteVideo(VideoCanvas remote) {
        if (remote != null) {
            mRemoteCanvases.put(remote.uid, remote);
        }
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        mEncoderConfiguration = config;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        mLocalVideoMuted = muted;
        return 0;
    }

    /** Hands the engine's frame consumer to source, after disposing the one set before. */
    public boolean setVideoSource(IVideoSource source) {
        if (mVideoSource != null) {
            mVideoSource.onDispose();
        }
        mVideoSource = source;
        return source == null || source.onInitialize(mConsumer);
    }

    public String getChannel() {
        return mChannel;
    }

    public int getUid() {
        return mUid;
    }

    public VideoCanvas getLocalCanvas() {
        return mLocalCanvas;
    }

    public VideoCanvas getRemoteCanvas(int uid) {
        return mRemoteCanvases.get(uid);
    }

    public VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return mEncoderConfiguration;
    }

    public boolean isLocalAudioMuted() {
        return mLocalAudioMuted;
    }

    public boolean isLocalVideoMuted() {
        return mLocalVideoMuted;
    }

    /** Frames that the custom video source has pushed. */
    public int getFrameCount() {
        return mFrames.get();
    }
}
