/*
 * Shows a list of BookmarkItem entries in a RecyclerView, with one item_bookmark row per entry
 * showing the name and the URL. The adapter reads the list it was given directly, so the view
 * reflects changes to that list only after the caller notifies the adapter. Every row container
 * gets the same click listener and no per-row data, so the listener has to work out the clicked
 * entry from the view it receives.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View.OnClickListener clickListener;
    public ArrayList<BookmarkItem> items;

    /**
     * The context argument is not stored; only the list and the shared listener are kept.
     */
    public BookmarkAdapter(Context context, ArrayList<BookmarkItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, null);
        RecyclerView.ViewHolder viewHolder = new BookmarkViewHolder(v);
        return viewHolder;
    }

    /**
     * Looks up the item by position on each bind, so a recycled holder has both texts overwritten
     * and the shared listener attached again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder customViewHolder = (BookmarkViewHolder) holder;
        customViewHolder.nameView.setText(items.get(position).name);
        customViewHolder.urlView.setText(items.get(position).url);
        customViewHolder.container.setOnClickListener(clickListener);
    }

    /**
     * Inner class, so each holder keeps a reference to its enclosing adapter. The URL goes into
     * the view with id tvHistory.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, urlView;
        public LinearLayout container;

        public BookmarkViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tvName);
            this.urlView = v.findViewById(R.id.tvHistory);
            container = v.findViewById(R.id.LLMain);
        }
    }
}
