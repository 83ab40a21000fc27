// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: takes the
// frames of a custom video source.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
