/*
 * Turns a list of CountryEntry values into tappable rows. Each row shows the entry's country code
 * as a localized country name and as a flag drawable looked up by that same code. A tap hands the
 * entry to the OnCountryClickListener through CountryRowClickListener. The list is held, not
 * copied, so changes to it show only after the adapter is notified.
 */
package app.vpn.countries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;

import app.sdk.data.model.country.CountryEntry;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the VPN's server countries (name and flag); a tap goes to the listener.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    public final List<CountryEntry> countries;
    public final OnCountryClickListener listener;

    public CountryAdapter(List<CountryEntry> countries, OnCountryClickListener listener) {
        this.countries = countries;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vpn_country, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The code is used twice: as the region of a Locale, whose display name comes in the
        // device's language (for example "de" gives "Germany" on an English device), and as a
        // drawable name.
        String code = countries.get(position).getCountry();
        holder.name.setText(new Locale("", code).getDisplayCountry());
        // The drawable is looked up by name at run time, so each country code needs a drawable of
        // exactly that name in the app's package.
        holder.flag.setImageResource(holder.itemView.getResources().getIdentifier("drawable/" + code, "drawable", holder.itemView.getContext().getPackageName()));
        // Each bind installs a new listener that carries this adapter, the holder and the
        // position, replacing the one left from the row's earlier use when the view is recycled.
        holder.itemView.setOnClickListener(new CountryRowClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /** A country row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView flag;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.countryName);
            flag = view.findViewById(R.id.countryFlag);
        }
    }

    /** Gets the tapped country. */
    public interface OnCountryClickListener {
        void onCountrySelected(CountryEntry countryEntry);
    }
}
