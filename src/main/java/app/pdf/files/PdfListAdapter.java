/*
 * RecyclerView adapter that shows PDF files with their name, a thumbnail of the first page and the
 * last-modified time. Each bound row gets new open, rename, delete and share listeners, which
 * capture the adapter and the row's position; the last three edit the shared files list in place.
 * The static currentUri and currentFile hold the document last opened from any row, and the
 * bottom-menu handlers read them. Thumbnails are rendered synchronously while binding, with a new
 * PdfiumCore for each row.
 */
package app.pdf.files;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfItemViewHolder> {
    /**
     * Inflates rows and builds PdfiumCore; the delete and rename dialogs use activity instead.
     */
    public Context context;
    public Activity activity;
    /**
     * Backing list whose size getItemCount returns, so it must not be null; the row listeners
     * change it in place.
     */
    public ArrayList<File>files;
    /**
     * Static, so every adapter instance shares it; it stays null until a row is opened.
     */
    public static Uri currentUri = null;
    public static File currentFile = null;

    @Override
    public void onBindViewHolder(@NonNull PdfItemViewHolder holder, int position) {
        holder.nameView.setText(files.get(position).getName());

        // A thumbnail is rendered on every bind, so scrolling back to a row renders it again; a
        // null bitmap leaves the image empty.
        holder.thumbView.setImageBitmap(pdfToBitmap(files.get(position)));

        // File.lastModified returns 0 for a missing file, which shows as the epoch time.
        Date date=new Date(files.get(position).lastModified());
        // The date's text without its zone and year.
        holder.dateView.setText(new SimpleDateFormat("EEE MMM dd HH:mm:ss", Locale.US).format(date));

        // New listeners on each bind keep their captured position in step with the row after
        // notifyDataSetChanged.
        holder.itemView.setOnClickListener(new FileOpenClickListener(this, position));

        holder.editButton.setOnClickListener(new RenameFileClickListener(this, position));

        holder.deleteButton.setOnClickListener(new DeleteFileClickListener(this, position));

        holder.shareButton.setOnClickListener(new ShareFileClickListener(this, position));
    }
    @NonNull
    @Override
    public PdfItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdf_list, parent, false);
        return new PdfItemViewHolder(view);
    }
    public PdfListAdapter(Context context, Activity activity, ArrayList<File> files){
        this.context = context;
        this.activity = activity;
        this.files = files;
    }
    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up the row's views once, when the holder is created; item_pdf_list must define all six
     * ids, or the matching fields are null.
     */
    public class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, dateView;
        public ImageView editButton, deleteButton, shareButton, thumbView;

        public PdfItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            editButton = itemView.findViewById(R.id.imgEdit);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            shareButton = itemView.findViewById(R.id.imgShare);
            dateView = itemView.findViewById(R.id.tvDate);
            thumbView =  itemView.findViewById(R.id.imgMain);
        }
    }

    // Renders the first page of the file, or returns null when that fails.
    private Bitmap pdfToBitmap(File pdfFile) {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        Bitmap bitmap = null;
        h.v.a.a pdfDocument = null;
        try {
            // A failure to open the file is only logged, and fd stays null for the next call.
            ParcelFileDescriptor fd = null;
            try {
                fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
            pdfDocument = pdfiumCore.c(fd, null);
            pdfiumCore.d(pdfDocument, 0);
            // Page size in points, read under the library's lock
            int width;
            synchronized (PdfiumCore.c) {
                // A missing entry for page 0 gives a width of 0.
                Long pagePtr = pdfDocument.c.get(0);
                if (pagePtr != null) {
                    width = pdfiumCore.nativeGetPageWidthPoint(pagePtr);
                } else {
                    width = 0;
                }
            }
            int height;
            synchronized (PdfiumCore.c) {
                Long pagePtr = pdfDocument.c.get(0);
                if (pagePtr != null) {
                    height = pdfiumCore.nativeGetPageHeightPoint(pagePtr);
                } else {
                    height = 0;
                }
            }
            // One pixel per point, two bytes each in RGB_565: an A4 page of 595x842 points needs
            // 595*842*2 = 1,001,980 bytes; a width or height of 0 makes createBitmap throw, and
            // that lands in the catch.
            Bitmap pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            pdfiumCore.f(pdfDocument, pageBitmap, 0, 0, 0,
                    width, height, false);
            pdfiumCore.a(pdfDocument);
            // bitmap is set only after every step has succeeded, so any exception returns null.
            bitmap = pageBitmap;
        } catch(Exception ex) {
            ex.printStackTrace();
            // A document opened before the failure is closed all the same.
            if (pdfDocument != null) {
                pdfiumCore.a(pdfDocument);
            }
        }
        return bitmap;
    }
}
