/*
 * Shares one list row's PDF with an ACTION_SEND intent carrying a FileProvider content Uri, built
 * the same way as the bottom menu's share of the open file.
 */
package app.pdf.files;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareFileClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final int position;
    public ShareFileClickListener(PdfListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The app's FileProvider Uri of the row's file.
        Uri uri = FileProvider.getUriForFile(adapter.context, "com.C.Browser.fileprovider", new File(adapter.files.get(position).getAbsolutePath()));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The Uri is repeated in the ClipData so the read grant below covers it.
        share.setClipData(new android.content.ClipData(adapter.files.get(position).getName(),
                new String[]{"application/pdf"},
                new android.content.ClipData.Item(uri)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The adapter's context may not be an activity, and FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start the intent.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
}
