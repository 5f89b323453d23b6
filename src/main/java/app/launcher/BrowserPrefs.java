/*
 * Wraps the private "C-Browser" preferences file with typed getters and setters; every setter
 * writes through the one shared editor and commits synchronously, so the value is stored when it
 * returns.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public class BrowserPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public BrowserPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs       = context.getSharedPreferences("C-Browser",0);
        editor      = prefs.edit();
    }

    public Integer getIsPass() {
        // Reads 1 when the key was never written; no setter for it exists in this class.
        return prefs.getInt("IsPass", 1);
    }

    public Integer getCheck() {
        return prefs.getInt("Check", 0);
    }
    public void setCheck(Integer Check) {
        editor.putInt("Check",Check).commit();
    }

    public String getCountry() {
        // Null until a country has been saved.
        return prefs.getString("Country", null);
    }
    public void setCountry(String Country) {
        editor.putString("Country",Country).commit();
    }

    /** The saved search engine: 8 Google (default), 1 Bing, 2 Yahoo, 3 Yandex, 4 StartPage, 5 DuckDuckGo, 6 DuckDuckGo Lite, 7 AOL. */
    public int getSearchEngine() {
        return prefs.getInt("SearchEngine", 8);
    }
    public void setSearchEngine(int SearchEngine) {
        editor.putInt("SearchEngine",SearchEngine).commit();
    }

    public Integer getLanguageColor() {
        // 0 when unset.
        return prefs.getInt("LanguageColor", 0);
    }
    public void setLanguageColor(Integer LanguageColor) {
        editor.putInt("LanguageColor",LanguageColor).commit();
    }

}
