/*
 * Checks that DataActivity lists the .jpg files of the camera folder under external storage,
 * ordered by modification time from oldest to newest, and that a row's thumbnail is decoded after
 * the screen has started. photo() writes real JPEG bytes so the decode can succeed, and it sets
 * each file's time explicitly, so the order does not depend on when the files were written.
 */
package com.C.Browser.FileManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.C.Browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Camera photos: a grid of the camera folder's .jpg files, oldest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataActivityTest {

    /** Writes a JPEG of the given width into Pictures/Camera, modified at the given time. */
    static void photo(String name, int width, long modified) throws Exception {
        // The path is relative to external storage; mkdirs creates Pictures/Camera on the first
        // call and does nothing after that.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The time is set after the stream is closed, because writing the file changes its
        // modification time.
        file.setLastModified(modified);
    }

    @Test
    public void showsCameraPhotosOldestFirst() throws Exception {
        // The times put old.jpg (1,000,000) before new.jpg (3,000,000), the reverse of both write
        // order and name order, so only a sort by time passes.
        photo("new.jpg", 30, 3_000_000L);
        photo("old.jpg", 20, 1_000_000L);
        // other.png and a directory named sub.jpg are both left out, so only the two regular .jpg
        // files are counted.
        photo("other.png", 40, 2_000_000L);
        new File(Environment.getExternalStorageDirectory(), "Pictures/Camera/sub.jpg").mkdirs();
        DataActivity activity = Robolectric.buildActivity(DataActivity.class).setup().get();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.thumbnails.get(0).path.endsWith("old.jpg"));
        assertTrue(activity.thumbnails.get(1).path.endsWith("new.jpg"));
        // the row's thumbnail is loaded off the main thread, after the screen has started
        ImageView first = activity.recyclerView.getChildAt(0).findViewById(R.id.ivThumbnail);
        // Polls up to 100 times at 20 ms, idling the main looper each time so the decoded bitmap,
        // once posted, is set on the view.
        for (int i = 0; i < 100 && !(first.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(first.getDrawable() instanceof BitmapDrawable);
    }
}
