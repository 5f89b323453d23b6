/*
 * Shows a list of bookmarks that the launching Intent passes in, and lets the user open one,
 * delete all of them or close the screen. onCreate builds the database helper, the RecyclerView
 * and an m_2 object set up with an e_2 request and a BookmarkAdListener. It then wires the buttons
 * and fills the list from the "BookmarksArray" extra. The bookmarks field is shared state:
 * populateList shows it, the clear button empties it, and the item click listener indexes into it
 * by adapter position.
 */
package com.C.Browser.History_Bookmarks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import androidx.appcompat.app.AppCompatActivity;

import app.history.BookmarkAdListener;
import app.history.BookmarkAdapter;
import app.history.BookmarkItem;
import app.history.DatabaseHelper;
import h.l.b.d.a.e_2;
import h.l.b.d.a.m_2;

import java.util.ArrayList;

public class BookmarkActivity extends AppCompatActivity {
    /**
     * Created in onCreate; every clear click takes a writable database from it.
     */
    public DatabaseHelper databaseHelper;
    public m_2 interstitialAd;
    /**
     * onCreate replaces this with the Intent's list, and the click listener reads whichever list
     * the field holds at click time.
     */
    public ArrayList<BookmarkItem> bookmarks = new ArrayList<>();

    public RecyclerView recyclerView;

    /**
     * Builds a new layout manager and BookmarkAdapter on every call instead of updating an
     * existing adapter, so the same method serves the first fill and the refresh after clearing.
     */
    public void populateList(ArrayList<BookmarkItem> bookmarks) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        RecyclerView.Adapter adapter = new BookmarkAdapter(getApplicationContext(), bookmarks, itemClickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reads a flag on the shared BrowserMain.instance, so that instance must already exist
        // when back is pressed from this screen.
        if(BrowserMain.instance.showAdOnExit)
        {
            if(interstitialAd.a()) {
                Log.d("webact", "onBackPressed: google");
                interstitialAd.f();}
            finish();
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_add);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        recyclerView = findViewById(R.id.rvBookmarks);
        interstitialAd = new m_2(this);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        // This local refers to the field just configured, so b and c below act on the same object.
        m_2 interstitialAd = this.interstitialAd;
        e_2.a adRequestBuilder = new e_2.a();
        interstitialAd.b(new e_2(adRequestBuilder));

        // Set an AdListener.
        interstitialAd.c(new BookmarkAdListener(this));
        findViewById(R.id.close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
        findViewById(R.id.tvClearBook).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes every row of the Bookmark table. A failure is only logged, and
                        // the in-memory list is still cleared below, so the screen empties even if
                        // the delete throws.
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        try {
                            db.execSQL("delete from " + "Bookmark");
                            db.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Empties the same list the click listener reads, then rebuilds the
                        // adapter so the empty list is shown.
                        bookmarks.clear();
                        populateList(bookmarks);
                    }
                }
        );
        Intent intent = getIntent();
        if (intent != null) {
            // The caller must store an ArrayList of BookmarkItem under "BookmarksArray"; this
            // unchecked cast replaces the field's initial empty list.
            bookmarks = (ArrayList<BookmarkItem>) intent.getSerializableExtra("BookmarksArray");
            populateList(bookmarks);
        }


    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getChildAdapterPosition maps the tapped row back to its index in bookmarks. That
            // item's URL becomes the "data" extra that WebActivityForBookmark loads.
            int pos = recyclerView.getChildAdapterPosition(v);
            Intent intent = new Intent(BookmarkActivity.this, WebActivityForBookmark.class);
            intent.putExtra("data", bookmarks.get(pos).url);
            startActivity(intent);
        }
    };
}
