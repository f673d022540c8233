/*
 * Stores settings in the private qudao_config preferences file. Lists, maps and arbitrary objects
 * are kept as JSON strings made by one shared Gson instance. Lists and maps are decoded with fixed
 * element types, while putObject also records the runtime class name so getObject can rebuild that
 * type by reflection. Every write uses apply(), which updates memory at once and writes to disk in
 * the background. clear empties only this file.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltato.qudao.bean.CommonBean;
import com.caltato.qudao.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 封装。列表、Map 与对象以 Gson 的 JSON 字符串保存。
 */
public class SpUtils {

    private static final String FILE_NAME = "qudao_config";

    /**
     * 对象的类名另存在 key + CLASS_SUFFIX 下，读取时按它还原
     */
    private static final String CLASS_SUFFIX = "_class";

    /**
     * Gson is thread-safe, so this one instance can serve concurrent calls.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putList(Context context, String key, List<CommonBean> list) {
        // A null list is stored as the JSON text null, which getList turns back into null.
        getSp(context).edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static List<CommonBean> getList(Context context, String key) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so items come back as CommonBean objects rather
        // than generic maps.
        return gson.fromJson(json, new TypeToken<List<CommonBean>>() {
        }.getType());
    }

    public static void putMap(Context context, String key, Map<String, UserInfo> map) {
        getSp(context).edit().putString(key, gson.toJson(map)).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static Map<String, UserInfo> getMap(Context context, String key) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<Map<String, UserInfo>>() {
        }.getType());
    }

    public static void putObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Removing both entries makes getObject return null afterwards.
        if (object == null) {
            editor.remove(key).remove(key + CLASS_SUFFIX);
        } else {
            // Example: a UserInfo saved under "user" writes "user" = its JSON and "user_class" =
            // com.caltato.qudao.bean.UserInfo.
            editor.putString(key, gson.toJson(object)).putString(key + CLASS_SUFFIX, object.getClass().getName());
        }
        editor.apply();
    }

    /**
     * 没有保存过（或类已不存在）时返回 null
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sp = getSp(context);
        String json = sp.getString(key, null);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        // Both entries are required; a value written with putString under the same key has no
        // class entry and reads as null.
        if (json == null || className == null) {
            return null;
        }
        try {
            // Only a missing class is caught; malformed JSON makes Gson throw its own unchecked
            // exception.
            return gson.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清空全部保存的数据（退出登录、注销、重置青少年模式密码）
     */
    public static void clear(Context context) {
        // Removes every key in this file, including stored objects and their class entries.
        getSp(context).edit().clear().apply();
    }
}
