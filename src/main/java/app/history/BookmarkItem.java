/*
 * Serializable bookmark record holding a display name and a URL.
 */
package app.history;

import java.io.Serializable;

public class BookmarkItem implements Serializable {
    public String name;
    public String url;
}
