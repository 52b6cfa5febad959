/*
 * Maps FileRecord objects, an id and an optional file path, to the two-column FILE_RECORD table
 * and back. Every method follows the same column order: ordinal n of Properties is cursor column
 * offset + n and statement parameter n + 1. DaoMaster calls createTable and dropTable, the
 * bindValues overloads fill insert and update statements, and the readEntity overloads build or
 * refill entities from cursor rows.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.FileRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_RECORD".
*/
public class FileRecordDao extends AbstractDao<FileRecord, String> {

    public static final String TABLENAME = "FILE_RECORD";

    /**
     * Properties of entity FileRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
    }


    public FileRecordDao(DaoConfig config) {
        super(config);
    }
    
    public FileRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id is a TEXT primary key that must be non-null. FILE_PATH has no constraint, so a
        // record may store no path.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FILE_PATH\" TEXT);"); // 1: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first leaves a null id or filePath bound as NULL instead of the previous entity's
     * value. A null id then fails the NOT NULL primary key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
    }

    /**
     * Must bind exactly as the overload above; only the statement type differs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileRecord readEntity(Cursor cursor, int offset) {
        // With offset 0, the id comes from column 0 and the path from column 1. A NULL column
        // yields a null field.
        FileRecord entity = new FileRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // filePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FileRecord entity, long rowId) {
        // The id is supplied by the entity, so the insert's rowId is not used as the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FileRecord entity) {
        // Returns null for a null entity, whereas hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileRecord entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
