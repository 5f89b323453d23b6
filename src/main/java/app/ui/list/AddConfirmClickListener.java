/*
 * Handles the confirm button of AddActivity for one name and URL pair. When the activity's
 * category is "ADD", it saves the shortcut through the activity's image helper, hides the six ad
 * placeholders, starts MainActivity and finishes the add screen. In any other mode it only opens
 * the URL in TopApps and leaves the add screen open underneath.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.AddButton.AddActivity;
import com.C.Browser.AddButton.TopApps;

/**
 * CLICK LISTENER FOR CONFIRM ADD ACTIVITY
 *
 * @see AddActivity
 * @see TopApps
 */

public class AddConfirmClickListener implements View.OnClickListener {

    public final AddActivity activity;
    public final String name;
    public final String url;

    public AddConfirmClickListener(AddActivity activity, String name, String url) {
        this.activity = activity;
        this.name = name;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // category must be non-null here, because equals is called on it; the match is
        // case-sensitive, so "add" takes the TopApps branch.
        if (activity.category.equals("ADD")){

            activity.imageHelper.insertAddItem(name, url);
            activity.adPlaceholder1.setVisibility(View.GONE);
            activity.adPlaceholder2.setVisibility(View.GONE);
            activity.adPlaceholder3.setVisibility(View.GONE);
            activity.adPlaceholder4.setVisibility(View.GONE);
            activity.adPlaceholder5.setVisibility(View.GONE);
            activity.adPlaceholder6.setVisibility(View.GONE);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }


        Intent intent = new Intent(activity, TopApps.class);
        intent.putExtra("URL", url);
        activity.startActivity(intent);

    }
}
