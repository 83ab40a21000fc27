/*
 * Holds the default layout ids and the small-window flag for the whole process in a single static
 * instance. Each static setter changes that shared instance and returns it. LiveContainerView
 * reads these values only as fallbacks for missing XML attributes, and only at construction.
 */
package com.pelbevia.luoboclass.view.statusview;

import com.pelbevia.luoboclass.R;

public class StatusViewConfig {
    int emptyResId = R.layout.status_view_layout_empty;
    int contentResId = R.layout.status_view_layout_content_info;
    int noVideoResId = R.layout.status_view_layout_no_video;
    int standupResId = R.layout.status_view_layout_standup;
    int smallResId = R.layout.status_view_layout_standup;
    boolean smallWindow = true;
    /**
     * Shared by every caller; a setter's change applies to every LiveContainerView constructed
     * afterwards.
     */
    static StatusViewConfig config = new StatusViewConfig();

    public static StatusViewConfig smallWindow(boolean smallWindow) {
        config.smallWindow = smallWindow;
        return config;
    }

    static public StatusViewConfig emptyResId(int id) {
        config.emptyResId = id;
        return config;
    }

    static public StatusViewConfig contentResId(int id) {
        config.contentResId = id;
        return config;
    }

    static public StatusViewConfig noVideoResId(int id) {
        config.noVideoResId = id;
        return config;
    }

    static public StatusViewConfig standupResId(int id) {
        config.standupResId = id;
        return config;
    }

    static public StatusViewConfig smallResId(int id) {
        config.smallResId = id;
        return config;
    }
}
