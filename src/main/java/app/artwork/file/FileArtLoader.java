package app.artwork.file;

import h.f.a.o.o_2;
import h.f.a.o.v.n_2;
import h.f.a.o.v.r_2;

import java.io.InputStream;

/**
 * Model loader for fetching cover art associated with a local file on the device.
 */

public class FileArtLoader implements n_2<FileArtModel, InputStream> {

	@Override
	public a b(FileArtModel source, int width, int height, o_2 options) {
		// The file path alone forms the cache signature, so the cache is not refreshed when the
		// file's contents change.
		return new a<>(new h.f.a.t.c(source.path), new EmbeddedArtFetcher(source));
	}

	@Override
	public boolean a(FileArtModel storageFileArtModel) {
		// Every file model is accepted.
		return true;
	}

	public static class Factory implements h.f.a.o.v.o_2<FileArtModel, InputStream> {

		@Override
		public void a() {

		}

		@Override
		public n_2<FileArtModel, InputStream> c(r_2 multiFactory) {
			return new FileArtLoader();
		}

	}

}
