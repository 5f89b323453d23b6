package app.artwork.bitmap;

import android.graphics.Bitmap;

/**
 * Data object representing a cached bitmap.
 */

public class BitmapHolder {

	public final Bitmap bitmap;

	/**
	 * The palette argument is accepted but not stored.
	 */
	public BitmapHolder(Bitmap bitmap, f.v.a.b palette) {
		this.bitmap = bitmap;
	}

}
