package com.C.Browser.Browsers.custom_video_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * The media controls of the video preview; fullscreen can be turned off.
 */
public class CustomMediaController extends MediaController {
    /**
     * Only the setting is kept here; it starts on.
     */
    public boolean fullscreenEnabled = true;

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullscreenEnabled(boolean enabled) {
        fullscreenEnabled = enabled;
    }
}
