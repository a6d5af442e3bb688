/*
 * Carries one user profile between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so a
 * field added to one must be added at the matching spot in the other. CREATOR is what the
 * framework calls to rebuild instances.
 */
package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleInfo implements Parcelable {

    private int id;
    private String nickname;
    private int sex;
    private String birthday;
    private int unit;
    private int height;
    private boolean isGuest = false;
    private int enheight;
    public RoleInfo() {
    }

    public int getEnheight() {
        return enheight;
    }

    public void setEnheight(int enheight) {
        this.enheight = enheight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public boolean isGuest() {
        return isGuest;
    }

    /**
     * Only unit 1 counts as centimetres; 0 or any other value returns false.
     */
    public boolean isCmUnit(){
        return  unit == 1;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
        dest.writeInt(this.unit);
        dest.writeInt(this.height);
        // Booleans travel as a byte: 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isGuest ? (byte) 1 : (byte) 0);
        dest.writeInt(this.enheight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RoleInfo(Parcel in) {
        // The read order must stay id, nickname, sex, birthday, unit, height, guest byte,
        // enheight, exactly as written.
        this.id = in.readInt();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readString();
        this.unit = in.readInt();
        this.height = in.readInt();
        this.isGuest = in.readByte() != 0;
        this.enheight = in.readInt();
    }

    /**
     * The framework uses this to create single instances from a Parcel or empty arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<RoleInfo> CREATOR = new Parcelable.Creator<RoleInfo>() {
        @Override
        public RoleInfo createFromParcel(Parcel source) {
            return new RoleInfo(source);
        }

        @Override
        public RoleInfo[] newArray(int size) {
            return new RoleInfo[size];
        }
    };
}
