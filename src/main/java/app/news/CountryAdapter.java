/*
 * Fills a dialog's list with one row per item. Each row shows a country name from a Locale built
 * on the item's a() value, plus a radio button that is checked only when that value equals the
 * country saved in BrowserMain's settings. The adapter keeps the dialog so that
 * CountryClickListener, given the adapter and the tapped position, can save the choice, redraw the
 * lists, close the dialog and reload news.
 */
package app.news;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter {

    /*Context*/
    public Context context;
    public Activity activity;

    /* Main Data */
    public List<h.c.d.c.f.d> countries;
    /**
     * CountryClickListener dismisses this dialog after a choice, so it must be non-null by the
     * time a row is tapped.
     */
    public AlertDialog dialog;

    public CountryAdapter(Context context, Activity activity, List<h.c.d.c.f.d> countries, AlertDialog dialog) {
        this.context = context;
        this.activity = activity;
        this.countries = countries;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return countries != null ? countries.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        Locale locale = new Locale("", countries.get(position).a());
        viewHolder.nameView.setText(locale.getDisplayCountry());
        // setChecked runs on every bind with either true or false, so a reused row never keeps a
        // stale check mark from another country.
        viewHolder.radioButton.setChecked(countries.get(position).a().equals(BrowserMain.instance.getSettings().getCountry()));
        // The whole row takes the tap, not only the radio button.
        viewHolder.itemView.setOnClickListener(new CountryClickListener(this, position));

    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public RadioButton radioButton;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvMain);
            radioButton = itemView.findViewById(R.id.rbMain);

        }
    }

}
