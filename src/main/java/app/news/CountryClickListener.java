/*
 * Handles a tap on a CountryAdapter row. It saves the row's value as the country in BrowserMain's
 * settings and writes MainActivity's static news URL with that value as the country parameter. It
 * then redraws both the list found by R.id.rvCategory and this dialog's list, closes the dialog
 * and calls MainActivity.fetchNews.
 */
package app.news;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.R;

public class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter adapter;
    public final int position;

    public CountryClickListener(CountryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The setting is written first, so the rebinding below compares each row against the new
        // country.
        BrowserMain.instance.getSettings().setCountry(adapter.countries.get(position).a());

        Log.e("Country", BrowserMain.instance.getSettings().getCountry());

        // For example, a row whose value is "us" gives newsApiHost +
        // "/v2/top-headlines?country=us", followed by the fixed key parameters.
        MainActivity.newsApiUrl = MainActivity.newsApiHost + "/v2/top-headlines?country=" + adapter.countries.get(position).a() + "&Authorization=YOUR_NEWS_API_KEY&apiKey=YOUR_NEWS_API_KEY";
        if (adapter.countries.get(position).a().equals(BrowserMain.instance.getSettings().getCountry())) {
            new CategoryAdapter(adapter.context, adapter.activity, adapter.countries);
            if (adapter.countries.get(position).a().equals(BrowserMain.instance.getSettings().getCountry())) {
                new CategoryAdapter(adapter.context, adapter.activity, adapter.countries);
            }
        }

        new CategoryAdapter(adapter.context, adapter.activity, adapter.countries);
        // Redraws the main screen's country strip, so it marks the chosen country too.
        ((RecyclerView) adapter.activity.findViewById(R.id.rvCategory)).getAdapter().notifyDataSetChanged();
        adapter.dialog.dismiss();
        // Rebinding this adapter moves the radio check to the chosen row.
        adapter.notifyDataSetChanged();
        MainActivity.fetchNews(adapter.context, adapter.activity);
    }
}
