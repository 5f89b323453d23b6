package app.status.media;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * An activity that holds one bitmap field.
 */
public class BitmapHolderActivity extends Activity {
    public Bitmap bitmap;
}
