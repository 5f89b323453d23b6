package app.artwork.bitmap;

import android.graphics.Bitmap;

import h.f.a.o.o_2;
import h.f.a.o.u.w;
import h.f.a.o.w.h.e_2;

/**
 * Custom transcoder that wraps bitmaps in a {@link BitmapHolder}.
 */

public class BitmapTranscoder implements e_2<Bitmap, BitmapHolder> {

	@Override
	public w<BitmapHolder> a(w<Bitmap> resource, o_2 options) {
		Bitmap bitmap = resource.get();
		// A palette is computed only for a non-null bitmap.
		BitmapHolder holder = new BitmapHolder(bitmap,
				bitmap == null ? null : new f.v.a.b.b_2(bitmap).a());
		return new BitmapResource(holder);
	}
}
