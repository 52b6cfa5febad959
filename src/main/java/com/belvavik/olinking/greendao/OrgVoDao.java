/*
 * Persists OrgVo records in ORG_VO, a four-column table keyed by a text ID, through greenDAO's
 * AbstractDao. DELETE_EMP_IDS, DELETE_ORG_IDS and QUERY_TIME are plain nullable text that the DAO
 * stores without parsing. bindValues copies fields to statement parameters 1 to 4, readEntity
 * copies cursor columns offset+0 to offset+3 back, and the key methods give the base class the
 * caller-chosen id for lookups and updates. Any column change has to be made in Properties,
 * createTable, both bindValues overloads and readEntity alike.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.OrgVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_VO".
*/
public class OrgVoDao extends AbstractDao<OrgVo, String> {

    public static final String TABLENAME = "ORG_VO";

    /**
     * Properties of entity OrgVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key. The bind index is always the ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DeleteEmpIds = new Property(1, String.class, "deleteEmpIds", false, "DELETE_EMP_IDS");
        public final static Property DeleteOrgIds = new Property(2, String.class, "deleteOrgIds", false, "DELETE_ORG_IDS");
        public final static Property QueryTime = new Property(3, String.class, "queryTime", false, "QUERY_TIME");
    }


    public OrgVoDao(DaoConfig config) {
        super(config);
    }
    
    public OrgVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "ORG_VO" with the
        // four columns in ordinal order.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_VO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"DELETE_EMP_IDS\" TEXT," + // 1: deleteEmpIds
                "\"DELETE_ORG_IDS\" TEXT," + // 2: deleteOrgIds
                "\"QUERY_TIME\" TEXT);"); // 3: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgVo entity) {
        // Resets earlier parameters so the null fields skipped below are stored as NULL.
        stmt.clearBindings();

        // A null id leaves the key unbound, and the insert then fails the NOT NULL constraint.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String deleteEmpIds = entity.getDeleteEmpIds();
        if (deleteEmpIds != null) {
            stmt.bindString(2, deleteEmpIds);
        }

        String deleteOrgIds = entity.getDeleteOrgIds();
        if (deleteOrgIds != null) {
            stmt.bindString(3, deleteOrgIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(4, queryTime);
        }
    }

    /**
     * Same mapping for Android's SQLiteStatement; both overloads must bind identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgVo entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String deleteEmpIds = entity.getDeleteEmpIds();
        if (deleteEmpIds != null) {
            stmt.bindString(2, deleteEmpIds);
        }

        String deleteOrgIds = entity.getDeleteOrgIds();
        if (deleteOrgIds != null) {
            stmt.bindString(3, deleteOrgIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(4, queryTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+0 because ID is the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrgVo readEntity(Cursor cursor, int offset) {
        OrgVo entity = new OrgVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrgVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleteEmpIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeleteOrgIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQueryTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrgVo entity, long rowId) {
        // Ids are assigned by the caller, so the rowId is not used and the entity is untouched.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(OrgVo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgVo entity) {
        // Reads the id directly, so the entity must be non-null; a null id means the entity has no
        // key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
