/*
 * Runs Glide loads under Robolectric with native graphics and checks the centre colour of the
 * bitmap that ends up in one ImageView. The loads cover embedded ID3 artwork, a cover.jpg beside
 * the song, remote artwork from a LocalServer, and a saved custom thumbnail that replaces the
 * remote one. It also checks that BlurTransformation halves the size and softens a black-white
 * edge, and that storing a time under "artist_signatures" changes ImageLoader's signature.
 * tearDown resets Glide and the two preference singletons between tests.
 */
package app.image;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.C.Browser.BrowserMain;
import com.C.Browser.LocalServer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.model.ImageModel;
import app.model.ImageSpec;
import app.util.ThumbnailPreferences;

/** Cover art, remote and custom artwork, blur and cache signatures through Glide. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh activity, view and
     * cache directory handle.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ImageView view = new ImageView(activity);
    final File dir = activity.getCacheDir();

    {
        // Setting the view as the activity's content attaches it to a window and gives it a layout
        // size.
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        // Both singletons are cleared so the next test does not reuse preferences built for an
        // earlier test's activity.
        ThumbnailPreferences.instance = null;
        app.util.ArtistSignatureStore.instance = null;
    }

    static byte[] image(int rgb, String format) throws Exception {
        // A 40 by 20 image filled with one RGB colour; ImageIO encodes it in the named format, and
        // the tests use both "png" and "jpg".
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** An MP3 of silent MPEG-1 layer III frames. */
    static File mp3(File dir, String name) throws Exception {
        // Twenty frames of 417 bytes each; every frame starts with the same four header bytes and
        // is zero after them.
        byte[] data = new byte[417 * 20];
        for (int i = 0; i < data.length; i += 417) {
            data[i] = (byte) 0xFF; data[i + 1] = (byte) 0xFB; data[i + 2] = (byte) 0x90; data[i + 3] = 0x44;
        }
        // The directory is created first because each test puts its song in its own subfolder of
        // the cache.
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), data);
        return f;
    }

    int shownColour() throws Exception {
        // Glide delivers asynchronously, so this waits for a drawable to appear. The centre pixel
        // is enough because each test image is a single colour.
        LocalServer.waitFor(() -> view.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void embeddedCoverArtLoadsIntoImageView() throws Exception {
        File song = mp3(new File(dir, "tagged"), "song.mp3");
        File png = new File(dir, "art.png");
        Files.write(png.toPath(), image(0xFF0000, "png"));
        MP3File mp3 = new MP3File(song);
        ID3v24Tag tag = new ID3v24Tag();
        // The red PNG becomes the tag's artwork, and commit writes the tag into the song, so the
        // load below shows red only if it reads the tag.
        tag.setField(ArtworkFactory.createArtworkFromFile(png));
        mp3.setID3v2Tag(tag);
        mp3.commit();

        BitmapLoader.loadBitmap(Glide.with(activity), new ImageSpec(song.getPath(), 0), true).into(view);
        assertEquals(Color.RED, shownColour());
    }

    @Test
    public void coverJpgBesideTheFileLoads() throws Exception {
        File song = mp3(new File(dir, "album"), "song.mp3");
        Files.write(new File(song.getParentFile(), "cover.jpg").toPath(), image(0x0000FF, "jpg"));

        // The same loader call as the tagged test, but this song has no tag, so the blue image can
        // only come from cover.jpg in its folder.
        BitmapLoader.loadBitmap(Glide.with(activity), new ImageSpec(song.getPath(), 0), true).into(view);
        int colour = shownColour();
        // JPEG compression shifts pure blue slightly, so the check uses ranges instead of an exact
        // colour.
        assertTrue(Color.blue(colour) > 200 && Color.red(colour) < 50);
    }

    @Test
    public void remoteArtworkIsFetchedUnlessACustomThumbnailIsSaved() throws Exception {
        LocalServer server = new LocalServer();
        server.body = image(0x00FF00, "png");
        ImageModel model = new ImageModel(server.url() + "/artist/cover");
        // No custom thumbnail is saved yet, so this first load fetches the green image from the
        // server, which records the request path.
        new ImageLoader.ImageRequestBuilder(new ImageLoader.ImageLoadParams(Glide.with(activity), model), activity)
                .asBitmap().into(view);
        assertEquals(Color.GREEN, shownColour());
        assertEquals("/artist/cover", server.requests.get(0));

        File thumb = ThumbnailPreferences.getThumbnailFile(model);
        thumb.getParentFile().mkdirs();
        // A red thumbnail is written to the file ThumbnailPreferences gives for this model, and
        // the next line sets the model's preference key to true.
        Files.write(thumb.toPath(), image(0xFF0000, "png"));
        ThumbnailPreferences.instance.preferences.edit().putBoolean(ThumbnailPreferences.getPreferenceKey(model), true).commit();
        // Clearing the drawable makes shownColour wait for the new load instead of returning the
        // old green bitmap at once.
        view.setImageDrawable(null);
        new ImageLoader.ImageRequestBuilder(new ImageLoader.ImageLoadParams(Glide.with(activity), model), activity)
                .asDrawable().into(view);
        assertEquals(Color.RED, shownColour());
        // The request count is still one, so the second load did not go to the server.
        assertEquals(1, server.requests.size());
        server.server.stop(0);
    }

    /** Robolectric's RenderScript does nothing; without an application context it fails, so the stack blur runs. */
    @Test
    public void blurDownsamplesAndBlurs() {
        Bitmap source = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        // The left half is black and the right half white, so the only edge is at x 200.
        for (int x = 200; x < 400; x++) for (int y = 0; y < 400; y++) source.setPixel(x, y, Color.WHITE);

        Bitmap blurred = new BlurTransformation(new BlurTransformation.BlurConfig(new ContextWrapper(activity) {
            @Override
            public Context getApplicationContext() {
                return null;
            }
        }))
                .transform(new BitmapPoolAdapter(), source, 400, 400);
        // A 200 px output from a 400 px source means the image was downsampled by two, which moves
        // the edge to x 100. Pixel 99 sits next to the edge and should fall strictly between black
        // and white.
        assertEquals(200, blurred.getWidth());
        int edge = Color.red(blurred.getPixel(99, 100));
        assertTrue("edge " + edge, edge > 0 && edge < 255);
        // Pixel 10 is far from the edge and stays pure black, so the blur only reaches nearby
        // pixels.
        assertEquals(0, Color.red(blurred.getPixel(10, 100)));
    }

    @Test
    public void newSignatureTimeChangesTheCacheKey() {
        ImageModel model = new ImageModel("http://127.0.0.1/a");
        // The same model and arguments give equal signatures while nothing is stored. Once 123 is
        // stored under the model's URI in "artist_signatures", the signature is different.
        Object before = ImageLoader.getSignature(model, false, 0);
        assertEquals(before, ImageLoader.getSignature(model, false, 0));
        BrowserMain.appContext.getSharedPreferences("artist_signatures", 0).edit().putLong(model.getUri(), 123).commit();
        assertNotEquals(before, ImageLoader.getSignature(model, false, 0));
    }
}
