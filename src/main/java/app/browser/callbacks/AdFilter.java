/*
 * Tests a URL against a serializable list of substring patterns.
 */
package app.browser.callbacks;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdFilter implements Serializable {
    public List<String> filters = new ArrayList<String>();

    public boolean matchesFilter(String url) {
        for (String filter : this.filters) {
            // Every "||" becomes "//" before the substring test, so pattern "||adhost" matches a
            // URL holding "//adhost"; an empty list gives false.
            if (!url.contains(filter.replace("||", "//"))) continue;
            Log.d("VDDebug", "checkThroughFilters: " + filter + " " + url);
            return true;
        }
        return false;
    }
}
