/*
 * Adds the app's artwork support to Glide's registry. FileArtModel and ArtworkKey models each get
 * a loader that produces an InputStream, and decoded Bitmaps can be transcoded into BitmapHolder.
 * Builder options stay at Glide's defaults.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import app.artwork.bitmap.BitmapHolder;
import app.artwork.bitmap.BitmapTranscoder;
import app.artwork.file.FileArtLoader;
import app.artwork.file.FileArtModel;
import app.artwork.source.ArtworkKey;
import app.artwork.source.ArtworkLoader;

import java.io.InputStream;

/**
 * Registers the app's loaders and transcoder with Glide; the manifest names it (meta-data "GlideModule").
 */
public class ArtworkGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append places these loaders after any Glide already has for the same model and data
        // classes, so they are tried last.
        registry.append(FileArtModel.class, InputStream.class, new FileArtLoader.Factory());
        registry.append(ArtworkKey.class, InputStream.class, new ArtworkLoader.Factory(context));
        registry.register(Bitmap.class, BitmapHolder.class, new BitmapTranscoder());
    }
}
