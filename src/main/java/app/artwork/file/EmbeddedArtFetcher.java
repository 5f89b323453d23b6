package app.artwork.file;

import android.media.MediaMetadataRetriever;

import h.f.a.g_2;
import h.f.a.o.t.d;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Custom fetcher to extract cover art from file tags.
 */

public class EmbeddedArtFetcher implements d<InputStream> {

	public final FileArtModel model;
	public FileInputStream currentStream;

	public EmbeddedArtFetcher(FileArtModel model) {
		this.model = model;
	}

	@Override
	public Class<InputStream> a() {
		return InputStream.class;
	}

	@Override
	public void b() {
		// Only a stream opened from a cover file is tracked; byte-array streams need no closing.
		if(currentStream != null) {
			try {
				currentStream.close();
			} catch(Exception e) {

			}
		}
	}

	@Override
	public void cancel() {

	}

	@Override
	public h.f.a.o.a e() {
		return h.f.a.o.a.LOCAL;
	}

	@Override
	public void f(g_2 priority, a<? super InputStream> callback) {
		// The retriever is released in the finally block whether extraction succeeds or throws.
		MediaMetadataRetriever meta = new MediaMetadataRetriever();
		try {
			// An exception from setDataSource is not caught here and propagates to the caller
			// instead of reaching callback.c.
			meta.setDataSource(model.path);
			byte[] cover = meta.getEmbeddedPicture();
			if(cover != null) {
				callback.d(new ByteArrayInputStream(cover));
			} else {
				try {
					// openArtStream may return null when nothing is found, and that null is passed
					// to callback.d as the data.
					callback.d(openArtStream(model.path));
				} catch(Exception ex2) {
					ex2.printStackTrace();
					callback.c(ex2);
				}
			}
		} finally {
			meta.release();
		}
	}

	public final InputStream openArtStream(String path) throws FileNotFoundException {
		// Check if there is embedded art.
		try {
			p.b.a.i.c audioFile = new p.b.a.i.c(new File(path), 14, false);
			// Any parse error is logged and the lookup falls through to the folder search below.
			if(audioFile.e != null) {
				p.b.c.u.b art = audioFile.c.d();
				if(art != null) {
					byte[] rawArt = art.a();
					ByteArrayInputStream bais = new ByteArrayInputStream(rawArt);
					return bais;
				}
			}
		} catch(Exception x) {
			x.printStackTrace();
		}

		// No embedded art so search enclosing directory for known cover art file names.
		File songFolder = new File(path).getParentFile();
		// Names are tried in array order and the first existing file wins, so every jpg is
		// preferred over every png.
		for(String coverName : COVER_FILE_NAMES) {
			File coverFile = new File(songFolder, coverName);
			if(coverFile.exists()) {
				currentStream = new FileInputStream(coverFile);
				return currentStream;
			}
		}
		return null;
	}

	public static final String[] COVER_FILE_NAMES = new String[]{
			"cover.jpg", "album.jpg", "folder.jpg",
			"cover.png", "album.png", "folder.png"
	};

}
