package app.browser.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoFoundList;

import com.C.Browser.Activity.ActivityWebviewTop;
import com.C.Browser.Browsers.VideoPlayActivity;

/**
 * Found-video list for the top web activity; changes refresh that activity's video button.
 */
public class TopVideoAdapter extends VideoFoundList {
    public final ActivityWebviewTop activity2;

    public TopVideoAdapter(ActivityWebviewTop activityWebviewTop, Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.activity2 = activityWebviewTop;
    }

    @Override
    public void notifyDataChanged() {
        this.activity2.updateVideoButton();
    }

    @Override
    public void openVideoPage(String url, String name) {
        Activity activityWebviewTop = this.activity2;
        // The intent is built on the application context but started from the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(activityWebviewTop.getApplicationContext(), VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        activityWebviewTop.startActivity(intent);
    }
}
