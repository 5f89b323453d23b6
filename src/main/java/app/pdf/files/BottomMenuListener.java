/*
 * Handles taps on the PDF screen's bottom navigation bar by switching on the item id to show
 * document metadata, go back to the file list, print the open file or share it. The metadata,
 * print and share branches act only once PdfListAdapter.currentUri is non-null, which
 * FileOpenClickListener sets when a row is opened. They then read the static currentFile and the
 * activity's viewer. The method always returns false, so BottomNavigationView does not mark the
 * tapped item as selected.
 */
package app.pdf.files;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.C.Browser.PDF.PDFActivity;
import com.C.Browser.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Supplies the views, the file list, the print manager and the fragment manager that the
     * branches use.
     */
    public final PDFActivity activity;

    public BottomMenuListener(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.metaFile:
                if (PdfListAdapter.currentUri != null) {
                    // The metadata comes from the document loaded in the viewer; when it is null,
                    // no dialog is shown.
                    h.v.a.a.c documentMeta = ((PDFView) activity.findViewById(R.id.pdfView)).getDocumentMeta();
                    if (documentMeta != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", documentMeta.a);
                        bundle.putString("author", documentMeta.b);
                        bundle.putString("creation_date", documentMeta.c);
                        // The three values reach the dialog as fragment arguments under the keys
                        // title, author and creation_date.
                        PDFActivity.MetaInfoDialog dialog = new PDFActivity.MetaInfoDialog();
                        dialog.setArguments(bundle);
                        dialog.show(activity.getSupportFragmentManager(), "meta_dialog");
                    }
                }
                break;
            case R.id.pickFile:
                try {
                    // The old list is emptied before a fresh scan of external storage replaces it.
                    activity.pdfFiles.clear();
                    activity.pdfFiles = activity.findPdfFiles(Environment.getExternalStorageDirectory());
                    activity.showPdfList();
                    // Swaps the viewer out for the file list so the rescanned files can be seen.
                    PDFActivity.pdfView.setVisibility(View.GONE);
                    PDFActivity.fileListView.setVisibility(View.VISIBLE);
                } catch (ActivityNotFoundException e) {
                    // An ActivityNotFoundException thrown by any of these steps becomes a short
                    // toast instead of a crash.
                    Toast.makeText(activity, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.printFile:
                if (PdfListAdapter.currentUri != null) {
                    // The print job takes the open file's name, and PdfPrintAdapter reads the
                    // document through currentUri; null attributes leave the print dialog's
                    // defaults.
                    activity.printManager.print(PdfListAdapter.currentFile.getName(),
                            new PdfPrintAdapter(activity, PdfListAdapter.currentUri), null);
                }
                break;
            case R.id.shareFile:
                if (PdfListAdapter.currentUri != null) {
                    // The app's FileProvider Uri of the open file.
                    Uri uri = FileProvider.getUriForFile(activity, "com.C.Browser.fileprovider", PdfListAdapter.currentFile);
                    // The Uri goes in EXTRA_STREAM and again in the ClipData, because
                    // FLAG_GRANT_READ_URI_PERMISSION applies to Uris in the ClipData; this lets
                    // the receiving app read the file.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setClipData(new ClipData(PdfListAdapter.currentFile.getName(),
                            new String[]{"application/pdf"},
                            new ClipData.Item(uri)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // If no app handles ACTION_SEND for application/pdf, a toast is shown
                        // instead of a crash.
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
}
