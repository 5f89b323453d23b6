/*
 * Accepts a file when its bare name, without the directory part, fully matches one of the Patterns
 * in the list given to the constructor.
 */
package app.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class FileNameFilter implements FileFilter {

    public final ArrayList patterns;

    @Override
    public final boolean accept(File pathname) {
        boolean matched;
        Iterator it = this.patterns.iterator();
        while (true) {
            // With an empty list the loop ends here at once, so no file is accepted.
            if (!it.hasNext()) {
                matched = false;
                break;
            } else if (((Pattern) it.next()).matcher(pathname.getName()).matches()) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    public FileNameFilter(ArrayList mediaPattern) {
        this.patterns = mediaPattern;
    }
}
