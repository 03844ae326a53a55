/*
 * Stores Transport entities in the SQLite table TRANSPORT through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * readKey and readEntity read rows back from a cursor. Every method relies on one column order:
 * id, classCode, className at cursor offsets 0 to 2 and statement indices 1 to 3, so adding or
 * moving a column means changing all of them together. After an insert, the new row id is written
 * back into the entity.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.Transport;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRANSPORT".
*/
public class TransportDao extends AbstractDao<Transport, Long> {

    public static final String TABLENAME = "TRANSPORT";

    /**
     * Properties of entity Transport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 are the positions that readEntity adds to the cursor offset, and
         * "_id" is the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassCode = new Property(1, String.class, "classCode", false, "CLASS_CODE");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
    }


    public TransportDao(DaoConfig config) {
        super(config);
    }
    
    public TransportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so a row inserted without an id is given
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASS_CODE\" TEXT," + // 1: classCode
                "\"CLASS_NAME\" TEXT);"); // 2: className
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Transport entity) {
        // Statements are reused, so old bindings are cleared first; a field that is null is then
        // left unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one more than the Property ordinal, so id goes to 1,
            // classCode to 2 and className to 3.
            stmt.bindLong(1, id);
        }
 
        String classCode = entity.getClassCode();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Transport entity) {
        // Binds the same values as the DatabaseStatement overload, and the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classCode = entity.getClassCode();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, for example 3 when another
        // entity's three columns come first in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Transport readEntity(Cursor cursor, int offset) {
        Transport entity = new Transport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // className
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Transport entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Transport entity, long rowId) {
        // rowId is the row id SQLite assigned, for example 42; storing it in the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Transport entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Transport entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for existing Transport rows.
        return true;
    }
    
}
