/*
 * Maps WorkflowType objects to rows of the WORKFLOW_TYPE table through greenDAO, keyed by the
 * string id rather than by the SQLite row id. Properties, the CREATE TABLE statement, both
 * bindValues methods and the cursor readers share one column order: id at index 0 and varName at
 * index 1. A column change must therefore be made in each of them.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.WorkflowType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORKFLOW_TYPE".
*/
public class WorkflowTypeDao extends AbstractDao<WorkflowType, String> {

    public static final String TABLENAME = "WORKFLOW_TYPE";

    /**
     * Properties of entity WorkflowType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property VarName = new Property(1, String.class, "varName", false, "VAR_NAME");
    }


    public WorkflowTypeDao(DaoConfig config) {
        super(config);
    }
    
    public WorkflowTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORKFLOW_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"VAR_NAME\" TEXT);"); // 1: varName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKFLOW_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkflowType entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values in a
        // slot that a null field leaves unbound, and an unbound slot is written as NULL. A null id
        // therefore reaches the NOT NULL primary key, and the insert is rejected.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String varName = entity.getVarName();
        if (varName != null) {
            stmt.bindString(2, varName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkflowType entity) {
        // Twin of the DatabaseStatement overload for the platform statement type; both must bind
        // the same fields at the same indexes.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String varName = entity.getVarName();
        if (varName != null) {
            stmt.bindString(2, varName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose entity columns start after other
        // columns; with offset 0 the id is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkflowType readEntity(Cursor cursor, int offset) {
        WorkflowType entity = new WorkflowType();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkflowType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVarName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WorkflowType entity, long rowId) {
        // The key is the entity's own id, so the row id that SQLite returns after insert is not
        // used as the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(WorkflowType entity) {
        // A null entity yields a null key here, while hasKey below counts an entity as keyed only
        // when its id is non-null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkflowType entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
