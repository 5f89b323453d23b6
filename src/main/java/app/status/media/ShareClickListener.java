/*
 * Share handler for the full-screen status view. On click it builds an ACTION_SEND intent whose
 * type follows the item's isVideo flag, attaches the file through the app's FileProvider and opens
 * a system chooser.
 */
package app.status.media;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.C.Browser.Status.WhatsappStatusView;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    final public WhatsappStatusView view;
    public ShareClickListener(WhatsappStatusView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType(view.statusItem.isVideo ? "video/mp4" : "image/jpg");

        // The stream Uri is the app's FileProvider Uri of the stored file, readable by the receiver.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(view, "com.C.Browser.fileprovider", new File(view.statusItem.path)));
        // Without this flag the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view.startActivity(Intent.createChooser(intent, "Share image"));
    }
}
