package app.artwork.file;

/**
 * Tuple to allow unique references to a file path on the device.
 */

public class FileArtModel {

	public final String path;

	/**
	 * The path is stored as given, with no null or existence check.
	 */
	public FileArtModel(String path) {
		this.path = path;
	}

}
