/*
 * Click listener for a rate-app prompt. It closes the dialog and opens the app's store page
 * through the activity held by the ActivityContext.
 */
package app.browser.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RateAppClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ActivityContext holder;

    public RateAppClickListener(ActivityContext holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so it does not stay on screen behind the store page.
        dialog.dismiss();
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.C.Browser");
        // An ACTION_VIEW intent lets any app that handles this URL open it; if no app does,
        // startActivity throws ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        holder.activity.startActivity(intent);
    }
}
