/*
 * Holds one body measurement (weight, BMI, fat, water, muscle, bone, calorie and r1) with its time
 * string, a role_id and a lock flag, and moves it between components as a Parcelable. All fields
 * are plain values with getters and setters. The only logic is the paired parcel write and read,
 * which must list fields in the same order, and a toString that prints every field.
 */
package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightEntity implements Parcelable {
    private float weight;
    private float bmi;
    private float fat;
    private float water;
    private float muscle;
    private float bone;
    private float calorie;
    /**
     * Declared before weight_time, but parcelled after role_id, so its stream position differs
     * from its place in this list.
     */
    private float  r1;
    private String weight_time;
    protected long role_id;
    private boolean isLock;

    public float getR1() {
        return r1;
    }

    public void setR1(float r1) {
        this.r1 = r1;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public long getRole_id() {
        return role_id;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getMuscle() {
        return muscle;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getWeight_time() {
        return weight_time;
    }

    public void setWeight_time(String weight_time) {
        this.weight_time = weight_time;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stream order is the seven floats, weight_time, role_id, r1, then the lock byte; the
        // Parcel constructor reads in exactly this order, and moving any line in one without the
        // other shifts every later value.
        dest.writeFloat(this.weight);
        dest.writeFloat(this.bmi);
        dest.writeFloat(this.fat);
        dest.writeFloat(this.water);
        dest.writeFloat(this.muscle);
        dest.writeFloat(this.bone);
        dest.writeFloat(this.calorie);
        dest.writeString(this.weight_time);
        dest.writeLong(this.role_id);
        dest.writeFloat(this.r1);
        // Lock flag is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every float at 0, role_id at 0, weight_time null and isLock false until the setters
     * run.
     */
    public WeightEntity() {
    }

    protected WeightEntity(Parcel in) {
        this.weight = in.readFloat();
        this.bmi = in.readFloat();
        this.fat = in.readFloat();
        this.water = in.readFloat();
        this.muscle = in.readFloat();
        this.bone = in.readFloat();
        this.calorie = in.readFloat();
        // readString returns null here when null was written, as for a WeightEntity whose time was
        // never set.
        this.weight_time = in.readString();
        this.role_id = in.readLong();
        this.r1 = in.readFloat();
        this.isLock = in.readByte() != 0;
    }

    public static final Creator<WeightEntity> CREATOR = new Creator<WeightEntity>() {
        @Override
        public WeightEntity createFromParcel(Parcel source) {
            return new WeightEntity(source);
        }

        @Override
        public WeightEntity[] newArray(int size) {
            return new WeightEntity[size];
        }
    };

    @Override
    public String toString() {
        // weight_time is wrapped in single quotes, so a null time prints as 'null'.
        return "WeightEntity{" +
                "weight=" + weight +
                ", bmi=" + bmi +
                ", fat=" + fat +
                ", water=" + water +
                ", muscle=" + muscle +
                ", bone=" + bone +
                ", calorie=" + calorie +
                ", weight_time='" + weight_time + '\'' +
                ", role_id=" + role_id +
                ", r1=" + r1 +
                ", isLock=" + isLock +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
