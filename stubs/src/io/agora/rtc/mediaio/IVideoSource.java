// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: a custom video
// source; the engine hands it a consumer on setVideoSource and takes it back with onDispose.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    void onDispose();
}
