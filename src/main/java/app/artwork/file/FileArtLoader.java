/*
 * Maps a FileArtModel to a Glide load whose cache key is the file path and whose data comes from
 * an EmbeddedArtFetcher for that model; the factory builds a new loader each time Glide asks for
 * one.
 */
package app.artwork.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Model loader for fetching cover art associated with a local file on the device.
 */

public class FileArtLoader implements ModelLoader<FileArtModel, InputStream> {

	@Override
	public LoadData<InputStream> buildLoadData(FileArtModel source, int width, int height, Options options) {
		// The key uses only the path, so the requested width, height and options never change
		// which cached entry is used.
		return new LoadData<>(new ObjectKey(source.path), new EmbeddedArtFetcher(source));
	}

	@Override
	public boolean handles(FileArtModel model) {
		// Every model is accepted, so Glide never skips this loader for a FileArtModel.
		return true;
	}

	public static class Factory implements ModelLoaderFactory<FileArtModel, InputStream> {

		@Override
		public void teardown() {

		}

		@Override
		public ModelLoader<FileArtModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new FileArtLoader();
		}

	}

}
