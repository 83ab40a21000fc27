package com.pelbevia.luoboclass.agora.framework;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * Custom video source: the RTC engine hands in the consumer that frames are pushed to, and takes
 * it back when the source is disposed.
 */
public class AgoraVideoSource implements IVideoSource {
    private volatile IVideoFrameConsumer mConsumer;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = consumer;
        return true;
    }

    @Override
    public void onDispose() {
        mConsumer = null;
    }

    public IVideoFrameConsumer getConsumer() {
        return mConsumer;
    }
}
