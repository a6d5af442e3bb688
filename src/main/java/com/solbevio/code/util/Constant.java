/*
 * Builds user profiles: a fixed default, and a guest profile that copies those defaults, takes its
 * nickname from a string resource, is flagged as guest and is handed to RoleDB.createRole before
 * it is returned.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;
import com.solbevio.code.db.RoleDB;
import com.solbevio.mode.RoleInfo;

public class Constant {

    public final static long ONE_DAY_MS = 24 * 60 * 60 * 1000l;

    public static final boolean INTERNATION_VERION = true; // 是否是国际版

    public static RoleInfo getDefalutRole( ) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setSex(1);
        roleInfo.setNickname("");
        roleInfo.setHeight(170);
        // The inch height of 67 matches the 170 cm height above (170 × 0.3937 ≈ 66.9).
        roleInfo.setEnheight(67);
        roleInfo.setBirthday("1985-01-01");
        roleInfo.setUnit(0);
        roleInfo.setGuest(false);
        return roleInfo;
    }

    public static RoleInfo getGuestRole(Context context) {
        RoleInfo roleInfo = getDefalutRole();
        roleInfo.setNickname(context.getString(R.string.set_guest));
        roleInfo.setGuest(true);
        RoleDB.getInstance(context).createRole(roleInfo);
        return roleInfo;
    }

}
