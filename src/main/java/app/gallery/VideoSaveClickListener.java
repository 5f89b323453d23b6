/*
 * On click, passes the MediaItem at the stored position in the fragment's current list, the
 * fragment's context and null to BrowserMain.saveToGallery.
 */
package app.gallery;

import android.view.View;

import com.C.Browser.BrowserMain;

public class VideoSaveClickListener implements View.OnClickListener {

    public final VideoStatusFragment.VideoAdapter adapter;
    public final int position;

    public VideoSaveClickListener(VideoStatusFragment.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrowserMain.saveToGallery(adapter.fragment.files.get(position),adapter.fragment.getContext(),null);

    }
}
