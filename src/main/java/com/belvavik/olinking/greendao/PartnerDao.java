/*
 * Persists Partner objects in the PARTNER table via greenDAO, keyed by a text id and holding
 * names, ids, a code and an integer type. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into a statement, and the readEntity pair rebuilds one from
 * a cursor. All of them assume the column order id, partnerName, partnerId, type, companyId,
 * partnerCode, so the Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor
 * offsets must move together. Unlike the text columns, type is a primitive int that is always
 * written and always read directly.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Partner;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARTNER".
*/
public class PartnerDao extends AbstractDao<Partner, String> {

    public static final String TABLENAME = "PARTNER";

    /**
     * Properties of entity Partner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PartnerName = new Property(1, String.class, "partnerName", false, "PARTNER_NAME");
        public final static Property PartnerId = new Property(2, String.class, "partnerId", false, "PARTNER_ID");
        /**
         * type is the only primitive property; int.class pairs with the INTEGER NOT NULL column.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property CompanyId = new Property(4, String.class, "companyId", false, "COMPANY_ID");
        public final static Property PartnerCode = new Property(5, String.class, "partnerCode", false, "PARTNER_CODE");
    }


    public PartnerDao(DaoConfig config) {
        super(config);
    }
    
    public PartnerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is NOT NULL because the entity's int field cannot hold null; the other non-key
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTNER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"PARTNER_NAME\" TEXT," + // 1: partnerName
                "\"PARTNER_ID\" TEXT," + // 2: partnerId
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"COMPANY_ID\" TEXT," + // 4: companyId
                "\"PARTNER_CODE\" TEXT);"); // 5: partnerCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Partner entity) {
        // Clearing first matters because statements are reused: a null text field is skipped below
        // and would otherwise keep the last entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(2, partnerName);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
        // Bound without a null check because getType returns an int, which always has a value.
        stmt.bindLong(4, entity.getType());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }

        String partnerCode = entity.getPartnerCode();
        if (partnerCode != null) {
            stmt.bindString(6, partnerCode);
        }
    }

    /**
     * Same mapping for a raw SQLiteStatement, including the unconditional bindLong at index 4;
     * keep both overloads matched.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Partner entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(2, partnerName);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
        stmt.bindLong(4, entity.getType());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }

        String partnerCode = entity.getPartnerCode();
        if (partnerCode != null) {
            stmt.bindString(6, partnerCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the id key; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Partner readEntity(Cursor cursor, int offset) {
        Partner entity = new Partner();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Partner entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPartnerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartnerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check here, since the NOT NULL column always has a value. It is read at
        // offset+3, e.g. column 3 when offset is 0.
        entity.setType(cursor.getInt(offset + 3));
        entity.setCompanyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartnerCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Partner entity, long rowId) {
        // Ignores rowId because the string id is the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Partner entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Partner entity) {
        // Requires a non-null entity; reports whether an id has been assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set fields on existing Partner objects.
        return true;
    }
    
}
