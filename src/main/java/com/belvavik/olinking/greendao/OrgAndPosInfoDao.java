/*
 * Maps OrgAndPosInfo objects to the ORG_AND_POS_INFO table through greenDAO's AbstractDao, with
 * rows identified by a Long ID that SQLite can assign. If an entity is inserted with a null id,
 * the ID parameter stays unbound, SQLite picks the next AUTOINCREMENT value, and
 * updateKeyAfterInsert copies that rowId back into the object. The other six columns are nullable
 * text, written by bindValues and read back by readEntity. Properties ordinals, CREATE TABLE
 * column order, bind indices and cursor offsets must stay in step.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.OrgAndPosInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_AND_POS_INFO".
*/
public class OrgAndPosInfoDao extends AbstractDao<OrgAndPosInfo, Long> {

    public static final String TABLENAME = "ORG_AND_POS_INFO";

    /**
     * Properties of entity OrgAndPosInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long rather than long, so a new entity can have no id before it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property OrgId = new Property(1, String.class, "orgId", false, "ORG_ID");
        public final static Property OrgName = new Property(2, String.class, "orgName", false, "ORG_NAME");
        public final static Property PosName = new Property(3, String.class, "posName", false, "POS_NAME");
        public final static Property PosId = new Property(4, String.class, "posId", false, "POS_ID");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
    }


    public OrgAndPosInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OrgAndPosInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes ID the SQLite rowid, so the rowId reported after an insert
        // equals this column's value.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_AND_POS_INFO\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ORG_ID\" TEXT," + // 1: orgId
                "\"ORG_NAME\" TEXT," + // 2: orgName
                "\"POS_NAME\" TEXT," + // 3: posName
                "\"POS_ID\" TEXT," + // 4: posId
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"USER_ID\" TEXT);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_AND_POS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgAndPosInfo entity) {
        // Clearing matters most for the key: a leftover index 1 from an earlier bind would make
        // the insert reuse another row's id instead of letting SQLite generate one.
        stmt.clearBindings();

        // A null id is left unbound, which is NULL and lets SQLite generate the key; a non-null id
        // is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(2, orgId);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }

        String posName = entity.getPosName();
        if (posName != null) {
            stmt.bindString(4, posName);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(5, posId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgAndPosInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(2, orgId);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }

        String posName = entity.getPosName();
        if (posName != null) {
            stmt.bindString(4, posName);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(5, posId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses getLong only after an isNull check, so an absent key becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgAndPosInfo readEntity(Cursor cursor, int offset) {
        OrgAndPosInfo entity = new OrgAndPosInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgAndPosInfo entity, int offset) {
        // Every column, including the Long key, gets the same isNull check, so NULL cells come
        // back as nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrgAndPosInfo entity, long rowId) {
        // For example, inserting an entity whose id is null, which SQLite stores as rowId 42, sets
        // entity.getId() to 42 and returns 42 as its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OrgAndPosInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgAndPosInfo entity) {
        // A null id means the entity has not been inserted yet. The entity itself must not be
        // null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
