/*
 * On click, passes the MediaItem at the stored position in the fragment's current list, the
 * fragment's context and null to BrowserMain.saveToGallery.
 */
package app.gallery;

import android.view.View;

import com.C.Browser.BrowserMain;

public class ImageSaveClickListener implements View.OnClickListener {

    public final ImageStatusFragment.ImageAdapter adapter;
    public final int position;

    public ImageSaveClickListener(ImageStatusFragment.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrowserMain.saveToGallery(adapter.fragment.files.get(position),adapter.fragment.getContext(),null);

    }
}
