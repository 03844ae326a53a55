/*
 * Manages one greenDAO session over a SQLite file kept at a settable path, seeding the file from a
 * bundled raw resource when the file is missing. A caller sets the name and path first. createDB
 * then copies the seed if needed, and openDB builds a DevOpenHelper whose GreenDaoContextWrapper
 * redirects opening to dbPath, which sets devOpenHelper and daoSession. isDBValid checks that both
 * are non-null, and closeDB resets both to null. Subclasses drive this sequence; init here only
 * records the application context and the name.
 */
package com.belsavik.businessbao.presenter.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.DaoMaster;
import com.belsavik.businessbao.dao.DaoSession;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.thinkcore.utils.TFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Database {
    protected DaoMaster.DevOpenHelper devOpenHelper;
    protected volatile DaoSession daoSession;
    private String name, version, dbPath;
    private Context context;

    //初始化
    public void init(String name, CoreActivity coreActivity, ICallBackResultListener listener) {
        // The application context is stored in place of the passed activity, which is not used
        // here, and neither is the listener.
        context = BMSApplication.sBMSApplication;
        setName(name);
    }

    //判断数据库是否有效
    public boolean isDBValid() {
        if (devOpenHelper == null) {
            return false;
        }
        if (daoSession == null) {
            return false;
        }
        return true;
    }

    //创建数据库
    protected File createDB() throws Exception {
        // With no path set there is nowhere to write, so null is returned instead of a file.
        if (TextUtils.isEmpty(dbPath)) {
            return null;
        }
        File file = new File(dbPath);
        // An existing file is kept as it is, so the seed is copied at most once per path.
        if (file.exists()) {
            return file;
        }
        InputStream inputStream = context.getResources().openRawResource(R.raw.hms);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Copies the raw resource hms in chunks of up to 400000 bytes. For example, a
                // 900000-byte resource is read as 400000, 400000 and 100000 bytes before read
                // reports the end of the stream.
                byte[] buffer = new byte[400000];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // The nested finally blocks close the output and then the input, even when a read
                // or write throws.
                out.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    //删除数据库
    protected void deleteDB() {
        if (TextUtils.isEmpty(dbPath)) {
            return;
        }
        File file = new File(dbPath);
        if (!file.exists()) {
            return;
        }
        file.delete();
    }

    //加载数据库
    protected DaoSession openDB() throws Exception {
        // Returns null without opening in three cases: no context or name, a session already open,
        // or no file at dbPath. Callers use isDBValid to tell whether opening succeeded.
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        } else if (isDBValid()) {
            return null;
        } else if (!isDBExists()) {
            return null;
        } else {
            devOpenHelper = new DaoMaster.DevOpenHelper(new GreenDaoContextWrapper(context), name, null);
            SQLiteDatabase db = devOpenHelper.getWritableDatabase();
            try {
                // Any exception from enabling write-ahead logging is ignored, so opening does not
                // depend on it.
                db.enableWriteAheadLogging();
            } catch (Exception e) {
            }
            // A null, closed or read-only handle causes an exception. devOpenHelper stays set
            // while daoSession stays null, so isDBValid remains false.
            if (db == null || !db.isOpen() || db.isReadOnly()) {
                throw new Exception("greenDao db error readonly！" + "SQLiteReadOnlyDatabaseException");
            } else {
                // The version becomes the schema version stored in the file, so 3 becomes "3".
                // This overwrites any value set earlier through setVersion.
                version = "" + (db.getVersion());
                daoSession = new DaoMaster(db).newSession();
                return daoSession;
            }
        }
    }

    //关闭数据库
    protected void closeDB() {
        // Each close step swallows its own exceptions, so both fields are always reset to null and
        // isDBValid turns false.
        try{
            if (daoSession != null) {
                daoSession.clear();
            }
        }catch (Exception e){}
        daoSession = null;
        try{
            if (devOpenHelper != null) {
                devOpenHelper.close();
            }
        }catch (Exception e){}
        devOpenHelper = null;
    }

    /**
     * 获取DevOpenHelper
     */
    protected DaoMaster.DevOpenHelper getDevOpenHelper(){
        return devOpenHelper;
    }

    /**
     * 获取greendao
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * context
     */
    protected Context getContext() {
        return context;
    }

    /**
     * get set name-version-path
     */
    protected void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    protected void setVersion(String version) {
        this.version = version;
    }

    public String getDbPath() {
        return dbPath;
    }

    protected void setDbPath(String dbPath) {
        this.dbPath = dbPath;
    }

    protected boolean isDBExists() {
        // Delegates the existence check of dbPath to TFileUtils.isFileExit. openDB and the
        // subclass loader use it to decide between copying the seed and opening.
        return TFileUtils.isFileExit(dbPath);
    }

    /**
     * greenDao 自定义路径
     */
    public class GreenDaoContextWrapper extends ContextWrapper {
        public GreenDaoContextWrapper(Context base) {
            super(base);
        }

        /**
         * 按自定义路径打开数据库，如果不存在，则创建
         */
        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                   SQLiteDatabase.CursorFactory factory) {
            SQLiteDatabase result = null;
            try {
                //数据库路径
                result = SQLiteDatabase.openOrCreateDatabase(new File(dbPath), factory);
            } catch (Exception e) {
                e.printStackTrace();
                return super.openOrCreateDatabase(name, mode, factory);
            }
            return result;
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                   SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
            try {
                // The error handler is passed only to the fallback; opening at dbPath does not use
                // it.
                return SQLiteDatabase.openOrCreateDatabase(new File(dbPath), factory);
            } catch (Exception e) {
                e.printStackTrace();
                return super.openOrCreateDatabase(name, mode, factory, errorHandler);
            }

        }
    }

}
