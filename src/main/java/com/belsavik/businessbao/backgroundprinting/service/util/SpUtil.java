/*
 * A thin static wrapper over one private SharedPreferences file, named by getSpName, used to
 * store, read, remove and list typed key-value pairs. Writes go through an Editor committed with
 * apply, so they reach memory at once and disk asynchronously.
 */
package com.belsavik.businessbao.backgroundprinting.service.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SpUtil {

    /**
     * 向SharedPreferences中存储一个key-value数据
     * @param context 上下文环境
     * @param key 存储的key
     * @param value 存储的value
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE).edit();
        // The runtime type of value picks the setter; any other type is stored as its toString
        // text, e.g. a Double 1.5 becomes the String "1.5", and a null value throws
        // NullPointerException in that branch.
        if (value instanceof String)
            edit.putString(key, (String) value);
        else if (value instanceof Integer)
            edit.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            edit.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            edit.putFloat(key, (Float) value);
        else if (value instanceof Long)
            edit.putLong(key, (Long) value);
        else
            edit.putString(key, value.toString());
        edit.apply();
    }

    /**
     * 获取key存储的value数据
     * 根据value的类型会有一个默认值
     * @param context 上下文环境
     * @param key 存储的key
     * @param defaultObject value类型的默认值
     * @return key存储的value数据
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences edit = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        // The type of the default decides which getter is used, so it must match the stored type
        // or SharedPreferences throws ClassCastException; a null default, or one of another type,
        // returns null even when the key exists.
        if (defaultObject instanceof String)
            return edit.getString(key, (String) defaultObject);
        else if (defaultObject instanceof Integer)
            return edit.getInt(key, (Integer) defaultObject);
        else if (defaultObject instanceof Boolean)
            return edit.getBoolean(key, (Boolean) defaultObject);
        else if (defaultObject instanceof Float)
            return edit.getFloat(key, (Float) defaultObject);
        else if (defaultObject instanceof Long)
            return edit.getLong(key, (Long) defaultObject);
        else
            return null;
    }

    /**
     * 移除key-value数据
     * @param context 上下文环境
     * @param key 被移除数据的key
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * 清空SharedPreferences里面所有的数据
     * @param context 上下文环境
     */
    public static void clear(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE).edit();
        // clear empties every key in this one file only, not in other preference files.
        edit.clear();
        edit.apply();
    }

    /**
     * 查询某个key是否存在
     * @param context 上下文环境
     * @param key 查询的key
     */
    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE).contains(key);
    }

    /**
     * 返回所有的键值对
     * @param context 上下文环境
     */
    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE).getAll();
    }

    /**
     * SP名称
     */
    private static String getSpName() {
        // Every method opens the same file through this name, so all of them share one key space.
        return "fojing_sp";
    }
}
