/*
 * Stores QueryRecords objects in the QUERY_RECORDS table as a Long key plus two text columns,
 * BILL_CODE and QUERY_TYPE. The static methods create and drop the table. bindValues writes fields
 * to statement parameters 1 to 3, and the read methods take them back from cursor columns offset+0
 * to offset+2. A null key before insert is replaced by the SQLite row id through
 * updateKeyAfterInsert.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.QueryRecords;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUERY_RECORDS".
*/
public class QueryRecordsDao extends AbstractDao<QueryRecords, Long> {

    public static final String TABLENAME = "QUERY_RECORDS";

    /**
     * Properties of entity QueryRecords.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here set the column order shared by createTable, the bind indexes (ordinal + 1)
         * and the read offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property QueryType = new Property(2, String.class, "queryType", false, "QUERY_TYPE");
    }


    public QueryRecordsDao(DaoConfig config) {
        super(config);
    }
    
    public QueryRecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is INTEGER; it is the table's primary key and so holds the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_RECORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"QUERY_TYPE\" TEXT);"); // 2: queryType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_RECORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueryRecords entity) {
        // Every parameter is NULL after this call, so a null billCode or queryType is stored as
        // NULL and not as a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and the insert gets a fresh row id. For
            // example, billCode "B1" with no id binds only parameters 2.
            stmt.bindLong(1, id);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }
 
        String queryType = entity.getQueryType();
        if (queryType != null) {
            stmt.bindString(3, queryType);
        }
    }

    /**
     * Keeps the same parameter indexes as the DatabaseStatement overload; the two must not drift
     * apart.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueryRecords entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }
 
        String queryType = entity.getQueryType();
        if (queryType != null) {
            stmt.bindString(3, queryType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QueryRecords readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 0, billCode comes
        // from column 1 and queryType from column 2.
        QueryRecords entity = new QueryRecords( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // queryType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueryRecords entity, int offset) {
        // Each setter gets null for a NULL column, so nothing from the object's previous state is
        // kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QueryRecords entity, long rowId) {
        // Copies the assigned row id into the entity so that it has a key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QueryRecords entity) {
        // A null entity and an entity not yet inserted both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueryRecords entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true marks entities as mutable, matching the setters used above.
        return true;
    }
    
}
