/*
 * Keeps the video adapter and the row index given at bind time. On click it reads items at that
 * index from the adapter's fragment and passes the item, the fragment's context and null to
 * saveToGallery.
 */
package app.status.media;

import android.view.View;

import com.C.Browser.BrowserMain;

import app.status.media.StatusVideoFragment.VideoAdapter;

/**
 * Saves the video at the bound adapter position through BrowserMain.saveToGallery.
 */
public class VideoSaveClickListener implements View.OnClickListener {
    final public VideoAdapter adapter;
    final public int position;

    public VideoSaveClickListener(VideoAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrowserMain.saveToGallery(adapter.fragment.items.get(position), adapter.fragment.getContext(),null);
    }
}
