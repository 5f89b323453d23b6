/*
 * Checks the status screen end to end. Files written into the scanned folder should show up as
 * grid rows under the Images and Videos tabs. A rescan should reach the image grid only through
 * the main thread. Tapping a video row should open a viewer with that file's MediaItem. The save
 * button should copy the file byte for byte into external storage.
 */
package com.C.Browser.Status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.FileManager.WhatsAppMediaTest;
import com.C.Browser.R;
import com.google.android.material.tabs.TabLayout;

import app.status.media.MediaItem;
import app.status.media.ScanImagesTask;
import app.status.media.StatusImageFragment;
import app.status.media.StatusVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Status saver: .Statuses images and videos in their tabs, open and save one. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /** Writes a file into the .Statuses folder the fragments scan. */
    static File status(String name) throws Exception {
        // The video file is written here too and the video tab still lists it, so both fragments
        // read this one folder.
        File file = new File(StatusImageFragment.primaryDir, name);
        file.getParentFile().mkdirs();
        // Each file's content is its own name, so files differ and the saved copy can be compared
        // against its source.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void statusTabsOpenAndSave() throws Exception {
        status("a.jpg");
        File video = status("b.mp4");
        // c.txt is neither image nor video; each tab expecting one row shows it is left out.
        status("c.txt");
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", tabs.getTabAt(1).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        StatusImageFragment images = (StatusImageFragment) pages.getItem(0);
        StatusVideoFragment videos = (StatusVideoFragment) pages.getItem(1);
        WhatsAppMediaTest.grid(images.getView(), 1);
        // Of the three files only a.jpg is an image, so it is the first and only item.
        assertEquals("a.jpg", images.items.get(0).name);
        // a scan changes the grid's list only on the main thread, with the adapter's notice
        status("d.jpg");
        // The scan is run directly on the test thread. Right after it, the adapter still counts 1,
        // and only the grid check that follows expects 2 rows including d.jpg.
        new ScanImagesTask(images, StatusImageFragment.primaryDir).run();
        assertEquals(1, images.adapter.getItemCount());
        WhatsAppMediaTest.grid(images.getView(), 2);
        RecyclerView grid = WhatsAppMediaTest.grid(videos.getView(), 1);

        // Clicking a row's RL container starts the viewer, with the MediaItem passed as a
        // Serializable extra under "data".
        grid.getChildAt(0).findViewById(R.id.RL).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(video.getPath(), ((MediaItem) open.getSerializableExtra("data")).path);

        grid.getChildAt(0).findViewById(R.id.btn_save_to_Gallery).performClick();
        // Saving copies the file under its own name into CBrowser under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "CBrowser/b.mp4");
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved.toPath()));
    }
}
