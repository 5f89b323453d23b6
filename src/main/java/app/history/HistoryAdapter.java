/*
 * Shows a list of HistoryItem entries in a RecyclerView, with one item_history row per entry
 * showing the title and the URL. The adapter reads the list it was given directly, so the view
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

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View.OnClickListener clickListener;
    public ArrayList<HistoryItem> items;

    /**
     * The context argument is not stored; only the list and the shared listener are kept.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, null);
        RecyclerView.ViewHolder viewHolder = new HistoryViewHolder(v);
        return viewHolder;
    }

    /**
     * Looks up the item by position on each bind, so a recycled holder has both texts overwritten
     * and the shared listener attached again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder customViewHolder = (HistoryViewHolder) holder;
        customViewHolder.nameView.setText(items.get(position).title);
        customViewHolder.urlView.setText(items.get(position).url);
        customViewHolder.container.setOnClickListener(clickListener);
    }

    /**
     * Static nested class, so holders keep no reference to the adapter. The title goes into tvName
     * and the URL into tvHistory.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, urlView;
        public LinearLayout container;

        public HistoryViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tvName);
            this.urlView = v.findViewById(R.id.tvHistory);
            container = v.findViewById(R.id.LLMain);
        }
    }
}
