/*
 * Binds the saved shortcut list to a RecyclerView of icons and routes taps. The tile whose icon
 * name is "R.drawable.add" opens the add screen, and every other tile opens its URL in TopApps. A
 * long press on any tile builds a popup menu through showPopupMenu. Its Remove entry deletes the
 * row from AddTable and restarts MainActivity instead of changing the list in place. The database
 * helper that Remove uses is created in onBindViewHolder, so it exists once any tile has been
 * bound.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.history.DatabaseHelper;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.AddButton.TopApps;
import com.C.Browser.R;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

/**
 * RECYCLER VIEW ADAPTER FOR
 * the saved app shortcuts; each one opens in {@link TopApps}
 */

//Adapter For Recycler View
public class TopAppsAdapter extends RecyclerView.Adapter {

    public ArrayList<AppItem> items;
    public Activity activity;
    public DatabaseHelper database;
    /**
     * Holds the menu built by the most recent showPopupMenu call; both long-click listeners call
     * show() on it right after building it.
     */
    public PopupMenu popupMenu;

    public TopAppsAdapter(Activity activity, ArrayList<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void showPopupMenu(View view, final int position){
        popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.Open:
                    // Both open entries take the same path: TopApps with the tile's URL.
                    case R.id.OpenIntago:
                        Intent intent = new Intent(activity, TopApps.class);
                        intent.putExtra("URL", items.get(position).url);
                        activity.startActivity(intent);
                        break;
                    case R.id.Remove:
                        int id = items.get(position).id;
                        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
                        try {
                            // Deletes the AddTable row or rows whose Add_ID matches this tile's
                            // id. A failure is only printed, and MainActivity is restarted either
                            // way.
                            sqLiteDatabase.execSQL("delete from AddTable where Add_ID ='"+id+"'");
                            sqLiteDatabase.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The in-memory list is left as it is; the screen is rebuilt by starting
                        // MainActivity and finishing this activity.
                        Intent intent1 = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent1);
                        activity.finish();
                        break;
                }
                // Returning true for every item, matched or not, marks the menu click as handled.
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rvlist,parent,false);

        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AppViewHolder appViewHolder = (AppViewHolder) holder;
        database = new DatabaseHelper(activity);
        String iconName = items.get(position).iconName;
        // getIdentifier looks up the drawable by bare name in the app package, so "R.drawable.add"
        // becomes "add". An unknown name gives 0, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int imageResource = activity.getResources().getIdentifier(iconName.replace("R.drawable.",""), "drawable", activity.getPackageName());

        Drawable icon = activity.getResources().getDrawable(imageResource);
        appViewHolder.icon.setImageDrawable(icon);
        Log.e("Data Image", String.valueOf(items.get(position).iconName));
        if (items.get(position).iconName.equals("R.drawable.add")){
            appViewHolder.icon.setOnClickListener(new AddItemClickListener(this));
                appViewHolder.icon.setOnLongClickListener(new MenuLongClickListener(this, position));
            // This return keeps the add tile from also getting the open and item-menu listeners
            // set below.
            return;
        }
        appViewHolder.icon.setOnClickListener(new OpenItemClickListener(this, position));
        appViewHolder.icon.setOnLongClickListener(new ItemMenuLongClickListener(this, position));

    }

    public static class AppViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon ;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgMainIcon);

        }
    }
}
