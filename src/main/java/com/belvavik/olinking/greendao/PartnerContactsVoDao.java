/*
 * Stores PartnerContactsVo objects in the PARTNER_CONTACTS_VO table through greenDAO. Each row is
 * keyed by companyId, with deleteIds and queryTime as optional text. createTable and dropTable
 * manage the schema; bindValues turns an entity into statement parameters, and readEntity turns a
 * cursor row back into an entity. The column order companyId, deleteIds, queryTime is shared by
 * the Properties ordinals, the CREATE TABLE text, the 1-based bind indexes and the cursor offsets,
 * so a change to one needs the same change in all.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.PartnerContactsVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARTNER_CONTACTS_VO".
*/
public class PartnerContactsVoDao extends AbstractDao<PartnerContactsVo, String> {

    public static final String TABLENAME = "PARTNER_CONTACTS_VO";

    /**
     * Properties of entity PartnerContactsVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * CompanyId carries the primary-key flag, so the table holds at most one row per
         * companyId.
         */
        public final static Property CompanyId = new Property(0, String.class, "companyId", true, "COMPANY_ID");
        public final static Property DeleteIds = new Property(1, String.class, "deleteIds", false, "DELETE_IDS");
        public final static Property QueryTime = new Property(2, String.class, "queryTime", false, "QUERY_TIME");
    }


    public PartnerContactsVoDao(DaoConfig config) {
        super(config);
    }
    
    public PartnerContactsVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because companyId is TEXT PRIMARY KEY NOT NULL, an entity whose companyId is null cannot
        // be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTNER_CONTACTS_VO\" (" + //
                "\"COMPANY_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: companyId
                "\"DELETE_IDS\" TEXT," + // 1: deleteIds
                "\"QUERY_TIME\" TEXT);"); // 2: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTNER_CONTACTS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartnerContactsVo entity) {
        // Clears bindings left from a previously bound entity, so null fields below end up as SQL
        // NULL.
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(1, companyId);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(2, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(3, queryTime);
        }
    }

    /**
     * Mirror of the overload above for a plain SQLiteStatement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartnerContactsVo entity) {
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(1, companyId);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(2, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(3, queryTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, offset+0, giving null for SQL
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PartnerContactsVo readEntity(Cursor cursor, int offset) {
        PartnerContactsVo entity = new PartnerContactsVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartnerContactsVo entity, int offset) {
        // With offset 0 the three fields come from columns 0, 1 and 2, in table order.
        entity.setCompanyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleteIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PartnerContactsVo entity, long rowId) {
        // The companyId is already the key, so the insert's rowId is ignored.
        return entity.getCompanyId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(PartnerContactsVo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCompanyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartnerContactsVo entity) {
        // Needs a non-null entity; false while companyId is unset.
        return entity.getCompanyId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to set fields on existing entities through their setters.
        return true;
    }
    
}
