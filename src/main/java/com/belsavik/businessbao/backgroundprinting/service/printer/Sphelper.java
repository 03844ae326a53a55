/*
 * Wraps Android SharedPreferences in static get and save calls. initial opens the file named by
 * NAME into sp and the file named by NAMELIST into preferences, while initial2 repoints sp at a
 * caller-named file. Because sp is one shared static field, every call reads or writes whichever
 * file was opened last, and a null context keeps that previous file. Writes use commit, so they
 * finish before the call returns. getList alone reads preferences and parses a stored JSON array
 * with fastjson.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class Sphelper {
    private static SharedPreferences sp;
    private static String NAME = "huitong";

    private static SharedPreferences preferences;
    private static String NAMELIST = "longbang";

    /**
     * Uses context2 only when context is null.
     */
    public static void save(Context context, Context context2, String key, Object object) {
        if (context == null) {
            save(context2, key, object);
        } else {
            save(context, key, object);
        }
    }


    /**
     * save 数据
     *
     * @param context
     * @param key
     * @param object
     */
    public static void save(Context context, String key, Object object) {
        // A value of any type other than String, Boolean, Integer, Float or Long is ignored
        // without error. With a null context, the write goes to whatever file sp last pointed at,
        // or nowhere if no file was ever opened.
        initial(context);
        if (sp == null) {
            return;
        }
        if (object instanceof String) {
            sp.edit().putString(key, (String) object).commit();

            String string = sp.getString(key, "123");
            if (string == null)
                return;
        } else if (object instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) object).commit();
        } else if (object instanceof Integer) {
            sp.edit().putInt(key, (Integer) object).commit();
        } else if (object instanceof Float) {
            sp.edit().putFloat(key, (Float) object).commit();
        } else if (object instanceof Long) {
            sp.edit().putLong(key, (Long) object).commit();
        }
    }

    /**
     * 获取 list
     *
     * @param context
     * @param key      键名
     * @param clazz
     * @param <T>      list 元素类型
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        initial(context);
        List<T> strings = new ArrayList<>();
        if (preferences == null) {
            // A missing file or key gives an empty modifiable list. Parsed data comes back
            // as clazz elements.
            return strings;
        }
        String string = preferences.getString(key, null);
        if (string == null) {
            return strings;
        }
        // The stored string must be a JSON array whose elements fastjson can map onto clazz.
        return JSON.parseArray(string, clazz);
    }

    /**
     * get  int 数值
     *
     * @param context
     * @param key
     */
    public static int getInteger(Context context, String key) {
        initial(context);
        if (sp == null) {
            return 0;
        }
        return sp.getInt(key, 0);
    }

    /**
     * get  Float 数值
     *
     * @param context
     * @param key
     */
    public static Float getFloat(Context context, String key) {
        initial(context);
        if (sp == null) {
            return 0.0f;
        }
        return sp.getFloat(key, 0.0f);
    }

    /**
     * get  long 数值
     *
     * @param context
     * @param key
     */
    public static Long getLong(Context context, String key) {
        initial(context);
        if (sp == null) {
            return 0l;
        }
        return sp.getLong(key, 0l);
    }

    /**
     * get  boolean 布尔
     *
     * @param context
     * @param key
     */
    public static Boolean getBoolean(Context context, String key) {
        initial(context);
        if (sp == null) {
            return false;
        }
        return sp.getBoolean(key, false);
    }

    /**
     * get  String 字符串
     *
     * @param context
     * @param key
     */
    public static String getString(Context context, String key) {
        initial(context);
        if (sp == null) {
            return "";
        }
        return sp.getString(key, "");
    }

    /**
     * 初始化  sp文件
     */
    private static void initial(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            preferences = context.getSharedPreferences(NAMELIST, Context.MODE_PRIVATE);
        }
    }


    /* 表 */
    public static void save2(Context context, String tableName, String key, Object object) {
        initial2(context, tableName);
        if (sp == null) {
            return;
        }
        if (object instanceof String) {
            sp.edit().putString(key, (String) object).commit();
        } else if (object instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) object).commit();
        } else if (object instanceof Integer) {
            sp.edit().putInt(key, (Integer) object).commit();
        } else if (object instanceof Float) {
            sp.edit().putFloat(key, (Float) object).commit();
        } else if (object instanceof Long) {
            sp.edit().putLong(key, (Long) object).commit();
        }
    }

    /**
     * get  boolean（单独表）
     *
     * @param context
     * @param key
     */
    public static Boolean getBoolean2(Context context, String tableName, String key) {
        initial2(context, tableName);
        if (sp == null) {
            return false;
        }
        return sp.getBoolean(key, false);
    }



    /**
     * get  String
     *
     * @param context
     * @param key
     */
    public static String getString2(Context context, String tableName, String key) {
        initial2(context, tableName);
        if (sp == null) {
            return "";
        }
        return sp.getString(key, "");
    }

    /**
     * 移除文件数据
     *
     * @param context
     */
    public static void removeFile(Context context) {
        initial(context);
        if (sp != null) {
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
        }
    }

    /**
     * 移除文件数据(单独表)
     *
     * @param context
     */
    public static void removeFile2(Context context, String tableName) {
        initial2(context, tableName);
        if (sp != null) {
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
        }
    }




    /**
     * 初始化 （单独表文件）
     */
    public static void initial2(Context context, String tableName) {
        if (context != null) {
            sp = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
        }
    }
}
