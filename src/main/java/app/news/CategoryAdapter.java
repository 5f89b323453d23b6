/*
 * Shows a list of items as country names. Each row's text is the display name of a Locale built
 * from the item's a() value, and the row whose value equals the country saved in BrowserMain's
 * settings is drawn in a darker color. A tap hands the row's position to CategoryClickListener,
 * which saves that country, redraws this adapter and fetches news again, so the highlight moves to
 * the tapped row.
 */
package app.news;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import java.util.List;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter {

    /*Context*/
    public Context context;
    public Activity activity;
    /**
     * CategoryClickListener reads this list at the tapped position, and getItemCount expects it to
     * be non-null.
     */
    public List<h.c.d.c.f.d> categories;

    public CategoryAdapter(Context context, Activity activity, List<h.c.d.c.f.d> countries) {
        this.context = context;
        this.activity = activity;
        this.categories = countries;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // A Locale with an empty language and a() as its country makes getDisplayCountry return
        // the country name in the device language; for example, "de" gives Germany on an English
        // device. An unknown code comes back unchanged.
        Locale locale = new Locale("", categories.get(position).a());
        viewHolder.textView.setText(locale.getDisplayCountry());

        // The color is set in both branches because RecyclerView reuses rows: without the else, a
        // reused row that was highlighted before would keep the dark color. The comparison is an
        // exact, case-sensitive string match.
        if (categories.get(position).a().equals(BrowserMain.instance.getSettings().getCountry())) {
            viewHolder.textView.setTextColor(activity.getResources().getColor(R.color.primaryverydark));
        } else {
            viewHolder.textView.setTextColor(activity.getResources().getColor(R.color.black));
        }

        // The listener holds the bound position rather than the item, and the next bind replaces
        // it.
        viewHolder.textView.setOnClickListener(new CategoryClickListener(this, position));

    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvMain);

        }
    }

}
