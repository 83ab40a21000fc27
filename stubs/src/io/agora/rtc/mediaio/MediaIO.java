// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: the pixel
// formats of pushed frames.
package io.agora.rtc.mediaio;

public class MediaIO {
    public enum PixelFormat {
        RGBA(4);

        private final int value;

        PixelFormat(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
