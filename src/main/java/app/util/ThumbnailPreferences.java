package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.C.Browser.BrowserMain;

import app.model.ImageModel;

import java.io.File;

/**
 * Custom thumbnails saved per model: a flag in the preferences and the image file under the app's files.
 */
public class ThumbnailPreferences {

    public static ThumbnailPreferences instance;
    public final SharedPreferences preferences;

    public ThumbnailPreferences(Context context) {
        this.preferences = context.getSharedPreferences("custom_thumbnails", Context.MODE_PRIVATE);
    }

    /** The preference key whose true value says a custom thumbnail was saved for the model. */
    public static String getPreferenceKey(ImageModel model) {
        // The key holds the full uri, while the file name uses only its hash.
        return "custom_thumbnail_" + model.getUri();
    }

    /** The file that holds the model's custom thumbnail. */
    public static File getThumbnailFile(ImageModel model) {
        // The file is named by the hex of the uri's hashCode. The thumbnails folder is not created
        // here.
        return new File(new File(BrowserMain.appContext.getFilesDir(), "thumbnails"),
                Integer.toHexString(model.getUri().hashCode()) + ".jpg");
    }
}
