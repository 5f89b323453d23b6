/*
 * Sets up the search-engine picker dialog for WebWebActivity when it is shown. It stores the eight
 * engine rows on the activity, shows the dialog, checks the radio button for the engine code held
 * in BrowserMain's settings, and gives each row a click listener. A click saves that engine's
 * code, puts its base URL in the activity's defaultSearchUrl, loads a page from that engine in the
 * activity's WebView and dismisses the dialog. The codes written by the listeners are the same
 * ones read back by the radio-button chain.
 */
package app.browser.callbacks;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.C.Browser.Activity.WebWebActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.R;

public class WebDialogHandler
implements BrowserMain.DialogShowListener {
    public final WebWebActivity activity;

    public WebDialogHandler(WebWebActivity webWebActivity) {
        this.activity = webWebActivity;
    }

    @Override
    public void onShow(AlertDialog dialog) {
        // Width is 500 pixels and -2 is WRAP_CONTENT, so the height follows the dialog's content.
        dialog.getWindow().setLayout(500, -2);
        // These activity fields are overwritten on each show, so afterwards they point at the
        // views of the latest dialog.
        this.activity.bingRow = dialog.findViewById(R.id.rlBing);
        this.activity.googleRow = dialog.findViewById(R.id.rlGoogle);
        this.activity.startPageRow = dialog.findViewById(R.id.rlStartPage);
        this.activity.yahooRow = dialog.findViewById(R.id.rlYahoo);
        this.activity.yandexRow= dialog.findViewById(R.id.rlYandex);
        this.activity.duckDuckGoRow = dialog.findViewById(R.id.rlDuckDuckGO);
        this.activity.duckDuckGoLiteRow= dialog.findViewById(R.id.rlDuckDuckGOLite);
        this.activity.aolRow= dialog.findViewById(R.id.rlAol);
        // After showing, the radio state is set from the saved code: 8 Google, 1 Bing, 2 Yahoo, 3
        // Yandex, 4 StartPage, 5 DuckDuckGo, 6 DuckDuckGo Lite, 7 Aol. Any other value, such as 0,
        // leaves every button unchecked. Changing a code means changing both this chain and the
        // matching row listener below.
        dialog.show();

        // Check the radio button of the currently selected search engine
        if (BrowserMain.instance.getSettings().getSearchEngine() == 8) {
            ((RadioButton)dialog.findViewById(R.id.RBGoogle)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 1) {
            ((RadioButton)dialog.findViewById(R.id.RBBing)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 2) {
            ((RadioButton)dialog.findViewById(R.id.RBYahoo)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 3) {
            ((RadioButton)dialog.findViewById(R.id.RBYandex)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 4) {
            ((RadioButton)dialog.findViewById(R.id.RBStartPage)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 5) {
            ((RadioButton)dialog.findViewById(R.id.RBDuckDuckGo)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 6) {
            ((RadioButton)dialog.findViewById(R.id.RBDuckDuckGoLite)).setChecked(true);
        } else if (BrowserMain.instance.getSettings().getSearchEngine() == 7) {
            ((RadioButton)dialog.findViewById(R.id.RBAol)).setChecked(true);
        }
        // Google row, code 8: the stored and loaded URL are the same. It is the only row that also
        // stops the swipe-refresh indicator.
        String googleUrl = "https://www.google.com";
        this.activity.googleRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(8);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = googleUrl;
                        webActivity.webView.loadUrl(googleUrl);
                        WebDialogHandler.this.activity.swipeRefresh.setRefreshing(false);
                        dialog.dismiss();
                    }
                });

        // Bing row, code 1: defaultSearchUrl gets the home page, but the WebView loads the search
        // path with an empty q parameter.
        String bingUrl = "https://www.bing.com/";
        this.activity.bingRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(1);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = bingUrl;
                        webActivity.webView.loadUrl("https://www.bing.com/search?q=");
                        dialog.dismiss();
                    }
                });

        // Yahoo row, code 2: stores and loads the same search page.
        String yahooUrl = "https://in.search.yahoo.com/";
        this.activity.yahooRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(2);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = yahooUrl;
                        webActivity.webView.loadUrl(yahooUrl);
                        dialog.dismiss();
                    }
                });

        // Yandex row, code 3: stores and loads the same search path.
        String yandexUrl = "https://yandex.com/search/";
        this.activity.yandexRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(3);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = yandexUrl;
                        webActivity.webView.loadUrl(yandexUrl);
                        dialog.dismiss();
                    }
                });

        // StartPage row, code 4: the URL is stored without a trailing slash and loaded with one.
        String startPageUrl = "https://www.startpage.com";
        this.activity.startPageRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(4);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = startPageUrl;
                        webActivity.webView.loadUrl("https://www.startpage.com/");
                        dialog.dismiss();
                    }
                });

        // DuckDuckGo row, code 5: the URL is stored with a trailing slash and loaded without one.
        String duckDuckGoUrl = "https://duckduckgo.com/";
        this.activity.duckDuckGoRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(5);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = duckDuckGoUrl;
                        webActivity.webView.loadUrl("https://duckduckgo.com");
                        dialog.dismiss();
                    }
                });

        // DuckDuckGo Lite row, code 6: it stores and loads the same URLs as code 5. Only the saved
        // code tells the two apart, and that code decides which radio button is checked next time.
        String duckDuckGoLiteUrl = "https://duckduckgo.com/";
        this.activity.duckDuckGoLiteRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(6);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = duckDuckGoLiteUrl;
                        webActivity.webView.loadUrl("https://duckduckgo.com");
                        dialog.dismiss();
                    }
                });
        // Aol row, code 7: stores and loads the same URL.
        String aolUrl = "https://search.aol.com";
        this.activity.aolRow
                .setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        BrowserMain.instance.getSettings().setSearchEngine(7);
                        WebWebActivity webActivity = WebDialogHandler.this.activity;
                        webActivity.defaultSearchUrl = aolUrl;
                        webActivity.webView.loadUrl("https://search.aol.com");
                        dialog.dismiss();
                    }
                });

    }
}
