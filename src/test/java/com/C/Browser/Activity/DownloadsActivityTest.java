/*
 * Tests the download flow across WebWebActivity, DownloadsActivity, DownloadProcessActivity and
 * the DownloadManager service, against a local HttpServer and files in a CBrowser folder under
 * Robolectric's external storage. Each test seeds the queue and the completed list through
 * DownloadStore and CompletedStore, then opens a screen. Where a download should start, the test
 * takes the service intent the app last started, runs DownloadManager on it by hand and joins the
 * worker thread. Helpers lay out lists so their rows exist, pick popup menu items and confirm the
 * latest dialog. After each test the manager's static listeners are cleared and the server is
 * stopped.
 */
package com.C.Browser.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.Browsers.DownloadManager;
import com.C.Browser.R;
import com.sun.net.httpserver.HttpServer;

import app.storage.CompletedStore;
import app.storage.DownloadStore;
import app.video.list.model.DownloadItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    /**
     * Created and started anew in serve for each test, then stopped in stop.
     */
    HttpServer server;
    /**
     * The server's address with its chosen port; item appends paths to it.
     */
    String base;
    /**
     * Context for the stores and the place where started services are recorded, read once the
     * test's application exists.
     */
    BrowserMain app;
    /**
     * Folder where downloads are written and completed names are looked for on disk.
     */
    File dir;

    /** FileProvider keeps the roots of the first test's folder in a static cache: each test starts it anew. */
    public static void clearFileProviderCache() throws Exception {
        // Reaches the private static cache by its field name, so getDeclaredField throws if the
        // FileProvider in use names it otherwise.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void serve() throws Exception {
        app = BrowserMain.instance;
        // Robolectric's public folders and FileProvider's external-path root lie apart: join them
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        clearFileProviderCache();
        // Resolved after the join above, so the folder lies under the external storage root.
        dir = Environment.getExternalStoragePublicDirectory("CBrowser");
        // "/slow/..." sends 4000 bytes in three parts over 2.4 s, "/missing" answers 404, others 3000 bytes at once
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request path alone chooses the answer.
            boolean slow = ex.getRequestURI().getPath().startsWith("/slow");
            if (ex.getRequestURI().getPath().equals("/missing")) {
                // A length of -1 sends the 404 with headers only and no body.
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, slow ? 4000 : 3000);
                try (OutputStream out = ex.getResponseBody()) {
                    for (int i = 0; i < (slow ? 3 : 1); i++) {
                        // Worked through: a slow answer writes 1000, then 1000, then 2000 bytes,
                        // 4000 in all as declared; any other path writes one part of 3000.
                        out.write(new byte[i == 2 || !slow ? 2000 + (slow ? 0 : 1000) : 1000]);
                        out.flush();
                        // Sleeps only between parts, twice for 1.2 s, so a slow download stays
                        // running long enough to show a speed and be stopped.
                        if (slow && i < 2) Thread.sleep(1200);
                    }
                } catch (InterruptedException | java.io.IOException ignored) {
                }
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Made after the root is set, so the test files below land in the folder the app reads.
        dir.mkdirs();
    }

    @After
    public void stop() {
        DownloadManager.prepare();
        // Clearing the static listeners leaves no screen from this test reachable by the next
        // test's service.
        DownloadManager.downloadCallback = null;
        DownloadManager.downloadListener = null;
        server.stop(0);
    }

    /**
     * Queue entry of type mp4 linked to the local server; size is a string, so "unknown" fits as
     * well as a byte count.
     */
    DownloadItem item(String name, String path, String size) {
        DownloadItem d = new DownloadItem();
        d.name = name;
        d.type = "mp4";
        d.link = base + path;
        d.size = size;
        return d;
    }

    /**
     * Saves a new store holding only these items, in order, so the first becomes the head of the
     * queue.
     */
    void queue(DownloadItem... items) {
        DownloadStore store = new DownloadStore();
        Collections.addAll(store.downloads, items);
        store.save(app);
    }

    /**
     * Each name gets an empty file in dir and an entry in the list, so a check on disk finds it;
     * the list keeps the given order.
     */
    void completed(String... names) throws Exception {
        CompletedStore store = new CompletedStore();
        for (String n : names) {
            new FileOutputStream(new File(dir, n)).close();
            store.names.add(n);
        }
        store.save(app);
    }

    /** Runs the service on the intent the app last started, as Android would, and waits for its end. */
    static void runService(Context from) throws Exception {
        // Reads the intent from the application's record, so a start from any screen is found; the
        // assert fails when the last start was another service.
        Intent intent = shadowOf(BrowserMain.instance).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);
        // The worker field is read after startCommand; join waits at most 5 seconds, so a stuck
        // download fails later assertions rather than hanging.
        DownloadManager.worker.join(5000);
        // Runs what the worker posted to the main thread, such as list and count updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list so rows exist; index counts children, which matches adapter
     * positions only for rows shown from the top.
     */
    static View row(DownloadsActivity a, int listId, int index) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(index);
    }

    /**
     * Clicks the row's menu button, then calls the popup's listener directly with the chosen item,
     * as a touch on that item would.
     */
    static void menu(View row, int menuId, int itemId) {
        row.findViewById(menuId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With null the dialog is confirmed unchanged, as for deletes; otherwise the text goes into
     * the dialog's own view, cast to EditText.
     */
    static void confirm(String newName) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (newName != null) ((EditText) shadowOf(d).getView()).setText(newName);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foundVideoIsQueuedDownloadedAndCompleted() throws Exception {
        // The Ads extra is passed as the home screen's browser button passes it.
        WebWebActivity web = Robolectric.buildActivity(WebWebActivity.class, new Intent().putExtra("Ads", "true")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With My clip.mp4 already on disk, the title My: clip is expected to be saved as My clip
        // 1: the colon is dropped and a number added.
        new FileOutputStream(new File(dir, "My clip.mp4")).close();
        web.videoAdapter.addVideo("3000", "mp4", base + "/clip.mp4", "My: clip", base, false, "example.com", false);
        shadowOf(Looper.getMainLooper()).idle();
        web.videosFoundHud.performClick();
        RecyclerView rv = web.findViewById(R.id.videoList);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 600);
        rv.getChildAt(0).findViewById(R.id.videoFoundDownload).performClick();
        // the storage permission is asked first; the download goes on once it is granted
        assertEquals(0, DownloadStore.load(app).downloads.size());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web.onRequestPermissionsResult(shadowOf(web).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("My clip 1", DownloadStore.load(app).first().name);
        // Queuing the video takes it out of the found list.
        assertEquals(0, web.videoAdapter.getVideoCount());
        Intent shown = shadowOf(web).getNextStartedActivity();
        assertEquals(DownloadProcessActivity.class.getName(), shown.getComponent().getClassName());
        // The process screen is built before the service runs, so it has to follow the progress
        // while the download runs.
        DownloadProcessActivity process = Robolectric.buildActivity(DownloadProcessActivity.class, shown).setup().get();

        runService(web);
        // The file holds all 3000 bytes the server sent for a path that is not slow.
        assertEquals(3000, new File(dir, "My clip 1.mp4").length());
        assertTrue(DownloadStore.load(app).downloads.isEmpty());
        assertEquals(Collections.singletonList("My clip 1.mp4"), CompletedStore.load(app).names);
        // Advancing the clock one second lets delayed updates on the process screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Download Completed", text(process.getWindow().getDecorView(), R.id.tvTitle));
        // 3000 bytes shown as 3.00 kB, so kB here counts 1000 bytes.
        assertEquals("My clip 1.mp4 (3.00 kB)", text(process.getWindow().getDecorView(), R.id.tvSize));
        assertEquals(100, process.progressBar.getProgress());
        process.findViewById(R.id.tvPlay).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(process).getNextStartedActivity().getAction());

        // a name the queue takes is checked on disk too
        new FileOutputStream(new File(dir, "x.mp4")).close();
        new FileOutputStream(new File(dir, "x 2.mp4")).close();
        DownloadStore store = new DownloadStore();
        store.downloads.add(item("x 1", "/x", "1"));
        // Worked through: x.mp4 and x 2.mp4 are on disk and x 1 is in the queue, so numbers 1 and
        // 2 are taken and the next free name is x 3.
        assertEquals("x 3", store.uniqueFileName("x", "mp4"));
    }

    @Test
    public void listsCountsStartSpeedStopAndFinish() throws Exception {
        // The slow item is queued first so the head runs long enough to be measured and then
        // stopped.
        queue(item("slow", "/slow", "4000"), item("next", "/next", "3000"));
        completed("old.mp4");
        ActivityController<DownloadsActivity> screen = Robolectric.buildActivity(DownloadsActivity.class).setup();
        DownloadsActivity a = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tvDownloading));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tvDownloads));
        assertEquals("slow", text(row(a, R.id.rvDownloading, 0), R.id.downloadVideoName));
        assertEquals("old", text(row(a, R.id.rvDownloads, 0), R.id.downloadCompletedName));

        a.playStopButton.performClick();
        assertEquals("Stop Download", a.playStopButton.getText().toString());
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("slow", intent.getStringExtra("name"));
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);
        // Waits up to 300 times 10 ms, three seconds, for the first bytes to give a speed.
        for (int i = 0; i < 300 && DownloadManager.getSpeed() == 0; i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("0 B/s", a.speedText.getText().toString());
        // The time left is shown as whole seconds, such as 2s.
        assertTrue(a.remainingText.getText().toString().matches("\\d+s"));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DownloadManager.class);
        // With DownloadManager listed as running, the same button is expected to stop the download
        // rather than start one.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        a.playStopButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DownloadManager.worker);
        assertEquals("Start Download", a.playStopButton.getText().toString());
        assertEquals("0 B/s", a.speedText.getText().toString());

        // the head, fetched again, finishes: it moves to the completed list once, and the next one starts
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        // inProgress is the queue the screen shows, so changing the head's link here changes what
        // the service fetches.
        a.inProgress.get(0).link = base + "/fast";
        a.playStopButton.performClick();
        // a rename dialog open on the next row closes when the head finishes
        menu(row(a, R.id.rvDownloading, 1), R.id.download_progress_menu, R.id.download_progress_rename);
        // Runs the service started by the click two lines up.
        runService(a);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The newly finished name goes before the older one in the completed list.
        assertEquals(java.util.Arrays.asList("slow.mp4", "old.mp4"), CompletedStore.load(app).names);
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tvDownloads));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tvDownloading));
        // The next queued item is started by itself once the head ends.
        assertEquals("next", shadowOf(app).getNextStartedService().getStringExtra("name"));
        // the speed loop ends with the screen
        screen.pause().stop().destroy();
        // After destroy no speedUpdater run is left waiting on the handler.
        assertFalse(a.handler.hasCallbacks(a.speedUpdater));
    }

    @Test
    public void completedRowPlayRenameShareDeleteAndClearAll() throws Exception {
        // Saved in this order, so the first row shows b.mp4.
        completed("b.mp4", "a.mp4");
        DownloadsActivity a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        View first = row(a, R.id.rvDownloads, 0);
        first.findViewById(R.id.downloadThumnail).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The file is passed as a content URI under the app's fileprovider authority and the
        // app_folder root, not as a file path.
        assertEquals("content://com.C.Browser.fileprovider/app_folder/b.mp4", play.getData().toString());

        menu(first, R.id.download_menu, R.id.download_rename);
        // Only the base name is entered; the .mp4 extension is kept.
        confirm("c");
        assertTrue(new File(dir, "c.mp4").exists());
        assertEquals("c.mp4", a.completedFiles.get(0));

        menu(row(a, R.id.rvDownloads, 0), R.id.download_menu, R.id.download_share);
        // The started activity is a chooser, and the share intent itself rides in EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.C.Browser.fileprovider/app_folder/c.mp4", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        menu(row(a, R.id.rvDownloads, 0), R.id.download_menu, R.id.download_delete);
        confirm(null);
        // Deleting the renamed c.mp4 leaves only a.mp4 stored.
        assertEquals(Collections.singletonList("a.mp4"), CompletedStore.load(app).names);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tvDownloads));

        // a file deleted elsewhere leaves the list when its row is bound again
        new File(dir, "a.mp4").delete();
        // Rebinding the row is what checks the file; its absence on disk removes the name from the
        // store.
        a.completedList.getAdapter().notifyDataSetChanged();
        row(a, R.id.rvDownloads, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CompletedStore.load(app).names.isEmpty());
        // The clear-all button hides once the completed list is empty.
        assertEquals(View.GONE, a.deleteButton.getVisibility());

        completed("d.mp4");
        // A new screen is opened so it reads the list that now holds d.mp4.
        a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        a.deleteButton.performClick();
        confirm(null);
        assertTrue(CompletedStore.load(app).names.isEmpty());
        assertEquals(View.GONE, a.deleteButton.getVisibility());
    }

    @Test
    public void pendingRowRenameAndDeleteStartsNext() throws Exception {
        queue(item("head", "/h", "3000"), item("tail", "/t", "unknown"));
        DownloadsActivity a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        // an item of unknown size shows the bytes on disk without a total
        assertEquals("0kB", text(row(a, R.id.rvDownloading, 1), R.id.downloadProgressText));

        menu(row(a, R.id.rvDownloading, 1), R.id.download_progress_menu, R.id.download_progress_rename);
        confirm("renamed");
        assertEquals("renamed", DownloadStore.load(app).downloads.get(1).name);

        // Deleting the head makes the item behind it, now renamed, the one started.
        menu(row(a, R.id.rvDownloading, 0), R.id.download_progress_menu, R.id.download_progress_delete);
        confirm(null);
        assertEquals(1, DownloadStore.load(app).downloads.size());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tvDownloading));
        assertEquals("renamed", shadowOf(app).getNextStartedService().getStringExtra("name"));
    }

    @Test
    public void processScreenShowsFailureAndServiceErrorMovesHeadOn() throws Exception {
        // Opened with an item that was never fetched and whose size is unknown, the process screen
        // is expected to report failure and offer Retry, which closes it.
        DownloadItem unknown = item("clip", "/clip", "unknown");
        DownloadProcessActivity p = Robolectric.buildActivity(DownloadProcessActivity.class,
                new Intent().putExtra("video", unknown)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Failed", text(p.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("Retry", text(p.getWindow().getDecorView(), R.id.tvPlay));
        assertTrue(p.downloadFailed);
        p.findViewById(R.id.tvPlay).performClick();
        assertTrue(p.isFinishing());

        // a failed fetch goes the same way as a finished one, and the queue goes on
        queue(item("bad", "/missing", "10"), item("good", "/g", "3000"));
        DownloadsActivity a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        // startDownload is called directly rather than through the button.
        a.startDownload();
        runService(a);
        // The failed item is still moved to the completed list under its name.
        assertEquals(Collections.singletonList("bad.mp4"), CompletedStore.load(app).names);
        assertEquals("good", shadowOf(app).getNextStartedService().getStringExtra("name"));
    }
}
