/*
 * Opens one status item full screen. On click it builds an explicit Intent for WhatsappStatusView
 * and puts the MediaItem at the bound position under the key "data"; this works because MediaItem
 * is Serializable. It then starts the Intent from the fragment.
 */
package app.status.media;

import android.content.Intent;
import android.view.View;

import com.C.Browser.Status.WhatsappStatusView;

import app.status.media.StatusImageFragment.ImageAdapter;

public class ImageStatusClickListener implements View.OnClickListener {
    final public ImageAdapter adapter;
    final public int position;

    public ImageStatusClickListener(ImageAdapter adapter ,int position) {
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
