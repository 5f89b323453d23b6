package app.artwork.bitmap;

import h.f.a.o.u.w;
import h.f.a.u.j_2;

/**
 * Resource wrapper for storing {@link BitmapHolder} data.
 */

public class BitmapResource implements w<BitmapHolder> {

	public final BitmapHolder holder;

	public BitmapResource(BitmapHolder holder) {
		this.holder = holder;
	}

	@Override
	public Class<BitmapHolder> c() {
		return BitmapHolder.class;
	}

	@Override
	public BitmapHolder get() {
		return holder;
	}

	@Override
	public int b() {
		// The reported size is the bitmap's byte size, which cache eviction relies on.
		return j_2.d(holder.bitmap);
	}

	@Override
	public void a() {
		// The bitmap is recycled once the resource is released, so a holder must not be used after
		// that point.
		holder.bitmap.recycle();
	}

}
