/*
 * Turns a decoded Bitmap resource into a BitmapResource around a new BitmapHolder, computing a
 * Palette from the bitmap when one is present.
 */
package app.artwork.bitmap;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Custom transcoder that wraps bitmaps in a {@link BitmapHolder}.
 */

public class BitmapTranscoder implements ResourceTranscoder<Bitmap, BitmapHolder> {

	@Override
	public Resource<BitmapHolder> transcode(Resource<Bitmap> resource, Options options) {
		Bitmap bitmap = resource.get();
		// A null bitmap gets a null palette instead of being passed to Palette.Builder; otherwise
		// the palette is generated on the calling thread.
		BitmapHolder holder = new BitmapHolder(bitmap,
				bitmap == null ? null : new Palette.Builder(bitmap).generate());
		return new BitmapResource(holder);
	}
}
