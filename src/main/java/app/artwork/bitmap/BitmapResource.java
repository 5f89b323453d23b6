/*
 * Wraps a BitmapHolder as a Glide resource, so the cache can measure and free it; both size and
 * recycling act only on the held bitmap.
 */
package app.artwork.bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * Resource wrapper for storing {@link BitmapHolder} data.
 */

public class BitmapResource implements Resource<BitmapHolder> {

	public final BitmapHolder holder;

	public BitmapResource(BitmapHolder holder) {
		this.holder = holder;
	}

	@Override
	public Class<BitmapHolder> getResourceClass() {
		return BitmapHolder.class;
	}

	@Override
	public BitmapHolder get() {
		return holder;
	}

	@Override
	public int getSize() {
		return Util.getBitmapByteSize(holder.bitmap);
	}

	@Override
	public void recycle() {
		// Recycling frees the bitmap itself, so the holder's bitmap must not be drawn after Glide
		// releases this resource.
		holder.bitmap.recycle();
	}

}
