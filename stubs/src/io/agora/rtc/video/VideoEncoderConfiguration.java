// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: the local
// video's encoder settings.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    /**
     * Only the values the app uses are declared; Agora defines many more dimensions, frame rates
     * and orientation modes.
     */
    public static final VideoDimensions VD_180x180 = new VideoDimensions(180, 180);
    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);

    public enum FRAME_RATE { FRAME_RATE_FPS_15, FRAME_RATE_FPS_30 }

    public enum ORIENTATION_MODE { ORIENTATION_MODE_FIXED_LANDSCAPE }

    public final VideoDimensions dimensions;
    public final FRAME_RATE frameRate;
    public final int bitrate;
    public final ORIENTATION_MODE orientationMode;
    public int mirrorMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
            ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }

    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
