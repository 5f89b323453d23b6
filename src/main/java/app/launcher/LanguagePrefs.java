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

}
