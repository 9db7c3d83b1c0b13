/*
 * SQLite access through one helper-owned database file. It holds a city table seeded on creation,
 * used for keyword lookup, and a records table of search history. Each method opens the database,
 * runs one query or write, and closes it again. The two city lookups run the same filter and
 * order, so their results line up by index.
 */
package com.android.pindaojia.cache.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：随应用带的城市表（城市搜索用）和搜索历史
 */
public class RecordsDao {

    private RecordSQLiteOpenHelper recordHelper;

    public RecordsDao(Context context) {
        recordHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * 名称包含关键字的城市
     */
    public List<String> querySimlarCity(String record) {
        // Returns names, while querySimlarCityId returns ids. Both use the same filter and order
        // by _id, so entry i of each list refers to the same row. For example, "京" gives
        // ["北京","南京"] and ["1","6"].
        return queryCity(record, "name");
    }

    /**
     * 名称包含关键字的城市的id，与querySimlarCity顺序一致
     */
    public List<String> querySimlarCityId(String record) {
        return queryCity(record, "id");
    }

    private List<String> queryCity(String record, String column) {
        List<String> list = new ArrayList<>();
        // Null or empty input returns an empty list without opening the database.
        if (record == null || record.length() == 0) {
            return list;
        }
        SQLiteDatabase db = recordHelper.getReadableDatabase();
        // The keyword is wrapped in % for a contains match. Any % or _ inside the keyword also act
        // as LIKE wildcards.
        Cursor cursor = db.query("city", new String[]{column}, "name like ?", new String[]{"%" + record + "%"}, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 添加搜索记录，已有的移到最前
     */
    public void addRecords(String record) {
        SQLiteDatabase db = recordHelper.getWritableDatabase();
        // Deleting before inserting stops duplicates and gives the record a new, higher
        // autoincrement _id. For example, with a(1) and b(2), adding a again leaves b(2) and a(3),
        // so a is listed first.
        db.delete("records", "name = ?", new String[]{record});
        ContentValues values = new ContentValues();
        values.put("name", record);
        db.insert("records", null, values);
        db.close();
    }

    /**
     * 全部搜索记录，最近的在前
     */
    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = recordHelper.getReadableDatabase();
        // Ordering by _id descending puts the newest record first. This relies on the
        // autoincrement ids never being reused.
        Cursor cursor = db.query("records", new String[]{"name"}, null, null, null, null, "_id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    private static class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
        /**
         * Seed rows as {id, name} pairs, inserted only when the database is first created.
         */
        private static final String[][] CITIES = {
                {"1", "北京"}, {"2", "上海"}, {"3", "广州"}, {"4", "深圳"},
                {"5", "杭州"}, {"6", "南京"}, {"7", "成都"}, {"8", "武汉"}};

        RecordSQLiteOpenHelper(Context context) {
            super(context, "records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // records keeps only the name; its autoincrement _id is what sets recency.
            db.execSQL("create table records(_id integer primary key autoincrement, name varchar(200))");
            db.execSQL("create table city(_id integer primary key autoincrement, id varchar(20), name varchar(50))");
            for (String[] city : CITIES) {
                ContentValues values = new ContentValues();
                values.put("id", city[0]);
                values.put("name", city[1]);
                db.insert("city", null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
