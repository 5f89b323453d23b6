/*
 * Orders File objects by last-modified time, oldest first. The constructor ignores its activity
 * argument, and a non-File argument throws ClassCastException.
 */
package app.gallery;

import com.C.Browser.FileManager.DataActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    public FileDateComparator(DataActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        long time = ((File) o1).lastModified();
        long time2 = ((File) o2).lastModified();
        return Long.compare(time, time2);
    }
}
