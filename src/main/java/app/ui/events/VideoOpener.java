/*
 * Ties the VideoFoundList base to a BrowserFragment. A data-change notice is forwarded to
 * host.refreshList(), and opening a video starts VideoPlayActivity from the fragment, with the url
 * and name as string extras.
 */
package app.ui.events;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Browsers.VideoPlayActivity;

import app.video.list.VideoFoundList;

public class VideoOpener extends VideoFoundList {
    final public BrowserFragment host;
    public VideoOpener(BrowserFragment host, Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.host = host;
    }

    @Override
    public void notifyDataChanged() {
        host.refreshList();
    }

    @Override
    public void openVideoPage(String url, String name) {
        // host.getActivity() serves as the context, so the fragment must be attached when this is
        // called.
        Intent myIntent = new Intent(host.getActivity(), VideoPlayActivity.class);
        myIntent.putExtra("url", url);
        myIntent.putExtra("name", name);
        host.startActivity(myIntent);
    }

}
