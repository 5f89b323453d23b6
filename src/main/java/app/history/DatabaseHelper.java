/*
 * Keeps browsing history, bookmarks and a third list of icon-and-URL entries in three SQLite
 * tables of one database at version 1. Each table has an autoincrement integer key plus two text
 * columns. The readers select every row and map it into a fresh list, and the inserters store two
 * values and log the result. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the
 * version rises, and that upgrade path drops and rebuilds every table.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ui.list.AppItem;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * The database name is fixed and the version is 1. Raising that number makes the helper run
     * onUpgrade, which clears all three tables.
     */
    public DatabaseHelper(Context context) {
        super(context, "C-Browser", null, 1);
    }

    /**
     * Returns every History row in whatever order SQLite yields, because no ORDER BY is given; an
     * empty table gives an empty list. Columns are looked up by name, so a column renamed in
     * onCreate must be renamed here too.
     */
    public ArrayList<HistoryItem> getHistory() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        String selectQuery = "select * from History ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HistoryItem item = new HistoryItem();
                item.title = cursor.getString(cursor.getColumnIndex("name"));
                item.id = cursor.getInt(cursor.getColumnIndex("id"));
                item.url = cursor.getString(cursor.getColumnIndex("URL"));
                items.add(item);
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Sorts by Add_ID descending so the newest entry comes first. For example, IDs 1, 2, 3 come
     * back as 3, 2, 1. The Add_Icon text fills iconName.
     */
    public ArrayList<AppItem> getAddItems() {
        ArrayList<AppItem> items = new ArrayList<>();
        String selectQuery = "select * from AddTable ORDER BY Add_ID DESC ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppItem item = new AppItem();
                item.iconName = cursor.getString(cursor.getColumnIndex("Add_Icon"));
                item.id = cursor.getInt(cursor.getColumnIndex("Add_ID"));
                item.url = cursor.getString(cursor.getColumnIndex("Add_URL"));
                items.add(item);
            }
        }
        cursor.close();
        return items;
    }

    /**
     * Maps each Bookmark row to an item that carries only the name and the URL.
     */
    public ArrayList<BookmarkItem> getBookmarks() {
        ArrayList<BookmarkItem> items = new ArrayList<>();
        String selectQuery = "select * from Bookmark ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BookmarkItem item = new BookmarkItem();
                item.name = cursor.getString(cursor.getColumnIndex("Bookmark_name"));
                // the id is read but not kept on the item
                cursor.getInt(cursor.getColumnIndex("Bookmark_id"));
                item.url = cursor.getString(cursor.getColumnIndex("Bookmark_URL"));
                items.add(item);
            }
            cursor.close();
        }

        return items;
    }

    /**
     * Returns true only when insert gives back a row id. SQLiteDatabase.insert reports failure as
     * -1 rather than throwing, and exceptions inside the try also yield false. getWritableDatabase
     * runs before the try, so an error while opening the database still propagates to the caller.
     */
    public boolean insertHistory(String nameHistory, String url) {
        boolean success = false;

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            database.isOpen();
            // Inserting Row
            values.put("name", nameHistory);
            values.put("URL", url);

            long row = database.insert("History", null, values);
            // For example, row id 5 logs the inserted values and leads to true, while -1 logs the
            // failure text and leads to false.
            String text = row > -1 ? "Successfully " + values : "Not Successfully";
            Log.e("Insert", text);

            success = row > -1;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Uses the same insert pattern but returns nothing, so callers cannot learn whether the row
     * was stored; the outcome is only logged.
     */
    public void insertAddItem(String iconName, String url) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            database.isOpen();
            // Inserting Row
            values.put("Add_Icon", iconName);
            values.put("Add_URL", url);
            long row = database.insert("AddTable", null, values);
            String text = row > -1 ? "Successfully " + values : "Not Successfully";
            Log.e("Insert", text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bookmark version of insertHistory that returns true only when the row id is above -1.
     * Repeated name and URL pairs are accepted, because the only constraint on the table is the
     * key.
     */
    public boolean insertBookmark(String nameBookmark, String url) {
        boolean success = false;

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            database.isOpen();
            // Inserting Row
            values.put("Bookmark_name", nameBookmark);
            values.put("Bookmark_URL", url);
            long row = database.insert("Bookmark", null, values);
            String text = row > -1 ? "Successfully " + values : "Not Successfully";
            Log.e("Insert", text);

            success = row > -1;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * IF NOT EXISTS lets this run again from onUpgrade, or on a database that already holds some
     * of the tables, without error. Autoincrement keys only grow and are not reused after deletes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String createTable = "CREATE TABLE IF NOT EXISTS" + " " + "History" + " ( " +
                "id" + " INTEGER PRIMARY kEY  autoincrement, " +
                "name" + " VARCHAR, " +
                "URL" + " VARCHAR);";

        db.execSQL(createTable);

        String createTable1 = "CREATE TABLE IF NOT EXISTS" + " " + "Bookmark" + " ( " +
                "Bookmark_id" + " INTEGER PRIMARY kEY  autoincrement, " +
                "Bookmark_name" + " VARCHAR, " +
                "Bookmark_URL" + " VARCHAR);";

        db.execSQL(createTable1);
        String createTable2 = "CREATE TABLE IF NOT EXISTS" + " " + "AddTable" + " ( " +
                "Add_ID" + " INTEGER PRIMARY kEY  autoincrement, " +
                "Add_Icon" + " VARCHAR, " +
                "Add_URL" + " VARCHAR);";

        db.execSQL(createTable2);
        Log.e("table", "created " + createTable);
        Log.e("table", "created " + createTable1);
        Log.e("table", "created " + createTable2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all three tables and rebuilds them through onCreate, so every stored row is lost
        // on any upgrade. oldVersion and newVersion are not consulted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS History;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Bookmark;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS AddTable;");
        onCreate(sqLiteDatabase);
    }
}
