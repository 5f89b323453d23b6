// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.MediaView.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a native ad's video or main image plays in: a FrameLayout, so layouts inflate.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
