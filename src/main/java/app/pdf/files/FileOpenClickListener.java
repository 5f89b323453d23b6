/*
 * Opens a list row's PDF in the activity's shared viewer. It shows the viewer, hides the list,
 * starts loading the file through a file Uri, and stores that Uri and File in PdfListAdapter's
 * statics, where the bottom menu reads them.
 */
package app.pdf.files;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.C.Browser.PDF.PDFActivity;

import java.io.File;

public class FileOpenClickListener implements View.OnClickListener{
    public final PdfListAdapter adapter;
    public final int position;

    public FileOpenClickListener(PdfListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PDFActivity.pdfView.setVisibility(View.VISIBLE);
        PDFActivity.fileListView.setVisibility(View.GONE);
        File file = new File(adapter.files.get(position).getAbsolutePath());
        Uri uri = Uri.fromFile(file);
        PDFActivity.pdfView.new b(new h.j.b.a.m.c(uri), null)
                .a();
        // Setting these statics is what turns on metadata, print and share in BottomMenuListener.
        PdfListAdapter.currentUri = uri;
        PdfListAdapter.currentFile = file;
        Log.e("Path", String.valueOf(uri));
    }
}
