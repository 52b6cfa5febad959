/*
 * Persists PreviewData objects in the PREVIEW_DATA table via greenDAO, keyed by the filePath
 * string. Besides text columns it stores two ints, positon and fileNum, and a boolean,
 * isMessageList, which is kept in SQLite as INTEGER 1 or 0. createTable and dropTable handle the
 * schema. bindValues converts an entity into statement parameters and readEntity converts a cursor
 * row back. Both use the column order filePath, suffix, type, positon, localPath, fileNum,
 * isMessageList.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.PreviewData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PREVIEW_DATA".
*/
public class PreviewDataDao extends AbstractDao<PreviewData, String> {

    public static final String TABLENAME = "PREVIEW_DATA";

    /**
     * Properties of entity PreviewData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Keyed by FilePath, so at most one row exists per path.
         */
        public final static Property FilePath = new Property(0, String.class, "filePath", true, "FILE_PATH");
        public final static Property Suffix = new Property(1, String.class, "suffix", false, "SUFFIX");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Positon = new Property(3, int.class, "positon", false, "POSITON");
        public final static Property LocalPath = new Property(4, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FileNum = new Property(5, int.class, "fileNum", false, "FILE_NUM");
        /**
         * boolean.class here pairs with an INTEGER NOT NULL column, converted to and from 1/0 by
         * bindValues and readEntity.
         */
        public final static Property IsMessageList = new Property(6, boolean.class, "isMessageList", false, "IS_MESSAGE_LIST");
    }


    public PreviewDataDao(DaoConfig config) {
        super(config);
    }
    
    public PreviewDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three primitive fields map to INTEGER NOT NULL columns because they always have a
        // value; the text columns other than FILE_PATH accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_DATA\" (" + //
                "\"FILE_PATH\" TEXT PRIMARY KEY NOT NULL," + // 0: filePath
                "\"SUFFIX\" TEXT," + // 1: suffix
                "\"TYPE\" TEXT," + // 2: type
                "\"POSITON\" INTEGER NOT NULL," + // 3: positon
                "\"LOCAL_PATH\" TEXT," + // 4: localPath
                "\"FILE_NUM\" INTEGER NOT NULL," + // 5: fileNum
                "\"IS_MESSAGE_LIST\" INTEGER NOT NULL);"); // 6: isMessageList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREVIEW_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreviewData entity) {
        // The statement may be reused, so clearing first keeps a skipped null text field from
        // inheriting the last entity's value.
        stmt.clearBindings();

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(1, filePath);
        }

        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(2, suffix);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Primitive ints are bound with bindLong and no null check: positon goes to index 4 and
        // fileNum to index 6.
        stmt.bindLong(4, entity.getPositon());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }
        stmt.bindLong(6, entity.getFileNum());
        // true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.isMessageList() ? 1L : 0L);
    }

    /**
     * Same binds for a raw SQLiteStatement, including the 1/0 encoding at index 7; keep both
     * overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PreviewData entity) {
        stmt.clearBindings();

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(1, filePath);
        }

        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(2, suffix);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getPositon());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }
        stmt.bindLong(6, entity.getFileNum());
        stmt.bindLong(7, entity.isMessageList() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PreviewData readEntity(Cursor cursor, int offset) {
        PreviewData entity = new PreviewData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PreviewData entity, int offset) {
        entity.setFilePath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSuffix(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Int columns are read directly, since NOT NULL guarantees a value.
        entity.setPositon(cursor.getInt(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileNum(cursor.getInt(offset + 5));
        // Any non-zero stored value reads back as true: 1 gives true and 0 gives false.
        entity.setIsMessageList(cursor.getShort(offset + 6) != 0);
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PreviewData entity, long rowId) {
        // The file path is the key, so the rowId is unused.
        return entity.getFilePath();
    }

    /** @inheritdoc */
    @Override
    public String getKey(PreviewData entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getFilePath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreviewData entity) {
        // Needs a non-null entity; true once filePath is set.
        return entity.getFilePath() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set fields on existing PreviewData objects in place.
        return true;
    }
    
}
