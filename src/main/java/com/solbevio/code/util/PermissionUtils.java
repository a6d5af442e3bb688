package com.solbevio.code.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Description:
 * 通用权限管理工具类，其提供的方法 参照 {@link android.content.pm.PackageManager} 的方法体系，
 * 你可以按你的习惯使用。
 * 你可以按你的习惯修改。
 */
public class PermissionUtils {

  /**
   * Only static helpers, so no instances are made.
   */
  private PermissionUtils() {
  }

  /**
   * 验证结果集，全为 PERMISSION_GRANTED 时返回 true
   *
   * @param grantResults {@link PackageManager#PERMISSION_GRANTED} 或
   * {@link PackageManager#PERMISSION_DENIED}
   */
  public static boolean verifyPermissions(int... grantResults) {
    // An empty array returns true.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  /**
   * Activity/Fragment 检测所有权限是否授权，若其中有一个没有授权，则返回 false
   *
   * @param context {@link Activity} or {@link Fragment}
   * @param permissions 权限集
   */
  public static boolean hasSelfPermissions(Context context, String... permissions) {
    // Stops at the first permission not granted. An empty list returns true.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Activity 判断是否有权限需要说明
   *
   * @param permissions 权限集
   */
  public static boolean shouldShowRequestPermissionRationale(Activity activity,
      String... permissions) {
    // Returns true as soon as any one permission needs a rationale. An empty list returns false.
    for (String permission : permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Fragment 判断是否有权限需要说明
   *
   * @param permissions 权限集
   */
  public static boolean shouldShowRequestPermissionRationale(Fragment fragment,
      String... permissions) {
    // Same rule as the Activity version, asked through the Fragment.
    for (String permission : permissions) {
      if (fragment.shouldShowRequestPermissionRationale(permission)) {
        return true;
      }
    }
    return false;
  }

}
