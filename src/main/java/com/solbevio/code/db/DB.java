/*
 * Opens the SQLite file through a lazily created singleton and creates the role and reading tables
 * on first open. It hands out one read/write lock that RoleDB and WeightDataDB share. The delete
 * and update helpers take the database handle from the caller, who opens it and holds the lock.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app's one database, with the roles and their readings. RoleDB and WeightDataDB take its read
 * lock to read and its write lock to write.
 */
public class DB extends SQLiteOpenHelper {
    private static final String DB_NAME = "taiza.db";
    private static final int DB_VERSION = 1;
    private static DB instance;
    /**
     * One lock for all callers, since there is one instance: readers run together, and a writer
     * runs alone.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private DB(Context context) {
        // The application context is passed in, so the singleton holds no Activity.
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DB getInstance(Context context) {
        if (instance == null) {
            synchronized (DB.class) {
                if (instance == null)
                    instance = new DB(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet; the role table is created first.
        db.execSQL(RoleDB.CREATE_TABLE_ROLE);
        db.execSQL(WeightDataDB.CREATE_TABLE_ROLE_DATA);
    }

    /**
     * Raising DB_VERSION calls this empty method, leaving the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Lock getReadLock() {
        return lock.readLock();
    }

    public Lock getWriteLock() {
        return lock.writeLock();
    }

    public void closeDB() {
        close();
    }

    public int delete(SQLiteDatabase db, String table, int id) {
        // Matches rows whose id column equals the value, and returns how many rows were removed.
        return delete(db, table, "id=?", new String[]{String.valueOf(id)});
    }

    public int delete(SQLiteDatabase db, String table, String where, String[] args) {
        return db.delete(table, where, args);
    }

    public int update(SQLiteDatabase db, String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }
}
