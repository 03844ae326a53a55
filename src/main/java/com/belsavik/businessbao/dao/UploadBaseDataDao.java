/*
 * Maps UploadBaseData objects to and from rows of the UPLOAD_BASE_DATA SQLite table by extending
 * greenDAO's AbstractDao with a Long key. The Properties constants, the column list in
 * createTable, the bind positions in both bindValues methods and the cursor offsets in the
 * readEntity methods all follow one column order: the INTEGER primary key "_id" first, then 34
 * TEXT columns. The base class calls bindValues when writing, readKey and readEntity when loading,
 * and updateKeyAfterInsert after an insert so the entity gets the row id SQLite chose. Adding,
 * removing or moving a column means changing all of these places together, or values land in the
 * wrong columns.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.UploadBaseData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UPLOAD_BASE_DATA".
*/
public class UploadBaseDataDao extends AbstractDao<UploadBaseData, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells the same name in double
     * quotes, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "UPLOAD_BASE_DATA";

    /**
     * Properties of entity UploadBaseData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the SQL column name. The ordinal is the column's position in
         * createTable and the cursor offset used by readEntity, while bindValues binds at ordinal
         * + 1 because statement parameters start at 1. This is the only property marked as primary
         * key, and it maps to "_id" rather than to the ID column below.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        /**
         * The String id is an ordinary TEXT column with no key flag and no unique constraint in
         * createTable, so two rows may share the same ID value; only primaryId identifies a row to
         * this class.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ScanSiteCode = new Property(2, String.class, "scanSiteCode", false, "SCAN_SITE_CODE");
        public final static Property ScanSite = new Property(3, String.class, "scanSite", false, "SCAN_SITE");
        public final static Property RecManCode = new Property(4, String.class, "recManCode", false, "REC_MAN_CODE");
        public final static Property RecMan = new Property(5, String.class, "recMan", false, "REC_MAN");
        /**
         * Worked example of the index rule: BillCode has ordinal 6, is bound at parameter 7 in
         * bindValues, and is read from cursor column offset + 6 in both readEntity methods.
         */
        public final static Property BillCode = new Property(6, String.class, "billCode", false, "BILL_CODE");
        public final static Property ScanType = new Property(7, String.class, "scanType", false, "SCAN_TYPE");
        public final static Property ScanDate = new Property(8, String.class, "scanDate", false, "SCAN_DATE");
        public final static Property ScanMan = new Property(9, String.class, "scanMan", false, "SCAN_MAN");
        public final static Property ScanCode = new Property(10, String.class, "scanCode", false, "SCAN_CODE");
        public final static Property OpTime = new Property(11, String.class, "opTime", false, "OP_TIME");
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        public final static Property PreOrNext = new Property(13, String.class, "preOrNext", false, "PRE_OR_NEXT");
        public final static Property PreOrNextCode = new Property(14, String.class, "preOrNextCode", false, "PRE_OR_NEXT_CODE");
        public final static Property Classs = new Property(15, String.class, "classs", false, "CLASSS");
        public final static Property OptDate = new Property(16, String.class, "optDate", false, "OPT_DATE");
        /**
         * Declared as String like every other non-key column, so queries built on this property
         * compare text, not numbers or booleans.
         */
        public final static Property Isupload = new Property(17, String.class, "isupload", false, "ISUPLOAD");
        public final static Property Uploadtime = new Property(18, String.class, "uploadtime", false, "UPLOADTIME");
        public final static Property DispachName = new Property(19, String.class, "dispachName", false, "DISPACH_NAME");
        public final static Property DispachNameCode = new Property(20, String.class, "dispachNameCode", false, "DISPACH_NAME_CODE");
        public final static Property RecordName = new Property(21, String.class, "recordName", false, "RECORD_NAME");
        public final static Property RecordCode = new Property(22, String.class, "recordCode", false, "RECORD_CODE");
        public final static Property Site = new Property(23, String.class, "site", false, "SITE");
        public final static Property SiteCode = new Property(24, String.class, "siteCode", false, "SITE_CODE");
        /**
         * Also stored as TEXT; numeric ordering or arithmetic in SQL on this column would work on
         * its text form.
         */
        public final static Property Weight = new Property(25, String.class, "weight", false, "WEIGHT");
        public final static Property ToPayMent = new Property(26, String.class, "toPayMent", false, "TO_PAY_MENT");
        public final static Property Imgstr = new Property(27, String.class, "imgstr", false, "IMGSTR");
        public final static Property FileType = new Property(28, String.class, "fileType", false, "FILE_TYPE");
        public final static Property SignDate = new Property(29, String.class, "signDate", false, "SIGN_DATE");
        public final static Property SignName = new Property(30, String.class, "signName", false, "SIGN_NAME");
        public final static Property SignSite = new Property(31, String.class, "signSite", false, "SIGN_SITE");
        public final static Property SignSiteCode = new Property(32, String.class, "signSiteCode", false, "SIGN_SITE_CODE");
        public final static Property QryType = new Property(33, String.class, "qryType", false, "QRY_TYPE");
        /**
         * Last property, ordinal 34; it matches the final column in createTable, bind parameter 35
         * and cursor column offset + 34. A new property would take ordinal 35 and needs matching
         * entries in every method below.
         */
        public final static Property IsMainCode = new Property(34, String.class, "isMainCode", false, "IS_MAIN_CODE");
    }


    /**
     * Passes the configuration, which holds the table and column metadata, straight to the base
     * class; this form takes no session.
     */
    public UploadBaseDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the session to the base class.
     */
    public UploadBaseDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so running the statement against a database
        // that already has the table fails in SQLite instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals: "_id" is column 0, and being INTEGER
        // PRIMARY KEY in SQLite it is the row id, so inserting a row with it unbound or NULL makes
        // SQLite assign the next id. Every other column is TEXT with no NOT NULL, so any of them
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_BASE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryId
                "\"ID\" TEXT," + // 1: id
                "\"SCAN_SITE_CODE\" TEXT," + // 2: scanSiteCode
                "\"SCAN_SITE\" TEXT," + // 3: scanSite
                "\"REC_MAN_CODE\" TEXT," + // 4: recManCode
                "\"REC_MAN\" TEXT," + // 5: recMan
                "\"BILL_CODE\" TEXT," + // 6: billCode
                "\"SCAN_TYPE\" TEXT," + // 7: scanType
                "\"SCAN_DATE\" TEXT," + // 8: scanDate
                "\"SCAN_MAN\" TEXT," + // 9: scanMan
                "\"SCAN_CODE\" TEXT," + // 10: scanCode
                "\"OP_TIME\" TEXT," + // 11: opTime
                "\"REMARK\" TEXT," + // 12: remark
                "\"PRE_OR_NEXT\" TEXT," + // 13: preOrNext
                "\"PRE_OR_NEXT_CODE\" TEXT," + // 14: preOrNextCode
                "\"CLASSS\" TEXT," + // 15: classs
                "\"OPT_DATE\" TEXT," + // 16: optDate
                "\"ISUPLOAD\" TEXT," + // 17: isupload
                "\"UPLOADTIME\" TEXT," + // 18: uploadtime
                "\"DISPACH_NAME\" TEXT," + // 19: dispachName
                "\"DISPACH_NAME_CODE\" TEXT," + // 20: dispachNameCode
                "\"RECORD_NAME\" TEXT," + // 21: recordName
                "\"RECORD_CODE\" TEXT," + // 22: recordCode
                "\"SITE\" TEXT," + // 23: site
                "\"SITE_CODE\" TEXT," + // 24: siteCode
                "\"WEIGHT\" TEXT," + // 25: weight
                "\"TO_PAY_MENT\" TEXT," + // 26: toPayMent
                "\"IMGSTR\" TEXT," + // 27: imgstr
                "\"FILE_TYPE\" TEXT," + // 28: fileType
                "\"SIGN_DATE\" TEXT," + // 29: signDate
                "\"SIGN_NAME\" TEXT," + // 30: signName
                "\"SIGN_SITE\" TEXT," + // 31: signSite
                "\"SIGN_SITE_CODE\" TEXT," + // 32: signSiteCode
                "\"QRY_TYPE\" TEXT," + // 33: qryType
                "\"IS_MAIN_CODE\" TEXT);"); // 34: isMainCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error; with
        // true it is a no-op in that case. Rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_BASE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadBaseData entity) {
        // The same compiled statement can be reused for several entities, so without clearing, a
        // null field would keep the previous entity's value; after clearBindings an unbound
        // parameter is NULL.
        stmt.clearBindings();
 
        // A null key is left unbound, so the "_id" parameter is NULL and SQLite picks the row id
        // on insert; a non-null key writes that exact id.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        // Each remaining field follows one pattern: read the getter, skip it when null so the
        // column stays NULL, else bind it at ordinal + 1. Empty strings are not null and are
        // stored as empty text.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String scanSiteCode = entity.getScanSiteCode();
        if (scanSiteCode != null) {
            stmt.bindString(3, scanSiteCode);
        }
 
        String scanSite = entity.getScanSite();
        if (scanSite != null) {
            stmt.bindString(4, scanSite);
        }
 
        String recManCode = entity.getRecManCode();
        if (recManCode != null) {
            stmt.bindString(5, recManCode);
        }
 
        String recMan = entity.getRecMan();
        if (recMan != null) {
            stmt.bindString(6, recMan);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(7, billCode);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(8, scanType);
        }
 
        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(9, scanDate);
        }
 
        String scanMan = entity.getScanMan();
        if (scanMan != null) {
            stmt.bindString(10, scanMan);
        }
 
        String scanCode = entity.getScanCode();
        if (scanCode != null) {
            stmt.bindString(11, scanCode);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(12, opTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String preOrNext = entity.getPreOrNext();
        if (preOrNext != null) {
            stmt.bindString(14, preOrNext);
        }
 
        String preOrNextCode = entity.getPreOrNextCode();
        if (preOrNextCode != null) {
            stmt.bindString(15, preOrNextCode);
        }
 
        String classs = entity.getClasss();
        if (classs != null) {
            stmt.bindString(16, classs);
        }
 
        String optDate = entity.getOptDate();
        if (optDate != null) {
            stmt.bindString(17, optDate);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(18, isupload);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(19, uploadtime);
        }
 
        // Bind position 20 here matches DispachName's ordinal 19 plus one; keeping this offset is
        // what stops a field from being written into its neighbour's column.
        String dispachName = entity.getDispachName();
        if (dispachName != null) {
            stmt.bindString(20, dispachName);
        }
 
        String dispachNameCode = entity.getDispachNameCode();
        if (dispachNameCode != null) {
            stmt.bindString(21, dispachNameCode);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(22, recordName);
        }
 
        String recordCode = entity.getRecordCode();
        if (recordCode != null) {
            stmt.bindString(23, recordCode);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(24, site);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(25, siteCode);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(26, weight);
        }
 
        String toPayMent = entity.getToPayMent();
        if (toPayMent != null) {
            stmt.bindString(27, toPayMent);
        }
 
        String imgstr = entity.getImgstr();
        if (imgstr != null) {
            stmt.bindString(28, imgstr);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(29, fileType);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(30, signDate);
        }
 
        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(31, signName);
        }
 
        String signSite = entity.getSignSite();
        if (signSite != null) {
            stmt.bindString(32, signSite);
        }
 
        String signSiteCode = entity.getSignSiteCode();
        if (signSiteCode != null) {
            stmt.bindString(33, signSiteCode);
        }
 
        String qryType = entity.getQryType();
        if (qryType != null) {
            stmt.bindString(34, qryType);
        }
 
        // Final bind at parameter 35, the highest index the statement uses; with 35 parameters
        // this method and the SQLiteStatement overload below must bind the same positions.
        String isMainCode = entity.getIsMainCode();
        if (isMainCode != null) {
            stmt.bindString(35, isMainCode);
        }
    }

    /**
     * Same binding rules as the DatabaseStatement overload above, but written against Android's
     * SQLiteStatement directly. The two bodies must stay identical in order and indexes, since
     * which overload runs depends on the statement type the base class holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadBaseData entity) {
        // Cleared for the same reason as in the other overload: leftover values from an earlier
        // entity would otherwise reach columns whose field is now null.
        stmt.clearBindings();
 
        // Null key left unbound means SQLite chooses the id on insert.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String scanSiteCode = entity.getScanSiteCode();
        if (scanSiteCode != null) {
            stmt.bindString(3, scanSiteCode);
        }
 
        String scanSite = entity.getScanSite();
        if (scanSite != null) {
            stmt.bindString(4, scanSite);
        }
 
        String recManCode = entity.getRecManCode();
        if (recManCode != null) {
            stmt.bindString(5, recManCode);
        }
 
        String recMan = entity.getRecMan();
        if (recMan != null) {
            stmt.bindString(6, recMan);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(7, billCode);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(8, scanType);
        }
 
        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(9, scanDate);
        }
 
        String scanMan = entity.getScanMan();
        if (scanMan != null) {
            stmt.bindString(10, scanMan);
        }
 
        String scanCode = entity.getScanCode();
        if (scanCode != null) {
            stmt.bindString(11, scanCode);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(12, opTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String preOrNext = entity.getPreOrNext();
        if (preOrNext != null) {
            stmt.bindString(14, preOrNext);
        }
 
        String preOrNextCode = entity.getPreOrNextCode();
        if (preOrNextCode != null) {
            stmt.bindString(15, preOrNextCode);
        }
 
        String classs = entity.getClasss();
        if (classs != null) {
            stmt.bindString(16, classs);
        }
 
        String optDate = entity.getOptDate();
        if (optDate != null) {
            stmt.bindString(17, optDate);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(18, isupload);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(19, uploadtime);
        }
 
        String dispachName = entity.getDispachName();
        if (dispachName != null) {
            stmt.bindString(20, dispachName);
        }
 
        String dispachNameCode = entity.getDispachNameCode();
        if (dispachNameCode != null) {
            stmt.bindString(21, dispachNameCode);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(22, recordName);
        }
 
        String recordCode = entity.getRecordCode();
        if (recordCode != null) {
            stmt.bindString(23, recordCode);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(24, site);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(25, siteCode);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(26, weight);
        }
 
        String toPayMent = entity.getToPayMent();
        if (toPayMent != null) {
            stmt.bindString(27, toPayMent);
        }
 
        String imgstr = entity.getImgstr();
        if (imgstr != null) {
            stmt.bindString(28, imgstr);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(29, fileType);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(30, signDate);
        }
 
        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(31, signName);
        }
 
        String signSite = entity.getSignSite();
        if (signSite != null) {
            stmt.bindString(32, signSite);
        }
 
        String signSiteCode = entity.getSignSiteCode();
        if (signSiteCode != null) {
            stmt.bindString(33, signSiteCode);
        }
 
        String qryType = entity.getQryType();
        if (qryType != null) {
            stmt.bindString(34, qryType);
        }
 
        // Last column, parameter 35, mirrors the other overload exactly.
        String isMainCode = entity.getIsMainCode();
        if (isMainCode != null) {
            stmt.bindString(35, isMainCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. A NULL there gives null instead of 0, since
        // getLong on a NULL column would not tell the two apart.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UploadBaseData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the constructor in property order, so argument position must
        // match the entity's constructor parameters. The offset lets the entity's columns start
        // anywhere in the row: with offset 5, primaryId comes from column 5 and isMainCode from
        // column 39. Each isNull check turns SQL NULL into Java null instead of an empty string or
        // 0.
        UploadBaseData entity = new UploadBaseData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scanSiteCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scanSite
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recManCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recMan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // billCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // scanType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // scanDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // scanMan
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // scanCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // opTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // preOrNext
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // preOrNextCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // classs
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // optDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isupload
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uploadtime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dispachName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dispachNameCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // recordName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // recordCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // site
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // siteCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // weight
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // toPayMent
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // imgstr
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // fileType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // signDate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // signName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // signSite
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // signSiteCode
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // qryType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // isMainCode
        );
        // Returned as built; no field is checked or defaulted, so callers see nulls for any NULL
        // column.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadBaseData entity, int offset) {
        // Refills an existing entity instead of creating one; every field is set, so values
        // already in the object are overwritten, including with null where the column is NULL.
        // Column offsets are the same as in the constructing readEntity above.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScanSiteCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanSite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecManCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecMan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBillCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScanType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScanDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScanMan(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScanCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOpTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPreOrNext(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPreOrNextCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClasss(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOptDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsupload(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUploadtime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDispachName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDispachNameCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRecordName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRecordCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSite(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSiteCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWeight(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setToPayMent(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImgstr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFileType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSignDate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSignName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSignSite(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSignSiteCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setQryType(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Last column read at offset + 34, so the cursor must have at least offset + 35 columns.
        entity.setIsMainCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UploadBaseData entity, long rowId) {
        // After an insert the row id SQLite assigned is copied into the entity, so a later update
        // or delete through this DAO can find the row. This also replaces any id that was set
        // before the insert.
        entity.setPrimaryId(rowId);
        // Returned boxed so the base class can use it as the key for this entity, for example in
        // its identity scope if one is in use.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UploadBaseData entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UploadBaseData entity) {
        // Unlike getKey, this calls getPrimaryId on the argument directly, so the entity passed in
        // must be non-null. A false result means the entity has not been given a row id yet.
        return entity.getPrimaryId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity type, matched
        // by the "_id" key.
        return true;
    }
    
}
