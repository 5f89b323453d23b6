/*
 * Handles a tap on one CategoryAdapter row. It saves the row's value as the country in
 * BrowserMain's settings, rebuilds MainActivity's static news URL with that country, redraws the
 * adapter so the highlight follows the new choice, and then asks MainActivity to fetch news.
 */
package app.news;

import android.view.View;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.BrowserMain;

import java.util.Objects;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        BrowserMain.instance.getSettings().setCountry(adapter.categories.get(position).a());
        MainActivity.newsApiUrl = MainActivity.newsApiHost + "/v2/top-headlines?country=" + adapter.categories.get(position).a() + "&Authorization=YOUR_NEWS_API_KEY&apiKey=YOUR_NEWS_API_KEY";

        if (adapter.categories.get(position).a().equals(BrowserMain.instance.getSettings().getCountry())) {
            Objects.requireNonNull(adapter);
        }
        Objects.requireNonNull(adapter);
        // notifyDataSetChanged rebinds every row, so the old row loses its dark color in the same
        // pass that the new row gains it.
        adapter.notifyDataSetChanged();
        MainActivity.fetchNews(adapter.context, adapter.activity);
    }
}
