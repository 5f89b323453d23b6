/*
 * Serializable history entry holding its History table id, the page title and the URL.
 */
package app.history;

import java.io.Serializable;

public class HistoryItem implements Serializable {
    public int id;
    public String title;
    public String url;
}
