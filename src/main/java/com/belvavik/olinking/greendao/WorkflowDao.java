/*
 * Stores Workflow objects in the WORKFLOW table through greenDAO's AbstractDao, keyed by the text
 * VERSION_ID column. All four columns are text, so bindValues binds each only when its field is
 * non-null, and readEntity turns a NULL column back into null. The bind indices 1 to 4 and the
 * cursor offsets offset to offset + 3 follow the column order of createTable and the Properties
 * ordinals.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Workflow;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORKFLOW".
*/
public class WorkflowDao extends AbstractDao<Workflow, String> {

    public static final String TABLENAME = "WORKFLOW";

    /**
     * Properties of entity Workflow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; VERSION_ID is NOT NULL, so an entity without a versionId
         * cannot be inserted.
         */
        public final static Property VersionId = new Property(0, String.class, "versionId", true, "VERSION_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SimpleName = new Property(2, String.class, "simpleName", false, "SIMPLE_NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }


    public WorkflowDao(DaoConfig config) {
        super(config);
    }
    
    public WorkflowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column allows NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"WORKFLOW\" (" + //
                "\"VERSION_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: versionId
                "\"NAME\" TEXT," + // 1: name
                "\"SIMPLE_NAME\" TEXT," + // 2: simpleName
                "\"ICON\" TEXT);"); // 3: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKFLOW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Workflow entity) {
        // Needed because skipped null fields must read as NULL, not as a value bound for a
        // previous entity on the same statement.
        stmt.clearBindings();

        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(1, versionId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            // The last parameter; a Workflow with every optional field null binds only index 1.
            stmt.bindString(4, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Workflow entity) {
        // Android SQLiteStatement counterpart of the overload above, with identical indices.
        stmt.clearBindings();

        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(1, versionId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the VERSION_ID at offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Workflow readEntity(Cursor cursor, int offset) {
        Workflow entity = new Workflow();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Workflow entity, int offset) {
        // With offset 0 the four fields come from columns 0 to 3; with offset 4 they come from
        // columns 4 to 7.
        entity.setVersionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSimpleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Workflow entity, long rowId) {
        // The text VERSION_ID is the key, so the rowId SQLite assigns is ignored.
        return entity.getVersionId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Workflow entity) {
        if(entity != null) {
            return entity.getVersionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Workflow entity) {
        // Unlike getKey, entity must be non-null here; a missing versionId counts as no key.
        return entity.getVersionId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
