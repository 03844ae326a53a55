/*
 * Persists ProblemUploadData records in the PROBLEM_UPLOAD_DATA table, one Long key plus seventeen
 * text columns. createTable and dropTable manage the schema. The two bindValues overloads put each
 * non-null field into the parameter at its ordinal plus one, and readEntity reads column
 * offset+ordinal back, either into the constructor or into setters on an existing object. The key
 * is primaryId, stored in _id and filled in by updateKeyAfterInsert. The separate String field id
 * sits in an ordinary ID column and plays no part in getKey, hasKey or readKey.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.ProblemUploadData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROBLEM_UPLOAD_DATA".
*/
public class ProblemUploadDataDao extends AbstractDao<ProblemUploadData, Long> {

    public static final String TABLENAME = "PROBLEM_UPLOAD_DATA";

    /**
     * Properties of entity ProblemUploadData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * primaryId, not id, is the primary key (fourth argument true) and maps to _id. Every
         * other property is a nullable String.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        /**
         * A String held in the plain column ID. It is ordinary data; lookups by key use primaryId.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ScanType = new Property(2, String.class, "scanType", false, "SCAN_TYPE");
        public final static Property BillCode = new Property(3, String.class, "billCode", false, "BILL_CODE");
        /**
         * The column name string here must match the literal in createTable exactly, because
         * queries built from this property use it as written.
         */
        public final static Property ProblemReasion = new Property(4, String.class, "problemReasion", false, "PROBLEM_REASION");
        public final static Property ScanMan = new Property(5, String.class, "scanMan", false, "SCAN_MAN");
        public final static Property ScanSite = new Property(6, String.class, "scanSite", false, "SCAN_SITE");
        public final static Property SendSite = new Property(7, String.class, "sendSite", false, "SEND_SITE");
        public final static Property SendSiteCode = new Property(8, String.class, "sendSiteCode", false, "SEND_SITE_CODE");
        public final static Property Isupload = new Property(9, String.class, "isupload", false, "ISUPLOAD");
        public final static Property Uploadtime = new Property(10, String.class, "uploadtime", false, "UPLOADTIME");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        public final static Property OptDate = new Property(12, String.class, "optDate", false, "OPT_DATE");
        public final static Property OpTime = new Property(13, String.class, "opTime", false, "OP_TIME");
        public final static Property ScanDate = new Property(14, String.class, "scanDate", false, "SCAN_DATE");
        public final static Property ScanManCode = new Property(15, String.class, "scanManCode", false, "SCAN_MAN_CODE");
        public final static Property PrombleCode = new Property(16, String.class, "prombleCode", false, "PROMBLE_CODE");
        /**
         * Ordinal 17 is the last column, so bindValues uses parameters 1 to 18 and readEntity
         * reads offset+0 to offset+17.
         */
        public final static Property RegisterDate = new Property(17, String.class, "registerDate", false, "REGISTER_DATE");
    }


    public ProblemUploadDataDao(DaoConfig config) {
        super(config);
    }
    
    public ProblemUploadDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Every column except _id is TEXT,
        // so dates, times and the upload flag are stored and compared as strings.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_UPLOAD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryId
                "\"ID\" TEXT," + // 1: id
                "\"SCAN_TYPE\" TEXT," + // 2: scanType
                "\"BILL_CODE\" TEXT," + // 3: billCode
                "\"PROBLEM_REASION\" TEXT," + // 4: problemReasion
                "\"SCAN_MAN\" TEXT," + // 5: scanMan
                "\"SCAN_SITE\" TEXT," + // 6: scanSite
                "\"SEND_SITE\" TEXT," + // 7: sendSite
                "\"SEND_SITE_CODE\" TEXT," + // 8: sendSiteCode
                "\"ISUPLOAD\" TEXT," + // 9: isupload
                "\"UPLOADTIME\" TEXT," + // 10: uploadtime
                "\"REMARK\" TEXT," + // 11: remark
                "\"OPT_DATE\" TEXT," + // 12: optDate
                "\"OP_TIME\" TEXT," + // 13: opTime
                "\"SCAN_DATE\" TEXT," + // 14: scanDate
                "\"SCAN_MAN_CODE\" TEXT," + // 15: scanManCode
                "\"PROMBLE_CODE\" TEXT," + // 16: prombleCode
                "\"REGISTER_DATE\" TEXT);"); // 17: registerDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails if PROBLEM_UPLOAD_DATA is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_UPLOAD_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProblemUploadData entity) {
        // All eighteen parameters start as NULL after this call. Any field skipped for being null
        // therefore stores NULL, even on a statement that held another record's values.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            // A new record with primaryId null leaves parameter 1 NULL, so SQLite assigns _id. A
            // non-null value is written as the key itself.
            stmt.bindLong(1, primaryId);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Parameter 2 carries the String id, separate from the key in parameter 1.
            stmt.bindString(2, id);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(3, scanType);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String problemReasion = entity.getProblemReasion();
        if (problemReasion != null) {
            stmt.bindString(5, problemReasion);
        }
 
        String scanMan = entity.getScanMan();
        if (scanMan != null) {
            stmt.bindString(6, scanMan);
        }
 
        String scanSite = entity.getScanSite();
        if (scanSite != null) {
            stmt.bindString(7, scanSite);
        }
 
        String sendSite = entity.getSendSite();
        if (sendSite != null) {
            stmt.bindString(8, sendSite);
        }
 
        String sendSiteCode = entity.getSendSiteCode();
        if (sendSiteCode != null) {
            stmt.bindString(9, sendSiteCode);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            // A null isupload leaves the column NULL; no default is supplied here.
            stmt.bindString(10, isupload);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(11, uploadtime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String optDate = entity.getOptDate();
        if (optDate != null) {
            // Index is ordinal plus one. optDate has ordinal 12 in Properties, so it binds at 13
            // here and is read from offset+12 in readEntity.
            stmt.bindString(13, optDate);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(14, opTime);
        }
 
        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(15, scanDate);
        }
 
        String scanManCode = entity.getScanManCode();
        if (scanManCode != null) {
            stmt.bindString(16, scanManCode);
        }
 
        String prombleCode = entity.getPrombleCode();
        if (prombleCode != null) {
            stmt.bindString(17, prombleCode);
        }
 
        String registerDate = entity.getRegisterDate();
        if (registerDate != null) {
            // registerDate, ordinal 17, takes the last parameter, 18. A new column would need
            // parameter 19 here, in the other overload and in createTable.
            stmt.bindString(18, registerDate);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does; the two differ only in the
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProblemUploadData entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(3, scanType);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String problemReasion = entity.getProblemReasion();
        if (problemReasion != null) {
            stmt.bindString(5, problemReasion);
        }
 
        String scanMan = entity.getScanMan();
        if (scanMan != null) {
            stmt.bindString(6, scanMan);
        }
 
        String scanSite = entity.getScanSite();
        if (scanSite != null) {
            stmt.bindString(7, scanSite);
        }
 
        String sendSite = entity.getSendSite();
        if (sendSite != null) {
            stmt.bindString(8, sendSite);
        }
 
        String sendSiteCode = entity.getSendSiteCode();
        if (sendSiteCode != null) {
            stmt.bindString(9, sendSiteCode);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(10, isupload);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(11, uploadtime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String optDate = entity.getOptDate();
        if (optDate != null) {
            stmt.bindString(13, optDate);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(14, opTime);
        }
 
        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(15, scanDate);
        }
 
        String scanManCode = entity.getScanManCode();
        if (scanManCode != null) {
            stmt.bindString(16, scanManCode);
        }
 
        String prombleCode = entity.getPrombleCode();
        if (prombleCode != null) {
            stmt.bindString(17, prombleCode);
        }
 
        String registerDate = entity.getRegisterDate();
        if (registerDate != null) {
            stmt.bindString(18, registerDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset+0, the same column readEntity passes to primaryId.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProblemUploadData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties ordinals. With offset 2 in a wider row,
        // primaryId comes from column 2 and registerDate from column 19.
        ProblemUploadData entity = new ProblemUploadData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scanType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // billCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // problemReasion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // scanMan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scanSite
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sendSite
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sendSiteCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isupload
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uploadtime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // optDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // opTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // scanDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // scanManCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // prombleCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // registerDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProblemUploadData entity, int offset) {
        // Every setter is called, including with null for NULL columns, so none of the object's
        // earlier field values survive.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScanType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProblemReasion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScanMan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScanSite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendSite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSendSiteCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsupload(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUploadtime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOptDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScanDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScanManCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrombleCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRegisterDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProblemUploadData entity, long rowId) {
        // rowId is written to primaryId, not id, which gives the object the key that getKey and
        // hasKey check.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProblemUploadData entity) {
        if(entity != null) {
            // Returns primaryId, so a record with id set but primaryId null still has no key.
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProblemUploadData entity) {
        // Needs a non-null entity. Returns true once primaryId is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true marks the entity as mutable, in line with the setters called by
        // updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
