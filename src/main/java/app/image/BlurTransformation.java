/*
 * Blurs a bitmap for image requests in two stages. The source is first shrunk by a power-of-two
 * factor into a pooled or new bitmap, then blurred by RenderScript's intrinsic blur at a fixed
 * radius. If any RenderScript step throws, the shrunk bitmap's pixels are blurred instead by tasks
 * on a shared executor, and all horizontal tasks finish before the vertical ones start. Every
 * instance counts as equal and shares one disk-cache key, so cached results never depend on
 * context.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import app.concurrent.BlurUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class BlurTransformation extends BitmapTransformation {

    /**
     * These bytes are the only input to the cache key in updateDiskCacheKey(), so changing the string makes earlier
     * cached results unused.
     */
    public static final byte[] ID_BYTES = "com.C.Browser.Music.glide.BlurTransformation".getBytes(charset = Charset.forName("UTF-8"));

    /**
     * Set to UTF-8 as a side effect of initializing ID_BYTES, which is declared first; having no
     * initializer of its own, it is not reset afterwards.
     */
    public static Charset charset;

    public Context context;

    public float radius;

    public BlurTransformation(BlurConfig config) {

        this.context = config.context;

        // The radius is fixed here rather than taken from the config, and it stays within the 0 to
        // 25 range that RenderScript's intrinsic blur accepts.
        this.radius = 5f;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        int wid = toTransform.getWidth();
        int hei = toTransform.getHeight();
        // Longer side divided by shorter side, truncated, times 100: a 1000x500 source gives 200,
        // and a 1000x600 source gives 100.
        int targetSize = (wid<hei?hei/wid:wid/hei) * 100;


        int inSampleSize = 1;
        if (hei > targetSize || wid > targetSize) {
            final int halfHeight = hei / 2;
            final int halfWidth = wid / 2;
            // Doubles the factor while both half sides, divided by it, still exceed the target.
            // For 1000x600 with target 100, halves 500 and 300 give 2, then 4, and stop at 125 and
            // 75, so the bitmap becomes 250x150. When neither side exceeds the target, the factor
            // stays 1.
            while (halfHeight / inSampleSize > targetSize && halfWidth / inSampleSize > targetSize) {
                inSampleSize *= 2;
            }


        }

        wid = toTransform.getWidth();
        hei = toTransform.getHeight();
        wid = wid / inSampleSize;
        hei = hei / inSampleSize;

        // Reuses a pooled ARGB_8888 bitmap of the reduced size when the pool has one.
        Bitmap bitmap = pool.get(wid,hei, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(wid,hei, Bitmap.Config.ARGB_8888);
        }



        Canvas canvas = new Canvas(bitmap);
        float ratio = 1f/inSampleSize;
        // Scaling the canvas by the inverse factor draws the whole source into the smaller bitmap,
        // and the filter flag smooths the downscale.
        canvas.scale(ratio,ratio);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform,0,0,paint);


        //blurs
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            final Allocation output = Allocation.createTyped(rs, input.getType());
            // U8_4 matches the four bytes per pixel of ARGB_8888, so the script element agrees
            // with the allocation built from the bitmap.
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(radius);
            script.setInput(input);
            script.forEach(output);
            // The blurred pixels overwrite the shrunk bitmap, which is returned at its reduced
            // size rather than at outWidth by outHeight.
            output.copyTo(bitmap);
            rs.destroy();
            return bitmap;
        }
        catch (Exception e)
        {
            // rs stays null when RenderScript.create itself threw, so only a context that was
            // actually created gets destroyed.
            if (rs != null) {
                rs.destroy();
            }
            // RenderScript failed: blur the pixels on the worker threads, one horizontal and one vertical pass
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int cores = BlurUtils.CORES;
            ArrayList<BlurUtils.BlurTask> horizontal = new ArrayList<>(cores);
            ArrayList<BlurUtils.BlurTask> vertical = new ArrayList<>(cores);
            // Each task gets the same pixel array, the core count and its own index; the last
            // argument is 1 for the horizontal list and 2 for the vertical one.
            for (int i = 0; i < cores; i++) {
                horizontal.add(new BlurUtils.BlurTask(pixels, width, height, (int) radius, cores, i, 1));
                vertical.add(new BlurUtils.BlurTask(pixels, width, height, (int) radius, cores, i, 2));
            }
            ExecutorService executor;
            try {
                executor = BlurUtils.EXECUTOR;
                // invokeAll blocks until every horizontal task finishes, so the vertical pass
                // starts only on completed horizontal results; a failure in either call makes
                // transform return null.
                executor.invokeAll(horizontal);
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
            try {
                executor.invokeAll(vertical);
            } catch (Exception e2) {
                return null;
            }
            // The result is a new bitmap built from the blurred pixel array.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, consistent with the constant hash code and with the
        // cache key, neither of which takes context or radius into account.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return 1070918048;
    }

    /**
     * Carries only the context the transformation uses to create RenderScript.
     */
    public static class BlurConfig {
        public Context context;

        public BlurConfig(Context context) {
            this.context = context;
        }
    }
}
