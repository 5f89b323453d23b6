/*
 * Shows UnifiedSdk.COUNTRIES in a vertical RecyclerView through CountryAdapter, which reports taps
 * back to this activity as its OnCountryClickListener. A tap sets RESULT_OK with the chosen
 * country and finishes, so the caller receives it in onActivityResult.
 */
package com.C.Browser.VPN.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.R;

import app.sdk.UnifiedSdk;
import app.sdk.data.model.country.CountryEntry;
import app.vpn.countries.CountryAdapter;

/**
 * Lists the VPN's server countries; a tap returns the country to the VPN screen.
 */
public class CountryListActivity extends AppCompatActivity implements CountryAdapter.OnCountryClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_countries);
        RecyclerView list = findViewById(R.id.vpnCountryList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CountryAdapter(UnifiedSdk.COUNTRIES, this));
    }

    @Override
    public void onCountrySelected(CountryEntry countryEntry) {
        // The "country" key must match what MainActivity.onActivityResult reads. Backing out
        // without a tap leaves the default cancelled result, which that method ignores.
        setResult(RESULT_OK, new Intent().putExtra("country", countryEntry.getCountry()));
        finish();
    }
}
