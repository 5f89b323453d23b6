/*
 * Tests WhatsAppActivity's paged media browser over two storage roots, the folder at the top of
 * external storage and the one under Android/media, plus the status viewer it opens and the back
 * press with ads enabled. write() creates small files under external storage. grid() waits for the
 * background scans, whose lists reach the grids through the main looper, by polling a page's
 * RecyclerView until both its adapter count and its laid-out children match. The pager holds nine
 * pages, and tests fetch their fragments from the adapter by index.
 */
package com.C.Browser.FileManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Activity.DownloadsActivityTest;
import com.C.Browser.BrowserMain;
import com.C.Browser.R;
import com.C.Browser.Status.WhatsappStatusView;

import app.gallery.ImageStatusFragment;
import app.gallery.StatusScanTask;
import app.gallery.VideoStatusFragment;
import app.status.media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** WhatsApp media: tabs over both folder locations, the viewer, back with ads on. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppMediaTest {

    /** Writes a small file under external storage. */
    static File write(String path, String text) throws Exception {
        // Parent folders are created first, because the media paths are several levels deep.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /** Idles the main thread until the grid shows the expected number of items (scan threads). */
    public static RecyclerView grid(View page, int expected) throws Exception {
        RecyclerView rv = page.findViewById(R.id.rvMain);
        // Keeps waiting while there is no adapter yet, or while its count or the number of
        // laid-out children differs from the expected one; 100 rounds of 20 ms give about two
        // seconds before the final assertion fails.
        for (int i = 0; i < 100 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() != expected || rv.getChildCount() != expected); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, rv.getAdapter().getItemCount());
        return rv;
    }

    @Test
    public void tabsShowTheirFolders() throws Exception {
        write("WhatsApp/Media/WhatsApp Images/a.jpg", "a");
        write("WhatsApp/Media/WhatsApp Images/b.jpg", "b");
        write("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/v.mp4", "v");
        write("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/n.opus", "n");
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        WhatsAppActivity.MediaPagerAdapter adapter = (WhatsAppActivity.MediaPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(9, adapter.getCount());
        // Page 0 lists a.jpg and b.jpg from the top-level folder, while page 1 lists v.mp4 from
        // the Android/media folder, so the tabs read from both locations.
        grid(adapter.getItem(0).getView(), 2);
        grid(adapter.getItem(1).getView(), 1);

        // a scan changes the grid's list only on the main thread, with the adapter's notice
        write("WhatsApp/Media/WhatsApp Images/c.jpg", "c");
        ImageStatusFragment images = (ImageStatusFragment) adapter.getItem(0);
        // run() is called on the test thread. The count is still 2 right after it, because the new
        // list reaches the adapter only when the main looper runs, and grid() then sees 3.
        new StatusScanTask(images, new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images")).run();
        assertEquals(2, images.adapter.getItemCount());
        grid(images.getView(), 3);

        // The voice-notes label moves the pager to the last page, index 8, a VideoStatusFragment
        // that lists n.opus.
        activity.findViewById(R.id.tvVoiceNotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, activity.viewPager.getCurrentItem());
        VideoStatusFragment notes = (VideoStatusFragment) adapter.getItem(8);
        grid(notes.getView(), 1);
        assertEquals("n.opus", notes.files.get(0).name);

        // A swipe from the first page to the second marks the Videos label.
        activity.viewPager.setCurrentItem(0, false);
        activity.viewPager.beginFakeDrag();
        activity.viewPager.fakeDragBy(-activity.viewPager.getWidth());
        activity.viewPager.endFakeDrag();
        // Both labels are checked, so a highlight left on the images label would also fail the
        // test.
        assertEquals(R.drawable.add_image, shadowOf(activity.findViewById(R.id.tvVideos).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.multiple, shadowOf(activity.findViewById(R.id.tvImages).getBackground()).getCreatedFromResId());
    }

    @Test
    public void recreatedPagesKeepTheirFolders() throws Exception {
        write("WhatsApp/Media/WhatsApp Images/a.jpg", "a");
        ActivityController<WhatsAppActivity> screen = Robolectric.buildActivity(WhatsAppActivity.class).setup();
        // After recreate, the first page comes back from the fragment manager with its media path
        // kept, and it still lists the one image written to the top-level folder.
        screen.recreate();
        Fragment first = screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images", ((ImageStatusFragment) first).mediaPath);
        grid(first.getView(), 1);
    }

    @Test
    public void openShareAndSaveAnItem() throws Exception {
        DownloadsActivityTest.clearFileProviderCache();
        File image = write("WhatsApp/Media/WhatsApp Images/a.jpg", "image bytes");
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        ImageStatusFragment page = (ImageStatusFragment) ((WhatsAppActivity.MediaPagerAdapter) activity.viewPager.getAdapter()).getItem(0);
        // Clicking the cell's RL view starts the viewer with the "From" extra that the page sets.
        grid(page.getView(), 1).getChildAt(0).findViewById(R.id.RL).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("Clint", open.getStringExtra("From"));

        WhatsappStatusView viewer = Robolectric.buildActivity(WhatsappStatusView.class, open).setup().get();
        // For a .jpg the viewer shows the image view and hides the video view.
        assertEquals(image.getAbsolutePath(), viewer.statusItem.path);
        assertEquals(View.VISIBLE, viewer.imageView.getVisibility());
        assertEquals(View.GONE, viewer.videoView.getVisibility());

        // Share wraps a send intent of type image/jpg in a chooser. The stream is the file's
        // FileProvider Uri, and the read-grant flag lets the receiving app open it.
        viewer.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertEquals(FileProvider.getUriForFile(viewer, "com.C.Browser.fileprovider", image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        viewer.findViewById(R.id.btnSave).performClick();
        // Save copies the file byte for byte to CBrowser under external storage, keeping its name.
        File saved = new File(Environment.getExternalStorageDirectory(), "CBrowser/a.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void viewerPlaysAVideo() throws Exception {
        File video = write("WhatsApp/Media/WhatsApp Video/v.mp4", "video");
        // The viewer can also be opened with a MediaItem in the "data" extra; for an .mp4 it hides
        // the image and plays the file's Uri in the video view.
        Intent open = new Intent().putExtra("data", new MediaItem(video, video.getName(), video.getPath()));
        WhatsappStatusView viewer = Robolectric.buildActivity(WhatsappStatusView.class, open).setup().get();
        assertEquals(View.GONE, viewer.imageView.getVisibility());
        assertEquals(Uri.fromFile(video).toString(), shadowOf(viewer.videoView).getVideoURIString());
        assertTrue(viewer.videoView.isPlaying());
    }

    @Test
    public void backWithAdsOnCloses() {
        // Set on the app instance before the screen is built, so the screen starts with ads on;
        // back then finishes it and leaves the static interstitial field null.
        BrowserMain.instance.adsEnabled = true;
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertNull(WhatsAppActivity.interstitialAd);
        assertTrue(activity.isFinishing());
    }
}
