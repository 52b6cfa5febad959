/*
 * Maps SimpleOrg objects to rows of the SIMPLE_ORG SQLite table for the greenDAO AbstractDao base
 * class. The base class calls the overrides here to write an entity into a prepared statement, to
 * rebuild one from a cursor row, and to find its key. Properties, createTable, bindValues and
 * readEntity all share one column order: property ordinal n is cursor column offset + n and
 * statement parameter n + 1. The primary key is the idAndPid string the caller puts on the entity,
 * so no SQLite row id is copied back after an insert.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.SimpleOrg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_ORG".
*/
public class SimpleOrgDao extends AbstractDao<SimpleOrg, String> {

    public static final String TABLENAME = "SIMPLE_ORG";

    /**
     * Properties of entity SimpleOrg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make idAndPid the primary key. The ordinals must match the
         * column order in createTable and the indexes used in bindValues and readEntity, or values
         * land in the wrong columns.
         */
        public final static Property IdAndPid = new Property(0, String.class, "idAndPid", true, "ID_AND_PID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CompanyId = new Property(3, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Pid = new Property(4, String.class, "pid", false, "PID");
    }


    public SimpleOrgDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleOrgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SIMPLE_ORG"
        // (...). Calling it on a database that already has the table then does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_ORG\" (" + //
                "\"ID_AND_PID\" TEXT PRIMARY KEY NOT NULL," + // 0: idAndPid
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"COMPANY_ID\" TEXT," + // 3: companyId
                "\"PID\" TEXT);"); // 4: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_ORG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleOrg entity) {
        // If this statement was bound before, clearing it keeps an old value from sticking to a
        // field that is now null. A null field is written as NULL only by leaving its parameter
        // unbound.
        stmt.clearBindings();

        // Parameters are numbered from 1, one above the property ordinal. idAndPid feeds the NOT
        // NULL primary-key column, so an entity with a null idAndPid leaves parameter 1 unbound
        // and SQLite rejects the row.
        String idAndPid = entity.getIdAndPid();
        if (idAndPid != null) {
            stmt.bindString(1, idAndPid);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for callers that pass a platform
     * SQLiteStatement. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleOrg entity) {
        stmt.clearBindings();

        String idAndPid = entity.getIdAndPid();
        if (idAndPid != null) {
            stmt.bindString(1, idAndPid);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key comes from the first of this entity's columns. offset is where those columns
        // start in the cursor: 0 for a plain query on this table, or 5 if five columns of another
        // table come before them in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SimpleOrg readEntity(Cursor cursor, int offset) {
        SimpleOrg entity = new SimpleOrg();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimpleOrg entity, int offset) {
        // Each column index is offset plus the property ordinal, so with offset 0 the name comes
        // from column 2. The isNull checks turn SQL NULL back into a Java null.
        entity.setIdAndPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SimpleOrg entity, long rowId) {
        // The SQLite row id from the insert is ignored, because the key is the idAndPid string the
        // entity already carries. That string is returned unchanged.
        return entity.getIdAndPid();
    }

    /** @inheritdoc */
    @Override
    public String getKey(SimpleOrg entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIdAndPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleOrg entity) {
        // True whenever idAndPid is set, without checking whether a row with that key is stored.
        return entity.getIdAndPid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks SimpleOrg entities as updatable, so the base class's update operations accept
        // them.
        return true;
    }
    
}
