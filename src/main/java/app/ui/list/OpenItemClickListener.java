/*
 * Opens one shortcut tile's URL in TopApps when the tile is tapped, leaving the adapter's activity
 * underneath.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.C.Browser.AddButton.TopApps;

/**
 * CLICK LISTENER FOR {@link TopAppsAdapter}
 *
 * @see TopAppsAdapter
 * @see TopApps
 */

public class OpenItemClickListener implements View.OnClickListener {

    public final TopAppsAdapter adapter;
    public final int position;

    public OpenItemClickListener(TopAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, TopApps.class);
        // position is the one given at bind time and is looked up in adapter.items on every tap,
        // so it must still be in range when the tap comes.
        intent.putExtra("URL", adapter.items.get(position).url);
        adapter.activity.startActivity(intent);
    }
}
