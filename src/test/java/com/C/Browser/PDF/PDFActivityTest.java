/*
 * Tests the PDF screen: listing the PDFs found under external storage, opening one in the viewer,
 * the bottom-navigation actions (metadata dialog, share, print, pick), rename and delete from list
 * rows, opening from a Uri or a picker result, permission results and the settings screen. setUp
 * resets static state on PdfListAdapter and writes two minimal PDFs, one at the storage root and
 * one in Docs, each with a title, an author and a date in its Info dictionary. The list and the
 * viewer are static fields on PDFActivity, so the helpers reach them without an activity
 * reference.
 */
package com.C.Browser.PDF;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.CheckBoxPreference;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Activity.DownloadsActivityTest;
import com.C.Browser.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.Permission;

import app.pdf.files.PdfListAdapter;
import app.pdf.files.PdfPrintAdapter;
import app.pdf.files.SettingsActivity;

/** The PDF list and viewer over PDF files written under external storage. */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {
    private Application app;
    private File root, a, b;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The current Uri and file are static and would carry over from an earlier test, so they
        // are cleared before each one.
        PdfListAdapter.currentUri = null;
        PdfListAdapter.currentFile = null;
        DownloadsActivityTest.clearFileProviderCache();
        root = Environment.getExternalStorageDirectory();
        a = writePdf(root, "a.pdf", "Alpha");
        b = writePdf(new File(root, "Docs"), "b.pdf", "Beta");
    }

    private static File writePdf(File dir, String name, String title) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Object 1 is the Info dictionary the trailer points to, and object 2 is a single page
            // of 200 by 300; ISO-8859-1 writes each character as one byte. The page width matches
            // the 200-pixel thumbnail checked in the listing test.
            out.write(("%PDF-1.4\n1 0 obj << /Title (" + title + ") /Author (Ann) /CreationDate (D:20240102)"
                    + " >> endobj\n2 0 obj << /Type /Page /MediaBox [0 0 200 300] >> endobj\n"
                    + "trailer << /Info 1 0 R >>\n%%EOF\n").getBytes("ISO-8859-1"));
        }
        return file;
    }

    private PDFActivity start(Uri data) {
        // The permission is granted before the screen is built, so it scans storage on start; a
        // null Uri starts on the list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, PDFActivity.class).setData(data);
        return Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
    }

    /** The list row showing the given name, laid out. */
    private static View row(String name) {
        // Measures the list at exactly 480 by 1600 and lays it out so the rows exist. Returns the
        // first laid-out row whose name equals the given one, or null, which the delete test
        // relies on to show a row is gone.
        RecyclerView list = PDFActivity.fileListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    private static void menu(Activity activity, int id) {
        ((BottomNavigationView) activity.findViewById(R.id.pdfBottomNavigation)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsPdfsWithThumbnailAndPickRescans() throws Exception {
        PDFActivity activity = start(null);
        View row = row("b.pdf");
        // a.pdf at the root and b.pdf in Docs are both listed, so the scan goes into subfolders.
        assertEquals(2, PDFActivity.fileListView.getAdapter().getItemCount());
        assertFalse(((TextView) row.findViewById(R.id.tvDate)).getText().toString().isEmpty());
        assertEquals(200, ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) row.findViewById(R.id.imgMain)).getDrawable()).getBitmap().getWidth());

        // the four bottom items each show their label, the selected first one its large one
        android.view.ViewGroup items = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.pdfBottomNavigation)).getChildAt(0);
        for (int i = 0; i < 4; i++) {
            // Only the selected first item is checked for its large label; the other three are
            // checked for their small one.
            assertEquals(View.VISIBLE, items.getChildAt(i).findViewById(i == 0 ? R.id.largeLabel : R.id.smallLabel).getVisibility());
        }

        // Opening a.pdf switches to the viewer. Pick then rescans storage, finds c.pdf written in
        // the meantime, and goes back to the list with the viewer hidden.
        row("a.pdf").performClick();
        writePdf(root, "c.pdf", "Gamma");
        menu(activity, R.id.pickFile);
        assertEquals(3, PDFActivity.fileListView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, PDFActivity.fileListView.getVisibility());
        assertEquals(View.GONE, PDFActivity.pdfView.getVisibility());
    }

    @Test
    public void opensRowAndShowsMetaInfo() {
        PDFActivity activity = start(null);
        row("b.pdf").performClick();
        assertEquals(View.VISIBLE, PDFActivity.pdfView.getVisibility());
        assertEquals(View.GONE, PDFActivity.fileListView.getVisibility());
        // The file has one page object, so the viewer counts one page.
        assertEquals(1, PDFActivity.pdfView.getPageCount());

        menu(activity, R.id.metaFile);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("meta_dialog");
        String text = ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
        // The message holds the title, the author and the creation date from the file's Info
        // dictionary.
        assertTrue(text, text.contains("Beta") && text.contains("Ann") && text.contains("D:20240102"));

        menu(activity, R.id.shareFile);
        assertShared(shadowOf(activity).getNextStartedActivity(), b);
        // with no app to take the PDF, the share says so
        shadowOf(app).checkActivities(true);
        menu(activity, R.id.shareFile);
        assertEquals("No App Available", ShadowToast.getTextOfLatestToast());
    }

    /** A share of the file: its FileProvider Uri, which the receiver may read. */
    private void assertShared(Intent share, File file) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FileProvider.getUriForFile(app, "com.C.Browser.fileprovider", file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void renamesDeletesAndShares() {
        PDFActivity activity = start(null);
        // The rename keeps the file in its folder and adds .pdf to the typed name, and the list
        // shows the new name.
        row("b.pdf").findViewById(R.id.imgEdit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edRename)).setText("renamed");
        dialog.findViewById(R.id.tvYes).performClick();
        assertTrue(new File(root, "Docs/renamed.pdf").exists());
        assertFalse(b.exists());
        assertNotNull(row("renamed.pdf"));

        row("a.pdf").findViewById(R.id.imgDelete).performClick();
        // tvNo leaves the file in place; tvYes deletes it and removes its row, leaving one item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertTrue(a.exists());
        row("a.pdf").findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertFalse(a.exists());
        assertNull(row("a.pdf"));
        assertEquals(1, PDFActivity.fileListView.getAdapter().getItemCount());

        row("renamed.pdf").findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertShared(share, new File(root, "Docs/renamed.pdf"));
    }

    @Test
    public void printsOpenDocumentUnderItsName() throws Exception {
        PDFActivity activity = start(null);
        final String[] jobName = new String[1];
        // A dynamic proxy answers for IPrintManager. It records the job name, the first argument
        // of print, and returns null for every other call; the PrintManager built around it
        // replaces the activity's own.
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) {
                        jobName[0] = (String) args[0];
                    }
                    return null;
                });
        activity.printManager = new PrintManager(activity, service, 0, 0);
        row("a.pdf").performClick();
        menu(activity, R.id.printFile);
        // The print job is named after the open file.
        assertEquals("a.pdf", jobName[0]);

        // The adapter writes the document itself as the print output.
        File out = new File(app.getCacheDir(), "print.pdf");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        final boolean[] done = new boolean[1];
        // onWrite is called directly, with no cancellation signal; the callback marks completion,
        // and equal bytes show the document is written out unchanged.
        new PdfPrintAdapter(activity, Uri.fromFile(a)).onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, null,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        done[0] = true;
                    }
                });
        // The descriptor is closed before the output file is read back.
        fd.close();
        assertTrue(done[0]);
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void opensDocumentFromUri() {
        PDFActivity activity = start(Uri.fromFile(a));
        assertEquals(View.VISIBLE, PDFActivity.pdfView.getVisibility());
        ShadowActivity shadow = shadowOf(activity);

        // A picker result that names the document already open is handled in place: no new
        // activity starts, documentUri stays the same, and the viewer still shows a.pdf.
        activity.documentPickerLauncher.launch("application/pdf");
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(a)));
        assertNull(shadow.getNextStartedActivity());
        assertEquals(Uri.fromFile(a), activity.documentUri);
        assertEquals("Alpha", PDFActivity.pdfView.getDocumentMeta().a);

        shadow.clickMenuItem(R.id.pdfOpen);
        // The pdfOpen menu item asks for content of type application/pdf; its result starts a
        // fresh PDFActivity, and building it replaces the static viewer's document with b.pdf.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(b)));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PDFActivity.class, next).setup();
        assertEquals("Beta", PDFActivity.pdfView.getDocumentMeta().a);
    }

    /** Answers the last permission request of the activity. */
    private static void answer(PDFActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storagePermissionResults() {
        // Built without a grant, so the screen asks for storage access; a denial shows the
        // file-opening error toast.
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class).setup().get();
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.file_opening_error), ShadowToast.getTextOfLatestToast());

        // Granted restarts the app: the process exits.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            answer(activity, PackageManager.PERMISSION_GRANTED);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void savePermissionResults() {
        PDFActivity activity = start(null);
        // fileToSave is set directly because the launcher's result acts on it; a denial shows the
        // failure toast and writes nothing to Downloads.
        activity.fileToSave = Uri.fromFile(a);
        activity.savePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.save_to_download_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.pdf").exists());

        activity = start(Uri.fromFile(a));
        // Save on an open document asks for write access; a grant copies it into the public
        // Downloads folder under the same name.
        shadowOf(activity).clickMenuItem(R.id.pdfSave);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(app.getString(R.string.save_to_download_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.pdf").exists());
    }

    @Test
    public void settingsToggleLauncherAliasAndReloadOnReturn() {
        PDFActivity activity = start(Uri.fromFile(a));
        // Switching to the list first means the viewer shown at the end comes from the return
        // handling.
        menu(activity, R.id.pickFile);
        shadowOf(activity).clickMenuItem(R.id.pdfSettings);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        CheckBoxPreference preference = (CheckBoxPreference) settings.findPreference("show_in_launcher");
        // The checkbox enables or disables this launcher alias component; each click flips both
        // the checkbox and the component's state.
        ComponentName alias = new ComponentName(settings, "com.gsnathan.pdfviewer.LauncherAlias");

        preference.performClick(settings.getPreferenceScreen());
        assertFalse(preference.isChecked());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(alias));
        preference.performClick(settings.getPreferenceScreen());
        assertTrue(preference.isChecked());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(alias));
        // A value that is no Boolean is refused.
        assertFalse(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, "yes"));

        // Back from the settings, the document opened with the screen shows again.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, PDFActivity.pdfView.getVisibility());
    }
}
