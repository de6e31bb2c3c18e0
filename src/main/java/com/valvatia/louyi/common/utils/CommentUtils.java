/*
 * Stateless static helpers used across screens: building route strings, checking connectivity,
 * opening the SMS composer, validating user input with regular expressions (plus a checksum for ID
 * numbers), checking whether a package is installed, turning a picked image Uri into a File, and
 * finding the largest message id. Helpers without a Context parameter use
 * WEApplication.getContext().
 */
package com.valvatia.louyi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.mvp.model.entity.MessageEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 公共工具
 */
public class CommentUtils {

    //身份证前17位的加权因子
    private static final int[] ID_CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //身份证校验码
    private static final String ID_CARD_CHECK = "10X98765432";

    /**
     * 路由地址：louyi:// 加上 "Name?k=v&..."，原样拼接，调用方可以继续追加参数
     */
    public static String UriParas(String route) {
        // Plain concatenation with no encoding, so the route must already be a valid URI tail.
        return Constant.SCHEME + route;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAccessiable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 给该号码发短信
     */
    public static void IntoMessage(String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // NEW_TASK is needed because the application context, not an Activity, starts the
        // composer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WEApplication.getContext().startActivity(intent);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO2Contact(String mobile) {
        // The second digit must be 3 to 9: "13812345678" passes, while "12812345678" and any
        // 10-digit text fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码：6-16 位字母或数字
     */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 邮箱
     */
    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+");
    }

    /**
     * 姓名：2-10 个汉字（可含间隔号），或 2-20 位英文字母（可含空格）
     */
    public static boolean checkName(String name) {
        // The middle dot and spaces may appear only inside a name, never first or last, and the
        // two scripts cannot be mixed.
        return name != null && (name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,8}[\\u4e00-\\u9fa5]")
                || name.matches("[A-Za-z][A-Za-z ]{0,18}[A-Za-z]"));
    }

    /**
     * 18 位身份证号：17 位数字加校验码（数字或 X）
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Weighted sum of the first 17 digits. The regex above guarantees they are all digits.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHT[i];
        }
        // The sum mod 11 indexes ID_CARD_CHECK: remainder 0 needs '1' and remainder 2 needs 'X'.
        // Lower-case 'x' is accepted through the upper-casing.
        return ID_CARD_CHECK.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 是否安装了该应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 相册返回的 Uri 转成文件：file 直接取路径，content 先查图片路径，查不到时复制到缓存目录
     */
    public static File uri2File(Uri uri, Activity activity) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Asks the provider for a file path. The DATA column may be missing or null, which falls
        // through to copying.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null) {
                    return new File(cursor.getString(index));
                }
            } finally {
                cursor.close();
            }
        }
        // Fallback: copies the stream into a cache file with a timestamped name so repeated picks
        // do not overwrite each other.
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 列表中最大的消息id，空列表为 -1
     */
    public static int getMaxId(List<MessageEntity> list) {
        // Starts at -1, so an empty list returns -1 and any real id is larger.
        int max = -1;
        for (MessageEntity entity : list) {
            max = Math.max(max, entity.getMessageId());
        }
        return max;
    }
}
