package app.browser.core.video.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The line drawn between list rows, in the given orientation.
 */
public class DividerDecoration extends DividerItemDecoration {

    /**
     * The divider drawable comes from the android:listDivider attribute of context's theme.
     */
    public DividerDecoration(Context context, int orientation, Context appContext) {
        super(context, orientation);
    }
}
