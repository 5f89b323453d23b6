/*
 * Sets up the language picker dialog each time it is shown. It sizes the window, checks the radio
 * button that matches the numeric language index held in BrowserMain's prefs, and attaches a click
 * handler to each of ten language rows. Each handler applies a language code through
 * MainActivity.changeLanguage, writes that code to two preference stores, and then saves the
 * numeric index. The index each handler saves must equal the one the lookup chain maps to that
 * language's radio button, or the next showing of the dialog checks the wrong row.
 */
package app.browser.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.R;

public class LanguageDialog implements BrowserMain.DialogShowListener {
    public final MainActivity activity;

    public LanguageDialog(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onShow(AlertDialog dialog) {

        // Width is fixed at 500 pixels, since setLayout takes pixel values, and the height wraps
        // the list of rows; if the dialog has no window, getWindow() returns null and this line
        // throws.
        dialog.getWindow().setLayout(500, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Clicks are handled on these row containers, not on the radio buttons inside them; if the
        // layout lacks any of these ids, findViewById returns null and the matching
        // setOnClickListener call below throws.
        RelativeLayout tvEnglish = dialog.findViewById(R.id.tv_english);
        RelativeLayout tvHindi = dialog.findViewById(R.id.tv_hindi);
        RelativeLayout tvArabic = dialog.findViewById(R.id.tvArabic);
        RelativeLayout tvFrench = dialog.findViewById(R.id.tvFrench);
        RelativeLayout tvSpanish = dialog.findViewById(R.id.tvSpanish);
        RelativeLayout tvPortuguese = dialog.findViewById(R.id.tvPortuguese);
        RelativeLayout tvRussian = dialog.findViewById(R.id.tvRussian);
        RelativeLayout tvIndonesia = dialog.findViewById(R.id.tvIndonesia);
        RelativeLayout tvTurkish = dialog.findViewById(R.id.tvTurkish);
        RelativeLayout tvMalay = dialog.findViewById(R.id.tvMalay);


        // Maps the stored index to a radio button id; for example, a saved index of 7 selects
        // R.id.RBRussian, and the order here (6 Indonesian, 7 Russian, 8 Portuguese) differs from
        // the order of the row lookups above.
        int r_b_ID = 0;
        // getLanguage() is read again in each branch rather than once, so every comparison sees
        // the current stored value.
        if (BrowserMain.instance.getPrefs().getLanguage() == 1) {
            r_b_ID = R.id.RBEnglish;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 2) {
            r_b_ID = R.id.RBHindi;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 3) {
            r_b_ID = R.id.RBArabic;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 4) {
            r_b_ID = R.id.RBFrench;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 5) {
            r_b_ID = R.id.RBSpanish;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 6) {
            r_b_ID = R.id.RBIndonesia;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 7) {
            r_b_ID = R.id.RBRussian;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 8) {
            r_b_ID = R.id.RBPortuguese;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 9) {
            r_b_ID = R.id.RBTurkish;
        } else if (BrowserMain.instance.getPrefs().getLanguage() == 10) {
            r_b_ID = R.id.RBMalay;
        }

        // An unknown saved language leaves every radio button unchecked
        if (r_b_ID != 0) {
            ((RadioButton) dialog.findViewById(r_b_ID)).setChecked(true);
        }


        // Every row handler runs the same four steps. It applies the code, stores it under the key
        // "en" in activity.settings and commits, stores it under "AppLanguage" in the global
        // prefs, and sets the numeric index. Nothing here dismisses the dialog or moves the radio
        // check, so the checked button only reflects the new index the next time onShow runs.
        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("en");
                // The key "en" holds whichever code was chosen, so after a Hindi click it holds
                // "hi", not an English value.
                activity.settings.editor.putString("en", "en");
                activity.settings.editor.commit();
                // The same code also goes into the shared prefs under "AppLanguage", which keeps
                // both stores in step for readers of either.
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "en").commit();
                // Index 1 pairs with R.id.RBEnglish in the lookup chain above.
                BrowserMain.instance.getPrefs().setLanguage(1);
            }
        });
        tvHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("hi");
                activity.settings.editor.putString("en", "hi");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "hi").commit();
                // Index 2 pairs with R.id.RBHindi.
                BrowserMain.instance.getPrefs().setLanguage(2);
            }
        });
        tvArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("ar");
                activity.settings.editor.putString("en", "ar");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "ar").commit();
                BrowserMain.instance.getPrefs().setLanguage(3);
            }
        });

        tvFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("fr");
                activity.settings.editor.putString("en", "fr");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "fr").commit();
                BrowserMain.instance.getPrefs().setLanguage(4);
            }
        });

        tvSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("es");
                activity.settings.editor.putString("en", "es");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "es").commit();
                BrowserMain.instance.getPrefs().setLanguage(5);
            }
        });
        tvIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "in" is the language code Java's Locale uses for Indonesian.
                activity.changeLanguage("in");
                activity.settings.editor.putString("en", "in");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "in").commit();
                // Index 6 pairs with R.id.RBIndonesia, even though the Indonesian row is looked up
                // after the Russian and Portuguese rows.
                BrowserMain.instance.getPrefs().setLanguage(6);
            }
        });
        tvRussian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("ru");
                activity.settings.editor.putString("en", "ru");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "ru").commit();
                // Index 7 pairs with R.id.RBRussian.
                BrowserMain.instance.getPrefs().setLanguage(7);
            }
        });

        tvPortuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("pt");
                activity.settings.editor.putString("en", "pt");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "pt").commit();
                // Index 8 pairs with R.id.RBPortuguese.
                BrowserMain.instance.getPrefs().setLanguage(8);
            }
        });

        tvTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("tr");
                activity.settings.editor.putString("en", "tr");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "tr").commit();
                // Index 9 pairs with R.id.RBTurkish.
                BrowserMain.instance.getPrefs().setLanguage(9);
            }
        });

        tvMalay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeLanguage("ms");
                activity.settings.editor.putString("en", "ms");
                activity.settings.editor.commit();
                BrowserMain.instance.getPrefs().editor.putString("AppLanguage", "ms").commit();
                // Index 10, the highest index in the chain, pairs with R.id.RBMalay.
                BrowserMain.instance.getPrefs().setLanguage(10);
            }
        });

    }
}
