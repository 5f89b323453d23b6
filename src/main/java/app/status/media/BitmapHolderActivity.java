package app.status.media;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * An activity that holds one bitmap field, and the path of the file it shows.
 */
public class BitmapHolderActivity extends Activity {
    public Bitmap bitmap;
    public String path;
}
