/*
 * Serializable holder for a list of DownloadItem entries, empty when constructed.
 */
package app.storage;

import app.video.list.model.DownloadItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadList implements Serializable {

    public List<DownloadItem> items = new ArrayList<>();
    public DownloadList() {
    }
}
