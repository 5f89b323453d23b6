/*
 * Adapts the shared found-video list to WebWebActivity. Data changes refresh the video button, and
 * opening an item starts VideoPlayActivity with the item's url and name as extras.
 */
package app.browser.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoFoundList;

import com.C.Browser.Activity.WebWebActivity;
import com.C.Browser.Browsers.VideoPlayActivity;

public class WebVideoAdapter extends VideoFoundList {
    public final WebWebActivity webActivity;

    public WebVideoAdapter(WebWebActivity webWebActivity, Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.webActivity = webWebActivity;
    }

    @Override
    public void notifyDataChanged() {
        this.webActivity.updateVideoButton();
        // Each data change also hides foundVideosWindow, so that window closes whenever the list
        // changes, even while it is open.
        this.webActivity.foundVideosWindow.setVisibility(View.GONE);
    }

    @Override
    public void openVideoPage(String url, String name) {
        Intent intent = new Intent(this.webActivity.getApplicationContext(), VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        this.webActivity.startActivity(intent);
    }
}
