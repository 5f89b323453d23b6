/*
 * Opens one status video full screen. On click it puts the Serializable MediaItem at the bound
 * position into an explicit WhatsappStatusView Intent under the key "data", then starts it from
 * the fragment.
 */
package app.status.media;

import android.content.Intent;
import android.view.View;

import com.C.Browser.Status.WhatsappStatusView;

import app.status.media.StatusVideoFragment.VideoAdapter;

public class VideoStatusClickListener implements View.OnClickListener {
    final public VideoAdapter adapter;
    final public int position;

    public VideoStatusClickListener(VideoAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getContext(), WhatsappStatusView.class);
        intent.putExtra("data", adapter.fragment.items.get(position));
        adapter.fragment.startActivity(intent);
    }
}
