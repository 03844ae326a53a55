/*
 * Maps MonthCustomer objects to rows of the MONTH_CUSTOMER table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues copies an entity's fields into statement
 * parameters, and readKey and readEntity rebuild objects from cursor rows. They all share one
 * column order: _id, CU_ID, CU_NAME. That order is ordinal 0 to 2 in Properties, parameter 1 to 3
 * when binding, and offset+0 to offset+2 when reading.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.MonthCustomer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONTH_CUSTOMER".
*/
public class MonthCustomerDao extends AbstractDao<MonthCustomer, Long> {

    public static final String TABLENAME = "MONTH_CUSTOMER";

    /**
     * Properties of entity MonthCustomer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CuId = new Property(1, String.class, "cuId", false, "CU_ID");
        public final static Property CuName = new Property(2, String.class, "cuName", false, "CU_NAME");
    }


    public MonthCustomerDao(DaoConfig config) {
        super(config);
    }
    
    public MonthCustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONTH_CUSTOMER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CU_ID\" TEXT," + // 1: cuId
                "\"CU_NAME\" TEXT);"); // 2: cuName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONTH_CUSTOMER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MonthCustomer entity) {
        // Sets every parameter back to NULL first, so a null field that is skipped below stores
        // NULL rather than a value left from a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and since _id is INTEGER PRIMARY KEY, SQLite then
            // picks the row id. For example, id null with cuId "A1" binds only parameter 2.
            stmt.bindLong(1, id);
        }
 
        String cuId = entity.getCuId();
        if (cuId != null) {
            stmt.bindString(2, cuId);
        }
 
        String cuName = entity.getCuName();
        if (cuName != null) {
            stmt.bindString(3, cuName);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, on Android's own statement type;
     * change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MonthCustomer entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cuId = entity.getCuId();
        if (cuId != null) {
            stmt.bindString(2, cuId);
        }
 
        String cuName = entity.getCuName();
        if (cuName != null) {
            stmt.bindString(3, cuName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MonthCustomer readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway into a wider row. For example, offset 3
        // reads _id, CU_ID and CU_NAME from columns 3, 4 and 5.
        MonthCustomer entity = new MonthCustomer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cuName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MonthCustomer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCuName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MonthCustomer entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so getKey and hasKey see a key
        // once the insert is done.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MonthCustomer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MonthCustomer entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
