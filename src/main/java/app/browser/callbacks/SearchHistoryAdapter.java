/*
 * RecyclerView adapter that shows a list of HistoryItem titles, each row with a write button and a
 * delete button. Every row shares the same two listeners, and each clickable view carries its row
 * position as a tag. The listeners find the clicked entry by reading that tag and indexing into
 * the same items list.
 */
package app.browser.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryItem;

import com.C.Browser.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HistoryItem> items;
    public View.OnClickListener itemClickListener, deleteClickListener;

    public SearchHistoryAdapter(Context context, ArrayList<HistoryItem> items, View.OnClickListener itemClickListener, View.OnClickListener longItemClickListener, View.OnClickListener deleteClickListener) {
        this.context = context;
        // The list is kept by reference, so any change to it must be followed by a notify call for
        // rows and counts to stay consistent.
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_search_history,
                parent, false);

        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
        // The title of the item at this position fills the text view, so items must hold at least
        // position + 1 entries.
        viewHolder.nameText.setText(items.get(position).title);
        viewHolder.nameText.setOnClickListener(itemClickListener);
        // The tag is the position at bind time; if items change without a notify call, a tag can
        // point at the wrong entry or past the end of the list.
        viewHolder.nameText.setTag(position);
        // The write button and the title share itemClickListener, so that listener cannot tell
        // which of the two was tapped, only the row position.
        viewHolder.writeButton.setOnClickListener(itemClickListener);
        viewHolder.writeButton.setTag(position);
        viewHolder.deleteButton.setOnClickListener(deleteClickListener);
        viewHolder.deleteButton.setTag(position);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class holds each row's three views so that binding does not repeat the findViewById
     * lookups.
     */
    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView writeButton, deleteButton;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.imgName);
            writeButton = itemView.findViewById(R.id.imgWrite);
            deleteButton = itemView.findViewById(R.id.imgDelete);
        }
    }
}
