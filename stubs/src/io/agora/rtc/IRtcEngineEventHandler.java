// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: the callbacks
// that the engine makes. Each does nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    /** Call statistics. */
    public static class RtcStats {
    }
}
