package app.status.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.C.Browser.Status.WhatsappStatusView;

/**
 * Shares the viewed status through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    final public WhatsappStatusView view;
    public ShareClickListener(WhatsappStatusView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The MIME type follows isVideo: video/mp4 for videos, image/jpg for everything else.
        intent.setType(view.statusItem.isVideo ? "video/mp4" : "image/jpg");

        // The stream Uri is parsed directly from the stored file path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(view.statusItem.path));
        view.startActivity(Intent.createChooser(intent, "Share image"));
    }
}
