/*
 * Keeps SiteInfo objects in the SITE_INFO table: a Long _id key plus seven text columns.
 * createTable and dropTable manage the schema. The bindValues overloads copy each non-null field
 * into parameter ordinal+1, and readKey and the two readEntity methods read column offset+ordinal
 * back. The key starts null on a new object and is filled from the SQLite row id by
 * updateKeyAfterInsert, which is what getKey and hasKey then report.
 */
package com.belsavik.businessbao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belsavik.businessbao.beans.dao.SiteInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SITE_INFO".
*/
public class SiteInfoDao extends AbstractDao<SiteInfo, Long> {

    public static final String TABLENAME = "SITE_INFO";

    /**
     * Properties of entity SiteInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is the primary key (fourth argument true). The other seven are
         * nullable Strings whose last argument must equal the column names in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiteCode = new Property(1, String.class, "siteCode", false, "SITE_CODE");
        public final static Property Site = new Property(2, String.class, "site", false, "SITE");
        public final static Property Manager = new Property(3, String.class, "manager", false, "MANAGER");
        public final static Property Prov = new Property(4, String.class, "prov", false, "PROV");
        /**
         * Declared as a String, so this column and the next two are stored and read back as text.
         */
        public final static Property BlAllowAgentMoney = new Property(5, String.class, "blAllowAgentMoney", false, "BL_ALLOW_AGENT_MONEY");
        public final static Property BlAllowTopayment = new Property(6, String.class, "blAllowTopayment", false, "BL_ALLOW_TOPAYMENT");
        /**
         * Ordinal 7 is the last column, so binding uses parameters 1 to 8 and reading uses
         * offset+0 to offset+7.
         */
        public final static Property GoodsPaymentLimited = new Property(7, String.class, "goodsPaymentLimited", false, "GOODS_PAYMENT_LIMITED");
    }


    public SiteInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SiteInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is prepended only when ifNotExists is true. Every column except _id is
        // TEXT, so GOODS_PAYMENT_LIMITED is compared as a string in SQL, not as a number.
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SITE_CODE\" TEXT," + // 1: siteCode
                "\"SITE\" TEXT," + // 2: site
                "\"MANAGER\" TEXT," + // 3: manager
                "\"PROV\" TEXT," + // 4: prov
                "\"BL_ALLOW_AGENT_MONEY\" TEXT," + // 5: blAllowAgentMoney
                "\"BL_ALLOW_TOPAYMENT\" TEXT," + // 6: blAllowTopayment
                "\"GOODS_PAYMENT_LIMITED\" TEXT);"); // 7: goodsPaymentLimited
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when SITE_INFO does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteInfo entity) {
        // Resets all eight parameters to NULL. A field skipped below for being null therefore
        // stores NULL rather than a value bound for a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite chooses _id on insert. A non-null id is
            // written as the key.
            stmt.bindLong(1, id);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(3, site);
        }
 
        String manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(4, manager);
        }
 
        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(5, prov);
        }
 
        String blAllowAgentMoney = entity.getBlAllowAgentMoney();
        if (blAllowAgentMoney != null) {
            stmt.bindString(6, blAllowAgentMoney);
        }
 
        String blAllowTopayment = entity.getBlAllowTopayment();
        if (blAllowTopayment != null) {
            stmt.bindString(7, blAllowTopayment);
        }
 
        String goodsPaymentLimited = entity.getGoodsPaymentLimited();
        if (goodsPaymentLimited != null) {
            // The last parameter, 8, matches ordinal 7. A new column needs parameter 9 here, in
            // the other overload and in createTable.
            stmt.bindString(8, goodsPaymentLimited);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement; edit both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(3, site);
        }
 
        String manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(4, manager);
        }
 
        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(5, prov);
        }
 
        String blAllowAgentMoney = entity.getBlAllowAgentMoney();
        if (blAllowAgentMoney != null) {
            stmt.bindString(6, blAllowAgentMoney);
        }
 
        String blAllowTopayment = entity.getBlAllowTopayment();
        if (blAllowTopayment != null) {
            stmt.bindString(7, blAllowTopayment);
        }
 
        String goodsPaymentLimited = entity.getGoodsPaymentLimited();
        if (goodsPaymentLimited != null) {
            stmt.bindString(8, goodsPaymentLimited);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id. A NULL value comes back as null, which getKey and hasKey treat as no
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SiteInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals. For example, with offset 4 in a wider row,
        // siteCode comes from column 5 and goodsPaymentLimited from column 11.
        SiteInfo entity = new SiteInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // siteCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // site
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // manager
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prov
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blAllowAgentMoney
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // blAllowTopayment
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // goodsPaymentLimited
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SiteInfo entity, int offset) {
        // Every setter runs, passing null for NULL columns, so the existing object ends up
        // matching the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSite(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManager(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProv(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlAllowAgentMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlAllowTopayment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsPaymentLimited(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SiteInfo entity, long rowId) {
        // The row id becomes the entity's id, so hasKey turns true after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SiteInfo entity) {
        // Returns null for a null entity as well as for an entity whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SiteInfo entity) {
        // Calls getId on entity directly, unlike getKey, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
