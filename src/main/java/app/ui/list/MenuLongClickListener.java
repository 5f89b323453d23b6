package app.ui.list;

import android.view.View;

/**
 * LONG CLICK LISTENER FOR {@link TopAppsAdapter}
 *
 * @see TopAppsAdapter
 */

public class MenuLongClickListener implements View.OnLongClickListener {

    public final TopAppsAdapter adapter;
    public final int position;
    public MenuLongClickListener(TopAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Builds the popup menu for this position and shows it; returns true so no
     * click follows the long press.
     */
    @Override
    public boolean onLongClick(View view) {
        adapter.showPopupMenu(view, position);
        adapter.popupMenu.show();
        return true;
    }
}
