package com.C.Browser.PDF;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.pdf.files.BottomMenuListener;
import app.pdf.files.DismissClickListener;
import app.pdf.files.FileOpenResultCallback;
import app.pdf.files.InterstitialAdListener;
import app.pdf.files.PdfListAdapter;
import app.pdf.files.PdfPrintAdapter;
import app.pdf.files.PdfReloadCallback;
import app.pdf.files.SaveResultCallback;
import app.pdf.files.SettingsActivity;
import app.pdf.files.UriOpenCallback;
import h.l.b.d.a.e_2;

/**
 * The PDF screen: lists the PDF files on external storage and shows one in the viewer. It is
 * opened from the main screen, or by a VIEW intent whose data is the PDF to show.
 */
public class PDFActivity extends AppCompatActivity {
    /** The viewer and the file list; one of the two is shown at a time. */
    public static PDFView pdfView;
    public static RecyclerView fileListView;

    public ArrayList<File> pdfFiles = new ArrayList<>();
    public PrintManager printManager;
    /** The document this screen was opened with (intent data or the document picker). */
    public Uri documentUri;
    /** The document to save to Downloads once the write permission is granted. */
    public Uri fileToSave;
    public PdfActivityAdHandler adHandler;

    /**
     * registerForActivityResult must run before the screen is started, which field initializers
     * ensure.
     */
    public final ActivityResultLauncher<String> documentPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new UriOpenCallback(this));
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfReloadCallback(this));
    public final ActivityResultLauncher<String> readPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FileOpenResultCallback(this));
    public final ActivityResultLauncher<String> savePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SaveResultCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pdfView = findViewById(R.id.pdfView);
        fileListView = findViewById(R.id.pdfFileList);
        printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        BottomNavigationView bottomNavigation = findViewById(R.id.pdfBottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomMenuListener(this));
        // the four icons keep their own colours
        bottomNavigation.setItemIconTintList(null);
        // Without the storage permission the list stays empty; once it is granted the app restarts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            readPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Runs at once, not after the permission answer, since the request above is asynchronous;
        // every folder under the root is searched.
        pdfFiles = findPdfFiles(Environment.getExternalStorageDirectory());
        showPdfList();
        if (getIntent().getData() != null) {
            documentUri = getIntent().getData();
            loadPdf(documentUri);
        }
        adHandler = new PdfActivityAdHandler(this);
        // Until the ad has loaded, back closes the screen at once.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                new e_2(new e_2.a()), adHandler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.pdfSettings) {
            settingsLauncher.launch(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.pdfOpen) {
            documentPickerLauncher.launch("application/pdf");
            return true;
        }
        // Only a document opened from a Uri is saved; the write permission's answer saves it.
        if (item.getItemId() == R.id.pdfSave && documentUri != null) {
            fileToSave = documentUri;
            savePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The loaded interstitial is shown before the screen closes; its dismissal closes it.
    @Override
    public void onBackPressed() {
        // If the ad never loads, ad stays null and back behaves as usual.
        if (adHandler.ad != null) {
            adHandler.ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /** Continues what the interstitial held up: leaving the screen. */
    public void continueAfterAd(InterstitialAd ad) {
        finish();
    }

    /** The .pdf files under root, in all its folders. */
    public ArrayList<File> findPdfFiles(File root) {
        ArrayList<File> found = new ArrayList<>();
        // listFiles gives null for an unreadable folder, which then adds nothing.
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    found.addAll(findPdfFiles(file));
                } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    public void showPdfList() {
        // Each call replaces the list's manager and adapter.
        fileListView.setLayoutManager(new LinearLayoutManager(this));
        fileListView.setAdapter(new PdfListAdapter(this, this, pdfFiles));
    }

    /** Shows the document in the viewer in place of the list. */
    public void loadPdf(Uri uri) {
        // Nothing was opened with this screen: the list stays.
        if (uri == null) {
            return;
        }
        pdfView.setVisibility(View.VISIBLE);
        fileListView.setVisibility(View.GONE);
        pdfView.new b(new h.j.b.a.m.c(uri), null).a();
    }

    public void saveToDownloads(Uri uri, boolean showSuccessMessage) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(downloads, uri.getLastPathSegment()))) {
            PdfPrintAdapter.copy(in, out);
            if (showSuccessMessage) {
                Toast.makeText(this, R.string.save_to_download_success, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // The failure toast shows whatever showSuccessMessage is.
            Toast.makeText(this, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the document's title, author and creation date, given as the arguments. */
    public static class MetaInfoDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Throws if the dialog was shown without arguments; a missing key shows as "null" in
            // the text.
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.pdf_meta_title)
                    .setMessage(getString(R.string.pdf_meta_text, args.getString("title"),
                            args.getString("author"), args.getString("creation_date")))
                    .setPositiveButton(android.R.string.ok, DismissClickListener.instance)
                    .create();
        }
    }

    /** Keeps the loaded interstitial; its dismissal continues in {@link #continueAfterAd}. */
    public static class PdfActivityAdHandler extends InterstitialAdLoadCallback {
        public final PDFActivity activity;
        /**
         * Null until an ad has loaded.
         */
        public InterstitialAd ad;

        public PdfActivityAdHandler(PDFActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            this.ad = ad;
            // The callback is set before the ad can be shown by a back press.
            ad.setFullScreenContentCallback(new InterstitialAdListener(this));
        }
    }
}
