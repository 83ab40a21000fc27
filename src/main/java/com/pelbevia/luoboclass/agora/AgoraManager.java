/*
 * Wraps one process-wide RTC engine. Callers get the single instance, call init with a Context to
 * create the engine, join a channel, and then ask for SurfaceViews for the local and remote users,
 * which are cached by uid. Engine callbacks pass through the handler built in the constructor to
 * whichever single OnMediaListener was registered last. The encoder is switched between a small
 * default profile and a larger playback profile. leaveChannel empties the view cache before
 * leaving, and destroy releases the engine.
 */
package com.pelbevia.luoboclass.agora;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceView;

import com.pelbevia.luoboclass.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraManager {

    /**
     * Set only by init. Every engine-facing method dereferences it, so init must have succeeded
     * before any of them is called.
     */
    private RtcEngine mRtcEngine;
    // Handler object that will deal with all the RTC callbacks
    private IRtcEngineEventHandler mHandler;
    /**
     * One cache for both local and remote render views, keyed by uid, so a local and a remote user
     * with the same uid would share one entry. It is created in init and emptied by leaveChannel,
     * and removeRtcVideo drops single entries from it.
     */
    private SparseArray<SurfaceView> mSurfaceViews;

    /**
     * Only one listener is held. Registering another replaces it, and null drops every forwarded
     * callback.
     */
    private OnMediaListener listener;

    /**
     * Private, so instances come only from getInstance. The handler forwards each of its five
     * engine events to the listener with the arguments unchanged. It checks for null at call time,
     * so a listener can be set or cleared after the engine exists.
     */
    private AgoraManager() {
        mHandler = new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                if (listener != null) {
                    listener.onJoinSuccess(channel, uid, elapsed);
                }
            }


            @Override
            public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                if (listener != null) {
                    listener.onRejoinSuccess(channel, uid, elapsed);
                }
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                if (listener != null) {
                    listener.onLeaveChannel(stats);
                }
            }


            @Override
            public void onUserJoined(int uid, int elapsed) {
                if (listener != null)
                    listener.onUserJoined(uid, elapsed);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                if (listener != null) {
                    listener.onUserOffline(uid, reason);
                }

            }
        };
    }

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile AgoraManager instance;

    /**
     * The first, unlocked null check avoids taking the lock once the instance exists. The second
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static AgoraManager getInstance() {
        if (instance == null) {
            synchronized (AgoraManager.class) {
                if (instance == null) {
                    instance = new AgoraManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the app id from string resources and passes in the handler so callbacks start
     * arriving. If creation throws, the stack trace is printed and neither field is assigned.
     */
    public void init(Context context) {
        try {
            mRtcEngine = RtcEngine.create(context, context.getResources().getString(R.string.agora_app_id), mHandler);
            mSurfaceViews = new SparseArray<>();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    /**
     * Applies the 180x180 profile and enables video before joining in communication profile, so
     * those settings are in place at join time. The null argument is the optional info string.
     * Success arrives later through onJoinSuccess.
     */
    public void joinChannel(String token, String channelName, int uid) {
        setVideoConfigVD_180x180();
        mRtcEngine.enableVideo();
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        mRtcEngine.joinChannel(token, channelName, null, uid);
    }


    /**
     * Detaches the remote video for uid by giving the engine a canvas with no view. It then
     * forgets the cached view, so the next getRemoteSurfaceView for that uid creates and binds a
     * new one.
     */
    public void removeRtcVideo(int uid) {
        mRtcEngine.setupRemoteVideo(new VideoCanvas(null, 1, uid));
        if (mSurfaceViews.get(uid) != null) {
            mSurfaceViews.remove(uid);
        }
    }


    /**
     * Empties the cache first, so any view requested afterwards is created fresh and bound to the
     * engine again.
     */
    public void leaveChannel() {
        mSurfaceViews.clear();
        mRtcEngine.leaveChannel();

    }

    /**
     * Releases the engine through the static call. The fields keep their old references, so init
     * has to run again before this manager is reused.
     */
    public void destroy() {
        RtcEngine.destroy();
    }

    // 默认
    public void setVideoConfigVD_180x180() {
        // 180x180 at 15 fps in fixed landscape, with the bitrate argument and mirror mode given as
        // 0. joinChannel uses it, and so does getLocalSurfaceView when videoPlay is false.
        VideoEncoderConfiguration encoderConfiguration =
                new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_180x180,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE);
        encoderConfiguration.mirrorMode = 0;
        mRtcEngine.setVideoEncoderConfiguration(encoderConfiguration);
    }

    // 播放视频配置
    public void setVideoConfigVD_640x480() {
            // Same shape as the default profile, but at 640x480 and 30 fps. Only
            // getLocalSurfaceView with videoPlay true selects it.
            VideoEncoderConfiguration encoderConfiguration =
                    new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30, 0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE);
        encoderConfiguration.mirrorMode = 0;
        mRtcEngine.setVideoEncoderConfiguration(encoderConfiguration);

    }

    /**
     * Reapplies an encoder profile on every call, even when a cached view is returned. Example:
     * calling with uid 7 and true, then uid 7 and false, gives back the same view both times, but
     * the encoder ends at 180x180 and 15 fps. Only the first call for a uid creates the view and
     * binds it as the local preview.
     */
    public SurfaceView getLocalSurfaceView(Context context, int uid, boolean videoPlay) {
        SurfaceView surfaceView = mSurfaceViews.get(uid);
        if (videoPlay) {
            setVideoConfigVD_640x480();
        } else {
            setVideoConfigVD_180x180();
        }
        if (surfaceView == null) {
            surfaceView = RtcEngine.CreateRendererView(context);
            surfaceView.setZOrderMediaOverlay(false);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, uid));
            mSurfaceViews.put(uid, surfaceView);
        }
        return surfaceView;
    }

    /**
     * Only the first call for a uid creates and binds a remote view. Later calls return the cached
     * view without touching the engine.
     */
    public SurfaceView getRemoteSurfaceView(Context context, int uid) {
        SurfaceView surfaceView = mSurfaceViews.get(uid);
        if (surfaceView == null) {
            surfaceView = RtcEngine.CreateRendererView(context);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));
            mSurfaceViews.put(uid, surfaceView);
        }
        return surfaceView;
    }

    /**
     * The boxed Boolean is unboxed for the engine call, so passing null throws
     * NullPointerException.
     */
    public void muteLocalAudioStream(Boolean mute) {
        mRtcEngine.muteLocalAudioStream(mute);
    }

    public void muteLocalVideoStream(Boolean mute) {
        mRtcEngine.muteLocalVideoStream(mute);
    }

    public void setVideoSource(IVideoSource localPushVideoSource) {
        mRtcEngine.setVideoSource(localPushVideoSource);
    }

    public void setOnMedialistener(OnMediaListener listener) {
        this.listener = listener;
    }

    public interface OnMediaListener {
        void onJoinSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onRejoinSuccess(String channel, int uid, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);
    }


}
