/*
 * Holds an adapter and a row index fixed when the row is bound. On click it looks up the item at
 * that index in the fragment's items list as the list stands then, and hands it, with the
 * fragment's context and null, to saveToGallery.
 */
package app.status.media;

import android.view.View;

import com.C.Browser.BrowserMain;

import app.status.media.StatusImageFragment.ImageAdapter;

/**
 * Saves the image at the bound adapter position through BrowserMain.saveToGallery.
 */
public class ImageSaveClickListener implements View.OnClickListener {
    final public ImageAdapter adapter;
    final public int position;

    public ImageSaveClickListener(ImageAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrowserMain.saveToGallery(adapter.fragment.items.get(position), adapter.fragment.getContext(), null);
    }
}
