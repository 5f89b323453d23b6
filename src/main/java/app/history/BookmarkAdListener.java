/*
 * Subclass of c tied to one BookmarkActivity. p closes that activity, r and A only write debug
 * logs under the "webact" tag, and w, z and B do nothing.
 */
package app.history;

import android.util.Log;

import com.C.Browser.History_Bookmarks.BookmarkActivity;

import h.l.b.d.a.c;
import h.l.b.d.a.n_2;

public class BookmarkAdListener extends c {
    public final BookmarkActivity activity;

    public BookmarkAdListener(BookmarkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.finish();
    }

    @Override
    public void r(n_2 error) {
        // The n_2 value is joined to the message through its string form.
        Log.d("webact", "onAdFailedToLoad: google" + error);
    }

    @Override
    public void w() {

    }

    @Override
    public void z() {

    }

    @Override
    public void B() {

    }

    @Override
    public void A() {
        Log.d("webact", "onAdFailedToLoad: loded");
    }
}
