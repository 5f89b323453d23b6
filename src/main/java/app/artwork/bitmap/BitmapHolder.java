package app.artwork.bitmap;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * Data object representing a cached bitmap.
 */

public class BitmapHolder {

	public final Bitmap bitmap;

	/**
	 * The palette argument is accepted but not stored.
	 */
	public BitmapHolder(Bitmap bitmap, Palette palette) {
		this.bitmap = bitmap;
	}

}
