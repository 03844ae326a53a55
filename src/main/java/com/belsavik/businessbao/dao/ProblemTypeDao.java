/*
 * Maps ProblemType objects to rows of the PROBLEM_TYPE table. The static methods create and drop
 * the table, the bindValues overloads fill statement parameters from an entity, and the read
 * methods fill entities from cursor rows. For any column, Properties ordinal n, bind parameter n+1
 * and cursor column offset+n all refer to the same place, with _id holding the Long key.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.ProblemType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROBLEM_TYPE".
*/
public class ProblemTypeDao extends AbstractDao<ProblemType, Long> {

    public static final String TABLENAME = "PROBLEM_TYPE";

    /**
     * Properties of entity ProblemType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks _id as the primary key. The last argument is the column
         * name, which must equal the name written in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProblemCode = new Property(1, String.class, "problemCode", false, "PROBLEM_CODE");
        public final static Property ProblemType = new Property(2, String.class, "problemType", false, "PROBLEM_TYPE");
    }


    public ProblemTypeDao(DaoConfig config) {
        super(config);
    }
    
    public ProblemTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROBLEM_CODE\" TEXT," + // 1: problemCode
                "\"PROBLEM_TYPE\" TEXT);"); // 2: problemType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProblemType entity) {
        // Clearing first turns every parameter into NULL, so each null field skipped below is
        // stored as NULL and not as an older binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String problemCode = entity.getProblemCode();
        if (problemCode != null) {
            stmt.bindString(2, problemCode);
        }
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(3, problemType);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. The parameter
     * indexes in both must stay in step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProblemType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String problemCode = entity.getProblemCode();
        if (problemCode != null) {
            stmt.bindString(2, problemCode);
        }
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(3, problemType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read. isNull is checked first, so a NULL _id comes back as null
        // rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProblemType readEntity(Cursor cursor, int offset) {
        ProblemType entity = new ProblemType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // problemCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // problemType
        );
        return entity;
    }
     
    /**
     * Refills an existing ProblemType in place. A NULL column sets its field to null instead of
     * leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, ProblemType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProblemCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProblemType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProblemType entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the row id is the _id value. Storing it here makes
        // hasKey true after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProblemType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProblemType entity) {
        // Unlike getKey, this calls a method on entity directly, so it must not be given null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
