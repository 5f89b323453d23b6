/*
 * Opens AddActivity with "ADD" as its DataToAdd extra when the add tile is tapped, and finishes
 * the adapter's activity so it is not left on the back stack.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.C.Browser.AddButton.AddActivity;

/**
 * ADD CLICK LISTENER FOR {@link TopAppsAdapter}
 *
 */

public class AddItemClickListener implements View.OnClickListener {

    public final TopAppsAdapter adapter;


    public AddItemClickListener(TopAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, AddActivity.class);
        intent.putExtra("DataToAdd", "ADD");
        adapter.activity.startActivity(intent);
         adapter.activity.finish();
    }
}
