/*
 * Stores each role's weighing readings in the SQLite table cs_role_data and reads them back as
 * WeightEntity objects. Apart from getInstance and remove(SQLiteDatabase, WeightEntity), each
 * public method does its work under a lock from mDBUtil: the write lock for changes and the read
 * lock for queries. Under that lock it opens the database, runs its statement, calls closeDB and
 * releases the lock in a finally block. creatContentValue turns an entity into column values for
 * inserts and updates, and getContentValue turns a cursor row back into an entity. Rows are keyed
 * by role and time, while the id and isdelete columns carry sync and deletion state that neither
 * mapping copies.
 */
package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

public class WeightDataDB {
    /**
     * The composite primary key allows one reading per role per weight_time, and "on conflict
     * replace" makes a second insert with the same role and time replace the first row rather than
     * fail.
     */
    public static final String CREATE_TABLE_ROLE_DATA = "create table if not exists " +
            "cs_role_data (weight float null," +//体重
            "weight_time date not null," +//称重时间
            "bmi float null," +//BMI
            "fat float null,"+//脂肪率
            "bone integer null,"+//骨骼
            "muscle float null,"+//肌肉
            "water float null,"+//水分
            "calorie float null,"+//卡路里
            "role_id bigint not null,"+//角色ID
            "r1 float null,"+//预留字段
            "id integer default 0,"+//0 until the reading is synced
            "isdelete integer default 0,"+//1 once setDeleted marks it
            "primary key(role_id,weight_time) on conflict replace)";
    /**
     * Source of the database handles, the read and write locks, and the delete, update and closeDB
     * helpers used by every method below.
     */
    private DB  mDBUtil;
    /**
     * Passes the application context to DB.getInstance, so this wrapper does not hold on to the
     * Activity or Service that asked for it.
     */
    private WeightDataDB(Context context)  {
        mDBUtil = DB.getInstance(context.getApplicationContext());
    }
    /**
     * Builds a new wrapper on each call and does no caching of its own.
     */
    public static WeightDataDB getInstance(Context context){
        return new WeightDataDB(context);
    }

    /**
     * Inserts one reading under the write lock; an existing row with the same role_id and
     * weight_time is replaced.
     */
    public void create(WeightEntity mRoleData){
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {

            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            insert(db, mRoleData);
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * Returns at once for a null or empty list, so no lock is taken and the database is not
     * opened.
     */
    public void create(List<WeightEntity> roleDatas){
        if(roleDatas==null||roleDatas.isEmpty()) return;
            Lock writeLock = mDBUtil.getWriteLock();
            writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // One transaction for the whole batch, so the inserts commit together when
            // setTransactionSuccessful is reached.
            db.beginTransaction();
            for(WeightEntity roleData:roleDatas){
                insert(db, roleData);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * CONFLICT_REPLACE deletes the old row and inserts a new one; because creatContentValue omits
     * id and isdelete, a replaced row gets their defaults of 0 again, which clears both its sync
     * mark and its deleted mark.
     */
    private void insert(SQLiteDatabase db,WeightEntity mRoleData){
       db.insertWithOnConflict("cs_role_data", null, creatContentValue(mRoleData),SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deletes the single row matching the entity's role_id and weight_time, under the write lock.
     */
    public void remove(WeightEntity weightEntity){
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            remove(db,weightEntity);
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * Unlike create(List), this does not return early on an empty list: it still takes the lock
     * and runs an empty transaction. A null list throws NullPointerException inside the try, and
     * the finally still releases the lock.
     */
    public void remove(List<WeightEntity> weightEntities){
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {

            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            db.beginTransaction();
            for(WeightEntity weightEntity : weightEntities){
                remove(db, weightEntity);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * Takes no lock and does not close the database, so the caller must hold the write lock and
     * supply the open handle, as the two remove overloads above do; it returns whatever
     * mDBUtil.delete returns.
     */
    public int remove(SQLiteDatabase db, WeightEntity weightEntity){

        return  mDBUtil.delete(db, "cs_role_data",
                    "role_id=? and weight_time=?",
                    new String[]{String.valueOf(weightEntity.getRole_id()), weightEntity.getWeight_time()});
    }

    /**
     * 根据角色ID和时间删除数据
     *
     * @param roleId
     * @param weightTime
     */
    public void remove(long roleId,String weightTime) {
        // Same key match as remove(WeightEntity), but built from raw arguments; weightTime must be
        // in exactly the text form stored in weight_time, because the comparison is plain
        // equality.
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
                    mDBUtil.delete(db, "cs_role_data", "role_id=? and weight_time=?",
                            new String[]{roleId+"",weightTime});
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * Removes every reading of the role at once, whether or not it was synced or marked deleted.
     */
    public void removeRoleDataByRoleId(long roleId){
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            mDBUtil.delete(db,"cs_role_data","role_id=?",new String[]{roleId+""});
            mDBUtil.closeDB();
        }finally{
            writeLock.unlock();
        }
    }

    /**
     * 修改角色数据
     *
     * @param mRoleData
     */
    public void modify(WeightEntity mRoleData) {
        // Updates only an existing row with the same weight_time and role_id, and creates nothing
        // if none matches. Because the values omit id and isdelete, this update leaves the row's
        // sync and deleted state as it was.
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            int mDeleteFlag = 0;
            String sql = "select isdelete from cs_role_data where weight_time=? and role_id=?";
            Cursor c = db.rawQuery(sql, new String[]{mRoleData.getWeight_time(), mRoleData.getRole_id() + ""});
            // With the primary key on role_id and weight_time, at most one row matches, so the
            // loop keeps the flag of that row or leaves 0 when there is none.
            while (c.moveToNext()) {
                mDeleteFlag = c.getInt(0);
            }
            mDBUtil.update(db, "cs_role_data", creatContentValue(mRoleData), "weight_time=? and role_id=?", new String[]{mRoleData.getWeight_time(), mRoleData.getRole_id() + ""});
            c.close();
            mDBUtil.closeDB();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 按时间和角色ID更新数据
     */
    public void setDeleted(WeightEntity mRoleData) {
        Lock writeLock = mDBUtil.getWriteLock();
        writeLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getWritableDatabase();
            // Writes every column of the entity into the row keyed by its time and role, and flags
            // the row deleted. Missing rows are not created.
            ContentValues values = creatContentValue(mRoleData);
            // isdelete is set only here; creatContentValue never writes it, so a later insert of
            // the same key resets it to 0 through the replace.
            values.put("isdelete", 1);
            mDBUtil.update(db, "cs_role_data", values, "weight_time=? and role_id=?", new String[]{mRoleData.getWeight_time(), mRoleData.getRole_id() + ""});
            mDBUtil.closeDB();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Pages through a role's readings from newest to oldest: count 20 with offset 40 skips the 40
     * newest rows and returns the next 20, which are readings 41 to 60.
     */
    public List<WeightEntity> loadWeightData(long roleid, int count, int offset) {
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            List<WeightEntity> weightEntities = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from cs_role_data where  role_id=?  order by weight_time desc limit ? offset ?", new String[]{roleid + "", count + "", offset + ""});
            while (cursor.moveToNext()) {
                weightEntities.add(getContentValue(cursor));
            }
            cursor.close();
            mDBUtil.closeDB();
            return weightEntities;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 查询最新的N条数
     *
     * @param roleid
     * @param count
     * @return
     */
    public List<WeightEntity> loadLatestWeight(long roleid, int count) {
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            List<WeightEntity> weightEntities = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            // The count newest readings.
            Cursor cursor = db.rawQuery("select * from cs_role_data where  role_id=?  order by weight_time desc limit ?", new String[]{roleid + "", count + ""});
            while (cursor.moveToNext()) {
                weightEntities.add(getContentValue(cursor));
            }
            cursor.close();
            mDBUtil.closeDB();
            return weightEntities;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 根据角色ID和时间查询
     *
     * @param roleId
     * @param weightTime
     * @return
     */
    public WeightEntity findRoleDataByRoleIdAndTime(long roleId, String weightTime) {
        // Returns the matching reading, or null when there is none.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            WeightEntity mRoleData = null;
            // Normalises the argument with datetime(), so the column must hold SQLite's canonical
            // YYYY-MM-DD HH:MM:SS text to match; an argument datetime() cannot parse gives NULL,
            // which matches nothing.
            String sql = "select * from cs_role_data where role_id=" + roleId + " and weight_time=datetime(?) ";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(weightTime)});
            while (c.moveToNext()) {
                mRoleData = getContentValue(c);
            }
            c.close();
            mDBUtil.closeDB();
            return mRoleData;
        } finally {
            readLock.unlock();
        }
    }
    /**
     * 根据指定时间查询指定时间前一条离当前时间最接近的
     *
     * @param weightTime
     * @param roleId
     * @return
     */
    public WeightEntity findLastRoleDataByTimeAndRoleId(String weightTime, long roleId) {
        // Finds the reading just before weightTime. The comparison is strict, so a reading at
        // exactly weightTime is skipped, and the result is null when nothing earlier exists.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            WeightEntity mRoleData = null;
            // "limit 0,1" means offset 0 and count 1, so the descending order leaves only the
            // nearest earlier row.
            String sql = "select * from cs_role_data where role_id=" + roleId + " and weight_time<datetime(?) order by weight_time desc limit 0,1";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(weightTime)});

            while (c.moveToNext()) {
                mRoleData = getContentValue(c);
            }
            c.close();
            mDBUtil.closeDB();
            return mRoleData;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 查询角色下第一个数据
     *
     * @param roleId
     * @return
     */
    public WeightEntity findFirstData(long roleId) {
        // Ascending order with limit 0,1 yields the role's oldest reading, or null for a role with
        // no rows.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            WeightEntity mRoleData = null;
            String sql ="select * from cs_role_data where role_id=" + roleId+" order by weight_time limit 0,1";
            Cursor c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                mRoleData = getContentValue(c);
            }
            c.close();
            mDBUtil.closeDB();
            return mRoleData;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns 0 when the role has no reading with a positive calorie value, so callers cannot tell
     * "none stored" from a stored 0.
     */
    public float findLastMetabolism(long roleId) {
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            float metabolism = 0;
            SQLiteDatabase db = mDBUtil.getReadableDatabase();

            // The basal metabolism of a reading is kept in its calorie column.
            Cursor c = db.rawQuery("select calorie from cs_role_data where role_id=? and calorie>0 order by weight_time desc limit 0,1", new String[]{roleId + ""});
            while (c.moveToNext()) {
                metabolism = c.getFloat(0);
            }
            c.close();
            mDBUtil.closeDB();
            return metabolism;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 根据指定时间查询指定时间后一条离当前时间最接近的
     *
     * @param weightTime
     * @param roleId
     * @return
     */
    public WeightEntity findNextRoleDataByTimeAndRoleId(String weightTime, long roleId) {
        // Mirror of findLastRoleDataByTimeAndRoleId: the comparison is strict and the order
        // ascending, so it returns the nearest later reading, or null if there is none.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            WeightEntity mRoleData = null;
            String sql = "select * from cs_role_data where role_id=" + roleId + " and weight_time>datetime(?) order by weight_time asc limit 0,1";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(weightTime)});
            while (c.moveToNext()) {
                mRoleData = getContentValue(c);
            }
            c.close();
            mDBUtil.closeDB();
            return mRoleData;
        }finally {
            readLock.unlock();
        }
    }

    /**
     * 根据角色ID来查询上一次测量的数据
     *
     * @param roleInfo
     * @return
     */
    public WeightEntity findLastRoleDataByRoleId(RoleInfo roleInfo) {
        // Uses roleInfo.getId() as the role, and returns that role's newest reading or null; a
        // null roleInfo throws before any query runs.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            WeightEntity mRoleData = null;
            String sql = "select * from cs_role_data where role_id=? order by weight_time desc limit 0,1";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(roleInfo.getId())});
            while (c.moveToNext()) {
                mRoleData = getContentValue(c);
            }
            c.close();
            mDBUtil.closeDB();
            return mRoleData;
        }finally {
            readLock.unlock();
        }
    }

    /**
     * Returns up to count readings strictly earlier than time, newest first; count 7 gives the
     * seven readings just before time. Here time is compared as plain text, without datetime(), so
     * it must use the stored format.
     */
    public ArrayList<WeightEntity> find(long roleId,int count,String time){
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            // count is concatenated into the SQL rather than bound, and SQLite treats a negative
            // LIMIT as no limit, so every earlier reading is returned.
            Cursor c = db.rawQuery("select * from cs_role_data where  role_id=?  and weight_time<? order by weight_time desc limit "+count, new String[]{roleId+"",time});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        }finally {
            readLock.unlock();
        }
    }

    /**
     * Returns readings between start and last, both inclusive, oldest first, with one row per
     * calendar day.
     */
    public ArrayList<WeightEntity> findTrendWeight(long roleId,String start,String last){
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor c = db.rawQuery("select * from cs_role_data" +
                    " where weight_time>=? and weight_time<=? and role_id=? group by strftime('%Y-%m-%d',weight_time) order by weight_time asc", new String[]{start,last,roleId+""});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        }finally {
            readLock.unlock();
        }
    }

    /**
     * Returns readings strictly before weightTime that fall in the same month as weightTime,
     * newest first.
     */
    public ArrayList<WeightEntity> findHistroyMonthData(long roleId,String weightTime){
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            // With weight_time in YYYY-MM-DD form, substring(0,7) keeps the YYYY-MM part, and the
            // appended % turns it into a month prefix for LIKE. A weightTime shorter than 7
            // characters throws StringIndexOutOfBoundsException before the query runs.
            Cursor c = db.rawQuery("select * from cs_role_data where  role_id=? and weight_time<? and weight_time like ?  order by weight_time desc", new String[]{roleId+"",weightTime,weightTime.substring(0,7)+"%"});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        }finally {
            readLock.unlock();
        }

    }

    /**
     * Every reading of the role, newest first, including rows that setDeleted has flagged.
     */
    public ArrayList<WeightEntity> findRoleData(RoleInfo roleInfo) {
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor c = db.rawQuery("select * from cs_role_data where  role_id=?  order by weight_time desc", new String[]{roleInfo.getId()+""});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        }finally {
            readLock.unlock();
        }
    }

    /**
     * Rows whose id is still 0, in no set order; rows flagged deleted are included, since isdelete
     * is not filtered here.
     */
    public ArrayList<WeightEntity> findUnSyncDatas(RoleInfo roleInfo) {
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor c = db.rawQuery("select * from cs_role_data where role_id=? and  id=0", new String[]{roleInfo.getId()+""});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        }finally {
            readLock.unlock();
        }
    }


    /**
     * The only query that drops rows flagged by setDeleted. BETWEEN includes both start and end,
     * and results come newest first; with no match the list is empty, not null.
     */
    public List<WeightEntity> getWeightBetween(long r_id,String start,String end){
        List<WeightEntity> weightEntities = new ArrayList<>();
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor c = db.rawQuery("select * from cs_role_data" +
                    " where isdelete=0 and  weight_time Between ? and  ? and role_id=? order by weight_time desc", new String[]{String.valueOf(start),String.valueOf(end),r_id+""});
            while (c.moveToNext()) {
                weightEntities.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
        } finally {
            readLock.unlock();
        }
        return weightEntities;
    }

    /**
     * Unlike find, the comparison is <=, so a reading at exactly time is included, and no limit is
     * applied.
     */
    public List<WeightEntity> getWeightBefore(long r_id,String time){
        List<WeightEntity> weightEntities = new ArrayList<>();
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            Cursor c = db.rawQuery("select * from cs_role_data" +
                    " where role_id=? and weight_time<=?  order by weight_time desc", new String[]{r_id+"",time});
            while (c.moveToNext()) {
                weightEntities.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
        } finally {
            readLock.unlock();
        }
        return weightEntities;
    }

    /**
     * 根据角色ID和时间前缀查询数据
     *
     * @param roleInfo
     * @param time
     * @return
     */
    public ArrayList<WeightEntity> findDayRoleDataAllByRoleIdAndTime(RoleInfo roleInfo, String time) {
        // Prefix match on weight_time: a day prefix such as YYYY-MM-DD returns that day's
        // readings, newest first. A % or _ inside time also acts as a LIKE wildcard.
        Lock readLock = mDBUtil.getReadLock();
        readLock.lock();
        try {
            ArrayList<WeightEntity> roleDatas = new ArrayList<WeightEntity>();
            SQLiteDatabase db = mDBUtil.getReadableDatabase();
            String sql = "select * from cs_role_data where role_id=" + roleInfo.getId() + " and weight_time like ? order by weight_time desc";
            Cursor c = db.rawQuery(sql, new String[]{time + "%"});
            while (c.moveToNext()) {
                roleDatas.add(getContentValue(c));
            }
            c.close();
            mDBUtil.closeDB();
            return roleDatas;
        } finally {
            readLock.unlock();
        }
    }

        /**
         * Maps the ten data columns for insert and update; id and isdelete are left out on purpose
         * of the key logic above, so inserts take their defaults and updates keep their current
         * values.
         */
        private ContentValues creatContentValue(WeightEntity mRoleData){
            ContentValues contentValues = new ContentValues();
            contentValues.put("weight",mRoleData.getWeight());
            contentValues.put("weight_time", mRoleData.getWeight_time());
            contentValues.put("bmi",mRoleData.getBmi());
            contentValues.put("fat", mRoleData.getFat());
            contentValues.put("bone", mRoleData.getBone());
            contentValues.put("muscle", mRoleData.getMuscle());
            contentValues.put("water", mRoleData.getWater());
            contentValues.put("r1", mRoleData.getR1());
            contentValues.put("role_id", mRoleData.getRole_id());
            contentValues.put("calorie", mRoleData.getCalorie());
            return  contentValues;
        }

        /**
         * Looks columns up by name, so the column order of select * does not matter; id and
         * isdelete are not read into the entity.
         */
        private WeightEntity getContentValue(Cursor c){
            WeightEntity mRoleData = new WeightEntity();
            mRoleData.setWeight(c.getFloat(c.getColumnIndex("weight")));//体重
            mRoleData.setWeight_time(c.getString(c.getColumnIndex("weight_time")));//称重时间
            mRoleData.setBmi(c.getFloat(c.getColumnIndex("bmi")));//BMI
            mRoleData.setFat(c.getFloat(c.getColumnIndex("fat")));//脂肪率
            // bone is declared integer in the table but read back with getFloat, and SQLite
            // converts the stored value on read.
            mRoleData.setBone(c.getFloat(c.getColumnIndex("bone")));//骨骼
            mRoleData.setMuscle(c.getFloat(c.getColumnIndex("muscle")));//肌肉
            mRoleData.setWater(c.getFloat(c.getColumnIndex("water")));//水分
            mRoleData.setRole_id(c.getLong(c.getColumnIndex("role_id")));
            mRoleData.setR1(c.getFloat(c.getColumnIndex("r1")));//预留字段
            mRoleData.setCalorie(c.getFloat(c.getColumnIndex("calorie")));//卡路里
            return mRoleData;
        }
}
