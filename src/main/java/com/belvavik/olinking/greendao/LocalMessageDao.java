/*
 * Maps LocalMessage objects to the 19-column LOCAL_MESSAGE SQLite table for the greenDAO base
 * class, which calls these methods when it inserts, loads and updates rows. localId is the string
 * primary key, and the other string fields are nullable text. fromType, stamp, contentType,
 * sendStatus and status are primitives stored as INTEGER NOT NULL. One column order is shared by
 * the Properties ordinals, createTable, the bind indexes (ordinal + 1) and the cursor reads
 * (offset + ordinal), so adding or moving a column means changing all of them together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.LocalMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_MESSAGE".
*/
public class LocalMessageDao extends AbstractDao<LocalMessage, String> {

    public static final String TABLENAME = "LOCAL_MESSAGE";

    /**
     * Properties of entity LocalMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes LOCAL_ID the primary key; the separate ID column at
         * ordinal 9 is an ordinary nullable column.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        public final static Property FromType = new Property(1, int.class, "fromType", false, "FROM_TYPE");
        /**
         * stamp is the only long property; it is read with getLong, while the int properties are
         * read with getInt.
         */
        public final static Property Stamp = new Property(2, long.class, "stamp", false, "STAMP");
        public final static Property ToId = new Property(3, String.class, "toId", false, "TO_ID");
        public final static Property FromName = new Property(4, String.class, "fromName", false, "FROM_NAME");
        public final static Property FromId = new Property(5, String.class, "fromId", false, "FROM_ID");
        public final static Property ToName = new Property(6, String.class, "toName", false, "TO_NAME");
        public final static Property Data = new Property(7, String.class, "data", false, "DATA");
        public final static Property ContentType = new Property(8, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Id = new Property(9, String.class, "id", false, "ID");
        public final static Property FromIcon = new Property(10, String.class, "fromIcon", false, "FROM_ICON");
        public final static Property SendStatus = new Property(11, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property Thumb = new Property(13, String.class, "thumb", false, "THUMB");
        public final static Property ThumbUrl = new Property(14, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property ToIcon = new Property(15, String.class, "toIcon", false, "TO_ICON");
        public final static Property LocalData = new Property(16, String.class, "localData", false, "LOCAL_DATA");
        public final static Property OriginalUrl = new Property(17, String.class, "originalUrl", false, "ORIGINAL_URL");
        /**
         * ownerId is the last column: ordinal 18, bound at index 19 and read at offset + 18.
         */
        public final static Property OwnerId = new Property(18, String.class, "ownerId", false, "OWNER_ID");
    }


    public LocalMessageDao(DaoConfig config) {
        super(config);
    }
    
    public LocalMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals above; the five NOT NULL integer columns
        // correspond to the primitive fields, which are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MESSAGE\" (" + //
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: localId
                "\"FROM_TYPE\" INTEGER NOT NULL," + // 1: fromType
                "\"STAMP\" INTEGER NOT NULL," + // 2: stamp
                "\"TO_ID\" TEXT," + // 3: toId
                "\"FROM_NAME\" TEXT," + // 4: fromName
                "\"FROM_ID\" TEXT," + // 5: fromId
                "\"TO_NAME\" TEXT," + // 6: toName
                "\"DATA\" TEXT," + // 7: data
                "\"CONTENT_TYPE\" INTEGER NOT NULL," + // 8: contentType
                "\"ID\" TEXT," + // 9: id
                "\"FROM_ICON\" TEXT," + // 10: fromIcon
                "\"SEND_STATUS\" INTEGER NOT NULL," + // 11: sendStatus
                "\"STATUS\" INTEGER NOT NULL," + // 12: status
                "\"THUMB\" TEXT," + // 13: thumb
                "\"THUMB_URL\" TEXT," + // 14: thumbUrl
                "\"TO_ICON\" TEXT," + // 15: toIcon
                "\"LOCAL_DATA\" TEXT," + // 16: localData
                "\"ORIGINAL_URL\" TEXT," + // 17: originalUrl
                "\"OWNER_ID\" TEXT);"); // 18: ownerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalMessage entity) {
        // Fourteen of the nineteen slots are skipped when their field is null. The reused
        // statement is cleared first so each skipped slot becomes NULL instead of the previous
        // message's value.
        stmt.clearBindings();

        String localId = entity.getLocalId();
        // A null localId leaves index 1 unbound, and the NOT NULL primary key then rejects the
        // insert.
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // Primitive fields are bound unconditionally; bindLong widens fromType and holds stamp at
        // full width.
        stmt.bindLong(2, entity.getFromType());
        stmt.bindLong(3, entity.getStamp());

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(5, fromName);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(6, fromId);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(7, toName);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }
        // contentType sits between the string columns at ordinal 8, so it binds at index 9.
        stmt.bindLong(9, entity.getContentType());

        String id = entity.getId();
        if (id != null) {
            // id is stored at index 10 like any other text field and plays no part in the key
            // methods below.
            stmt.bindString(10, id);
        }

        String fromIcon = entity.getFromIcon();
        if (fromIcon != null) {
            stmt.bindString(11, fromIcon);
        }
        // sendStatus and status are ordinals 11 and 12 and bind at indexes 12 and 13.
        stmt.bindLong(12, entity.getSendStatus());
        stmt.bindLong(13, entity.getStatus());

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(14, thumb);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(15, thumbUrl);
        }

        String toIcon = entity.getToIcon();
        if (toIcon != null) {
            stmt.bindString(16, toIcon);
        }

        String localData = entity.getLocalData();
        if (localData != null) {
            stmt.bindString(17, localData);
        }

        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            stmt.bindString(18, originalUrl);
        }

        // The highest index, 19, must equal the column count in createTable.
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(19, ownerId);
        }
    }

    /**
     * Same 19-column binding for the platform statement type; any change must be repeated in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalMessage entity) {
        stmt.clearBindings();

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        stmt.bindLong(2, entity.getFromType());
        stmt.bindLong(3, entity.getStamp());

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(5, fromName);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(6, fromId);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(7, toName);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }
        stmt.bindLong(9, entity.getContentType());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(10, id);
        }

        String fromIcon = entity.getFromIcon();
        if (fromIcon != null) {
            stmt.bindString(11, fromIcon);
        }
        stmt.bindLong(12, entity.getSendStatus());
        stmt.bindLong(13, entity.getStatus());

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(14, thumb);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(15, thumbUrl);
        }

        String toIcon = entity.getToIcon();
        if (toIcon != null) {
            stmt.bindString(16, toIcon);
        }

        String localData = entity.getLocalData();
        if (localData != null) {
            stmt.bindString(17, localData);
        }

        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            stmt.bindString(18, originalUrl);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(19, ownerId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key; offset marks where this entity's columns begin, so with offset 5
        // localId comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalMessage readEntity(Cursor cursor, int offset) {
        // Creates an empty LocalMessage and fills it through the three-argument overload, keeping
        // a single column mapping.
        LocalMessage entity = new LocalMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalMessage entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // fromType has no isNull check because its column is NOT NULL.
        entity.setFromType(cursor.getInt(offset + 1));
        // stamp is read at full 64-bit width with getLong.
        entity.setStamp(cursor.getLong(offset + 2));
        entity.setToId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Integer columns are read with getInt directly, while every string column maps a NULL
        // back to null.
        entity.setContentType(cursor.getInt(offset + 8));
        entity.setId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFromIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendStatus(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setThumb(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThumbUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToIcon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLocalData(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOriginalUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // With offset 2, ownerId comes from cursor column 20.
        entity.setOwnerId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LocalMessage entity, long rowId) {
        // The key is the caller-set localId, so the rowId SQLite assigns on insert is not used.
        return entity.getLocalId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(LocalMessage entity) {
        // A null message yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalMessage entity) {
        // Unlike getKey, this expects a non-null entity; it reports whether localId has been set.
        return entity.getLocalId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
