/*
 * Maps EmpInfo objects to rows of the EMP_INFO table with greenDAO. The Properties constants name
 * the three columns, and createTable and dropTable hold the DDL. bindValues writes an entity into
 * a statement, while readEntity and readKey read one back from a cursor. Cursor columns 0 to 2 and
 * statement parameters 1 to 3 must line up with the Properties ordinals and the CREATE TABLE
 * column order.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.EmpInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EMP_INFO".
*/
public class EmpInfoDao extends AbstractDao<EmpInfo, Long> {

    public static final String TABLENAME = "EMP_INFO";

    /**
     * Properties of entity EmpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary-key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EmployeeCode = new Property(1, String.class, "employeeCode", false, "EMPLOYEE_CODE");
        public final static Property EmployeeName = new Property(2, String.class, "employeeName", false, "EMPLOYEE_NAME");
    }


    public EmpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public EmpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so a row inserted with a null id gets the
        // next rowid, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"EMP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EMPLOYEE_CODE\" TEXT," + // 1: employeeCode
                "\"EMPLOYEE_NAME\" TEXT);"); // 2: employeeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmpInfo entity) {
        // Clears earlier values because null fields below are skipped rather than bound. Without
        // this, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters start at 1, so the cursor column at offset+0 corresponds to
            // parameter 1.
            stmt.bindLong(1, id);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(2, employeeCode);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(3, employeeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmpInfo entity) {
        // Same binding as the DatabaseStatement overload above; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(2, employeeCode);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(3, employeeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start later in a wider cursor; with offset 4, for
        // example, the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmpInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so database NULLs become null fields rather
        // than 0 or empty strings.
        EmpInfo entity = new EmpInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // employeeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // employeeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmpInfo entity, int offset) {
        // Overwrites the fields of an existing entity in place instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmployeeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmployeeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmpInfo entity, long rowId) {
        // rowId is the value SQLite assigned; if it is 12, the entity's id becomes 12 and 12 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmpInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmpInfo entity) {
        // A null id means the entity has no stored row yet, so the DAO treats it as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls to write changes to existing rows.
        return true;
    }
    
}
