/*
 * Stores RoleInfo records in the SQLite table cs_role and reads them back, turning each record
 * into columns with creatContentValue and each row back into a record with getContentValue. Every
 * database operation first takes a lock from the shared DB helper and releases it in a finally
 * block: the write lock for inserts, deletes and updates, and the read lock for queries.
 * getInstance builds a new RoleDB on each call, while the helper comes from DB.getInstance. Rows
 * with isguest=1 form the guest role, which findGuestRole returns and findRoleAllByAccountId
 * leaves out.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

public class RoleDB {

    /**
     * Shared helper that supplies the database handle, the read and write locks, and closeDB.
     */
    private DB mDBUtil;

    /**
     * Each call returns a fresh object; only the DB helper behind it is shared.
     */
    public static RoleDB getInstance(Context context) {
        return new RoleDB(context.getApplicationContext());
    }

    /**
     * id is an integer primary key, so SQLite assigns it when an insert gives none; unit is the
     * only column allowed to be null.
     */
    public static final String CREATE_TABLE_ROLE = "create table if not exists cs_role " +
            "(id integer primary key, " +
            "nickname varchar(20) not null, " +
            "height integer not null," +
            "enheight integer not null," +
            "sex varchar(2) not null," +
            "birthday date not null," +
            "isguest integer not null," +
            "unit varhcar(10)," +
            "unique(id) on conflict replace)";

    public RoleDB(Context context) {
        mDBUtil = DB.getInstance(context.getApplicationContext());
    }

    /**
     * 增加
     */
    public void createRole(RoleInfo roleInfo) {
        // The lock is held until after closeDB, so the open, insert and close happen as one locked
        // step.
        Lock wLock = mDBUtil.getWriteLock();
        wLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // With CONFLICT_REPLACE, a row that clashes on a unique key is replaced instead of
            // failing the insert; the returned row id is discarded.
            db.insertWithOnConflict("cs_role", null, creatContentValue(roleInfo), SQLiteDatabase.CONFLICT_REPLACE);
            mDBUtil.closeDB();
        } finally {
            wLock.unlock();
        }
    }

    /**
     * Inserts all records inside one transaction so they are committed together; an empty list
     * commits nothing.
     */
    public void createRole(List<RoleInfo> roleInfos) {
        Lock wLock = mDBUtil.getWriteLock();
        wLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            db.beginTransaction();
            for (RoleInfo roleInfo : roleInfos) {
                db.insertWithOnConflict("cs_role", null, creatContentValue(roleInfo), SQLiteDatabase.CONFLICT_REPLACE);
            }
            // setTransactionSuccessful must come before endTransaction, otherwise endTransaction
            // rolls back every insert in the loop.
            db.setTransactionSuccessful();
            db.endTransaction();
            mDBUtil.closeDB();
        } finally {
            wLock.unlock();
        }
    }

    /**
     * 删除
     */
    public int removeRole(RoleInfo roleInfo) {
        // Deletes by the record's id through DB.delete and returns that call's result.
        Lock wLock = mDBUtil.getWriteLock();
        wLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            return mDBUtil.delete(db, "cs_role", roleInfo.getId());
        } finally {
            wLock.unlock();
        }
    }

    /**
     * 更新
     */
    public void modifyRole(RoleInfo roleInfo) {
        Lock wLock = mDBUtil.getWriteLock();
        wLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Rewrites every mapped column of the row whose id matches; creatContentValue omits
            // id, so the id itself never changes.
            mDBUtil.update(db, "cs_role", creatContentValue(roleInfo), "id=?", new String[]{String.valueOf(roleInfo.getId())});
            mDBUtil.closeDB();
        } finally {
            wLock.unlock();
        }
    }

    /**
     * Returns the non-guest roles in ascending id order; an empty table gives an empty list, not
     * null.
     */
    public ArrayList<RoleInfo> findRoleAllByAccountId() {
        Lock rLock = mDBUtil.getReadLock();
        rLock.lock();
        try {
            ArrayList<RoleInfo> result = new ArrayList<RoleInfo>();
            String sql = "select * from cs_role where isguest!=1 order by id asc";
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor mCursor = db.rawQuery(sql, null);
            while (mCursor.moveToNext()) {
                result.add(getContentValue(mCursor));
            }
            mCursor.close();
            mDBUtil.closeDB();
            return result;
        } finally {
            rLock.unlock();
        }
    }

    /**
     * Returns the row with this id, or null when there is none; because id is unique, the loop
     * below reads at most one row.
     */
    public RoleInfo findRoleById(long id) {
        Lock rLock = mDBUtil.getReadLock();
        rLock.lock();
        try {
            RoleInfo result = null;
            String sql = "select * from cs_role where id=?";
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{id + ""});
            while (cursor.moveToNext()) {
                result = getContentValue(cursor);
            }
            cursor.close();
            mDBUtil.closeDB();
            return result;
        } finally {
            rLock.unlock();
        }
    }

    /**
     * True when a role other than selfId already uses nickName, so a role's own row never counts
     * as a duplicate. Example: with role 1 "Ann" and role 2 "Bob", haveNicknameRole(1, "Ann") is
     * false and haveNicknameRole(2, "Ann") is true.
     */
    public boolean haveNicknameRole(int selfId, String nickName) {
        Lock rLock = mDBUtil.getReadLock();
        rLock.lock();
        try {
            RoleInfo result = null;
            String sql = "select * from cs_role where id!=? and nickname=?";
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{selfId + "", nickName});
            while (cursor.moveToNext()) {
                result = getContentValue(cursor);
            }
            cursor.close();
            mDBUtil.closeDB();
            return result != null;
        } finally {
            rLock.unlock();
        }
    }

    /**
     * 查找游客用户
     */
    public RoleInfo findGuestRole() {
        Lock rLock = mDBUtil.getReadLock();
        rLock.lock();
        try {
            RoleInfo result = null;
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            // If several rows have isguest=1, the loop keeps the last one read; if there are none,
            // null is returned.
            String sql = "select * from cs_role where isguest=1";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                result = getContentValue(cursor);
            }
            cursor.close();
            mDBUtil.closeDB();
            return result;
        } finally {
            rLock.unlock();
        }
    }

    /**
     * 创建要存储的数据格式
     */
    private ContentValues creatContentValue(RoleInfo roleInfo) {
        // id is left out, so SQLite assigns it on insert and an update keeps the existing id; the
        // guest flag is stored as 1 or 0.
        ContentValues values = new ContentValues();
        values.put("nickname", roleInfo.getNickname());
        values.put("height", roleInfo.getHeight());
        values.put("enheight", roleInfo.getEnheight());
        values.put("sex", roleInfo.getSex());
        values.put("birthday", roleInfo.getBirthday());
        values.put("isguest", roleInfo.isGuest() ? 1 : 0);
        values.put("unit", roleInfo.getUnit());
        return values;
    }


    /**
     * 获取存储的数据
     */
    private RoleInfo getContentValue(Cursor cursor) {
        RoleInfo roleInfo = new RoleInfo();
        // Columns are found by name, so the mapping works with select * whatever the column order;
        // the guest flag reads back as true only for exactly 1.
        roleInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
        roleInfo.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
        roleInfo.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
        roleInfo.setEnheight(cursor.getInt(cursor.getColumnIndex("enheight")));
        roleInfo.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
        roleInfo.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
        roleInfo.setUnit(cursor.getInt(cursor.getColumnIndex("unit")));
        roleInfo.setGuest(cursor.getInt(cursor.getColumnIndex("isguest")) == 1);
        return roleInfo;
    }
}
