/*
 * Keeps one process-wide preferences object and stores the current RoleInfo in it as JSON under
 * the key cur_role_info, which getRoleInfo parses back.
 */
package com.solbevio.code.business;

import android.content.Context;

import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;

/**
 * 链接相关数据
 */
public class Account extends PrefsUtil {

    private Context context;
    private static Account instance;
    private static final String KEY_SCALE_CONNECT_STATE = "connection_state";

    public static Account getInstance(Context context) {
        if (instance == null) {
            synchronized (Account.class) {
                // The check is repeated inside the lock so that racing threads create only one
                // instance, which holds the application context.
                if (instance == null)
                    instance = new Account(context.getApplicationContext());
            }
        }
        return instance;
    }

    public Account(Context context) {
        super(context);
        this.context = context;
    }

    public void setRoleInfo(RoleInfo roleInfo){
        setValue("cur_role_info", JsonMapper.toJson(roleInfo));
    }

    public RoleInfo getRoleInfo(){
        return JsonMapper.fromJson(getValue("cur_role_info", "{}"), RoleInfo.class);
    }



}
