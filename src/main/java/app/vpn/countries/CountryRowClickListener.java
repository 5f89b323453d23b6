/*
 * Handles a tap on a country row by looking up the entry at the holder's current adapter position,
 * handing it to the adapter's listener and then saving that entry's country under two preference
 * keys. The adapter, holder and position are captured when the listener is built, but only the
 * adapter and holder feed the lookup.
 */
package app.vpn.countries;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.VPN.Activity.CountryListActivity;

import app.sdk.data.model.country.CountryEntry;
import app.utils.storage.prefs.shared.PrefsHelper;

public final class CountryRowClickListener implements View.OnClickListener {
    public final CountryAdapter adapter;
    public final CountryAdapter.ViewHolder holder;
    public final int position;

    public CountryRowClickListener(CountryAdapter countryAdapter, CountryAdapter.ViewHolder viewHolder, int position) {
        this.adapter = countryAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountryAdapter countryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        // The listener is cast to CountryListActivity, so any other listener type set on the
        // adapter throws ClassCastException on click.
        CountryAdapter.OnCountryClickListener listener = countryAdapter.listener;
        // The holder's current position picks the country that is passed on and saved, even if the
        // list changed after binding.
        CountryEntry countryEntry = countryAdapter.countries.get(viewHolder.getAdapterPosition());
        ((CountryListActivity) listener).onCountrySelected(countryEntry);
        // Both keys receive the same country value, written only after the listener call returns.
        PrefsHelper.putString("sname", countryEntry.getCountry());
        PrefsHelper.putString("simage", countryEntry.getCountry());
    }
}
