/*
 * Adapts the shared found-video list to ActivityWebviewTop. Every data change refreshes that
 * activity's video button, and opening an item starts VideoPlayActivity with the item's url and
 * name as extras.
 */
package app.browser.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoFoundList;

import com.C.Browser.Activity.ActivityWebviewTop;
import com.C.Browser.Browsers.VideoPlayActivity;

public class TopVideoAdapter extends VideoFoundList {
    public final ActivityWebviewTop topActivity;

    /**
     * The base list gets its own Activity argument; topActivity is used only for the button and
     * for launching the player.
     */
    public TopVideoAdapter(ActivityWebviewTop activityWebviewTop, Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.topActivity = activityWebviewTop;
    }

    @Override
    public void notifyDataChanged() {
        this.topActivity.updateVideoButton();
    }

    @Override
    public void openVideoPage(String url, String name) {
        Intent intent = new Intent(this.topActivity.getApplicationContext(), VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        this.topActivity.startActivity(intent);
    }
}
