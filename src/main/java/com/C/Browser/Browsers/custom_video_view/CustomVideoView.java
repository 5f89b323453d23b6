package com.C.Browser.Browsers.custom_video_view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that knows whether a video is shown in it, and closes it.
 */
public class CustomVideoView extends VideoView {
    public boolean videoShowing;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Set once a URI is given, even before the video is prepared or if it then fails to load.
        super.setVideoURI(uri);
        videoShowing = true;
    }

    public boolean isVideoShowing() {
        return videoShowing;
    }

    /** Stops the video; with hide, the view is hidden too. */
    public void closeVideo(boolean hide) {
        // After stopPlayback the video needs a new setVideoURI to play again, which sets the flag
        // back.
        stopPlayback();
        videoShowing = false;
        if (hide) {
            setVisibility(GONE);
        }
    }
}
