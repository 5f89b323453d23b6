package app.browser.core.video.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Video thumbnails of the completed downloads, by file path, each made once in the background.
 */
public class ThumbnailCache {
    public Map<String, Bitmap> bitmaps = new HashMap<>();

    /**
     * Makes the thumbnail of one video and sets it on the row's image if the row still shows that
     * file (its tag names the path).
     */
    public class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView imageView;
        public String path;

        public ThumbnailTask(ImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            // The result is null when no frame can be read; onPostExecute then leaves the cache
            // and the row alone.
            return ThumbnailUtils.createVideoThumbnail(paths[0], MediaStore.Images.Thumbnails.MINI_KIND);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // The bitmap is cached under this task's path even if the row has moved on, so a later
            // bind can use it.
            bitmaps.put(path, bitmap);
            // Rows are recycled; the tag check keeps a late result off a row now bound to another
            // file.
            if (path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
