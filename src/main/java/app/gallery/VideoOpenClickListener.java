/*
 * Click handler for one grid cell of VideoStatusFragment: it opens WhatsappStatusView with the
 * MediaItem at the stored position as extra "data", plus the fixed extra "From".
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.C.Browser.Status.WhatsappStatusView;

public class VideoOpenClickListener implements View.OnClickListener {

    public final VideoStatusFragment.VideoAdapter adapter;
    public final int position;

    public VideoOpenClickListener(VideoStatusFragment.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.fragment.getContext(), WhatsappStatusView.class);
        // The item is read from the fragment's current list when the cell is tapped, not when it
        // was bound.
        intent.putExtra("data",adapter.fragment.files.get(position));
        intent.putExtra("From","Clint");
        adapter.fragment.startActivity(intent);
    }
}
