package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the "AppLangPref" preferences; the editor is created once and reused.
 */
public class LanguagePrefs {

    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public LanguagePrefs(Context context) {
        this.context = context;
        prefs       = context.getSharedPreferences("AppLangPref",0);
        editor      = prefs.edit();
    }

    /** The chosen language's number: 1 en, 2 hi, 3 ar, 4 fr, 5 es, 6 in, 7 ru, 8 pt, 9 tr, 10 ms; 0 when none. */
    public int getLanguage() {
        return prefs.getInt("Language", 0);
    }
    public void setLanguage(int language) {
        editor.putInt("Language", language).commit();
    }

    /** The search screen's mode, 1 to 8 (see SearchActivity); 1 when none was chosen. */
    public int getSearchMode() {
        return prefs.getInt("SearchMode", 1);
    }
    public void setSearchMode(int mode) {
        editor.putInt("SearchMode", mode).commit();
    }

}
