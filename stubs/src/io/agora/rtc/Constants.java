// Stand-in for the RTC video call SDK (io.agora.rtc), which cannot be had here: the SDK's
// constants that the app uses.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
