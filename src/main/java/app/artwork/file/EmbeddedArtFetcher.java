package app.artwork.file;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.images.Artwork;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Custom fetcher to extract cover art from file tags.
 */

public class EmbeddedArtFetcher implements DataFetcher<InputStream> {

	public final FileArtModel model;
	public FileInputStream currentStream;

	public EmbeddedArtFetcher(FileArtModel model) {
		this.model = model;
	}

	@Override
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}

	@Override
	public void cleanup() {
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
	public DataSource getDataSource() {
		return DataSource.LOCAL;
	}

	@Override
	public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
		// The retriever is released in the finally block whether extraction succeeds or throws.
		MediaMetadataRetriever meta = new MediaMetadataRetriever();
		try {
			// An exception from setDataSource is not caught here and propagates to the caller
			// instead of reaching callback.onLoadFailed.
			meta.setDataSource(model.path);
			byte[] cover = meta.getEmbeddedPicture();
			if(cover != null) {
				callback.onDataReady(new ByteArrayInputStream(cover));
			} else {
				try {
					// openArtStream may return null when nothing is found, and that null is passed
					// to callback.onDataReady as the data.
					callback.onDataReady(openArtStream(model.path));
				} catch(Exception ex2) {
					ex2.printStackTrace();
					callback.onLoadFailed(ex2);
				}
			}
		} finally {
			try {
				meta.release();
			} catch(Exception e) {
			}
		}
	}

	public final InputStream openArtStream(String path) throws FileNotFoundException {
		// Check if there is embedded art.
		try {
			MP3File audioFile = new MP3File(new File(path), MP3File.LOAD_ALL, false);
			// Any parse error is logged and the lookup falls through to the folder search below.
			if(audioFile.hasID3v2Tag()) {
				Artwork art = audioFile.getTag().getFirstArtwork();
				if(art != null) {
					byte[] rawArt = art.getBinaryData();
					return new ByteArrayInputStream(rawArt);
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
