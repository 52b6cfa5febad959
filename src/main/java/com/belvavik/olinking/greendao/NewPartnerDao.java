/*
 * Stores NewPartner entities in the five-column NEW_PARTNER table through greenDAO's AbstractDao,
 * keyed by the text partner ID. Four text columns may hold NULL; STATUS is an int column declared
 * NOT NULL and is always written. The base class drives the flow: bindValues supplies statement
 * parameters for writes, readKey and readEntity map cursor rows back, and getKey, hasKey and
 * updateKeyAfterInsert tell it which partnerId identifies each object. Ordinals, column order,
 * bind indices and cursor offsets run in parallel and must change together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.NewPartner;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_PARTNER".
*/
public class NewPartnerDao extends AbstractDao<NewPartner, String> {

    public static final String TABLENAME = "NEW_PARTNER";

    /**
     * Properties of entity NewPartner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property at ordinal 0; createTable declares PARTNER_ID as TEXT PRIMARY KEY
         * NOT NULL.
         */
        public final static Property PartnerId = new Property(0, String.class, "partnerId", true, "PARTNER_ID");
        public final static Property CompanyId = new Property(1, String.class, "companyId", false, "COMPANY_ID");
        public final static Property PartnerName = new Property(2, String.class, "partnerName", false, "PARTNER_NAME");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        /**
         * Ordinal 4 is the last column, bound at index 5 and read at offset+4.
         */
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
    }


    public NewPartnerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that attaches the DAO to a DaoSession; the one-argument constructor leaves it
     * without one.
     */
    public NewPartnerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_PARTNER\" (" + //
                "\"PARTNER_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: partnerId
                "\"COMPANY_ID\" TEXT," + // 1: companyId
                "\"PARTNER_NAME\" TEXT," + // 2: partnerName
                "\"REMARK\" TEXT," + // 3: remark
                "\"STATUS\" INTEGER NOT NULL);"); // 4: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_PARTNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewPartner entity) {
        // Without clearing, a null remark or name would keep the last value bound in a reused
        // statement instead of becoming NULL.
        stmt.clearBindings();

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(1, partnerId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(3, partnerName);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        // Bound even when 0, because the column is NOT NULL and the int field always has a value.
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewPartner entity) {
        stmt.clearBindings();

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(1, partnerId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(3, partnerName);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset may be nonzero when this entity's columns are not the first in the row, so every
        // index is taken relative to it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewPartner readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the mapping
        // lives in one place.
        NewPartner entity = new NewPartner();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewPartner entity, int offset) {
        entity.setPartnerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartnerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without an isNull check, relying on the NOT NULL constraint on STATUS.
        entity.setStatus(cursor.getInt(offset + 4));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NewPartner entity, long rowId) {
        // The key is set before insert, so rowId is ignored and partnerId is returned unchanged.
        return entity.getPartnerId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(NewPartner entity) {
        if(entity != null) {
            return entity.getPartnerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewPartner entity) {
        // Dereferences the entity, so a null argument throws, whereas getKey returns null.
        return entity.getPartnerId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
