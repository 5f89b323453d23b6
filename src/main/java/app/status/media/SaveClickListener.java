/*
 * Save handler for the full-screen status view: on click it passes that view's statusItem and its
 * application context, with null, to BrowserMain.saveToGallery.
 */
package app.status.media;

import android.view.View;

import com.C.Browser.BrowserMain;
import com.C.Browser.Status.WhatsappStatusView;

public class SaveClickListener implements View.OnClickListener {
    final public WhatsappStatusView view;
    public SaveClickListener(WhatsappStatusView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        BrowserMain.saveToGallery(view.statusItem, view.getApplicationContext(),null);
    }
}
