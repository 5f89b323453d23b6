package app.status.media;

import android.app.Activity;

/**
 * An activity that holds the path of the image file it shows.
 */
public class BitmapHolderActivity extends Activity {
    public String path;
}
