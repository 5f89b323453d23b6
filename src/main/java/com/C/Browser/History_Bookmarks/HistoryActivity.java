/*
 * Shows browsing history that the launching Intent passes in, and lets the user reopen an entry,
 * wipe the History table or close the screen. onCreate sets up the database helper, the
 * RecyclerView and an m_2 object with an e_2 request and a HistoryAdListener. It then attaches the
 * button handlers and fills the list from the "array" extra. The history field is the one list
 * shared by populateList, the clear handler and the item click listener, which looks up entries by
 * adapter position.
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

import app.history.DatabaseHelper;
import app.history.HistoryAdListener;
import app.history.HistoryAdapter;
import app.history.HistoryItem;
import h.l.b.d.a.e_2;
import h.l.b.d.a.m_2;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used only by the clear handler to get a writable database.
     */
    public DatabaseHelper databaseHelper;
    public m_2 interstitialAd;

    /**
     * Replaced in onCreate by the Intent's list; the click listener reads this field when a row is
     * tapped.
     */
    public ArrayList<HistoryItem> history = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * Creates a new HistoryAdapter and layout manager on every call, so it covers both the first
     * fill and the refresh after a clear.
     */
    public void populateList(ArrayList<HistoryItem> history) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        RecyclerView.Adapter adapter = new HistoryAdapter(getApplicationContext(), history, itemClickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Depends on BrowserMain.instance being set, because its showAdOnExit flag decides whether
        // this extra exit step runs.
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
        setContentView(R.layout.activity_history);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        recyclerView = findViewById(R.id.rvHistory);
        interstitialAd = new m_2(this);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        // The local points to the object just configured, so the b and c calls below apply to the
        // field's object.
        m_2 interstitialAd = this.interstitialAd;
        e_2.a adRequestBuilder = new e_2.a();
        interstitialAd.b(new e_2(adRequestBuilder));

        // Set an AdListener.
        interstitialAd.c(new HistoryAdListener(this));

        findViewById(R.id.tvClear).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes every row of the History table. An exception is only printed,
                        // and the list below is cleared anyway, so the UI empties even when the
                        // delete fails.
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        try {
                            db.execSQL("delete from " + "History");
                            db.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clears the list the click listener indexes, then rebuilds the adapter so
                        // nothing stale is shown.
                        history.clear();
                        populateList(history);
                    }
                }
        );
        findViewById(R.id.close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
        Intent intent = getIntent();
        if (intent != null) {
            // Expects an ArrayList of HistoryItem under the "array" extra; the unchecked cast
            // replaces the initial empty list.
            history = (ArrayList<HistoryItem>) intent.getSerializableExtra("array");
            populateList(history);
        }

    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row view's adapter position selects the entry whose URL is passed as "data" to
            // WebActivityForHistory.
            int pos = recyclerView.getChildAdapterPosition(v);
            Intent intent = new Intent(HistoryActivity.this, WebActivityForHistory.class);
            intent.putExtra("data", history.get(pos).url);
            startActivity(intent);

        }
    };
}
