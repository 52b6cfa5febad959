/*
 * Maps NewFriend objects to rows of the NEW_FRIEND SQLite table through greenDAO's AbstractDao,
 * keyed by the text friend ID. The base class calls bindValues to write an entity and readKey or
 * readEntity to load one, and the key methods let it identify and cache entities by friendId. The
 * Properties ordinals, the column order in createTable, the 1-based bind indices and the cursor
 * offsets in readEntity all describe the same seven columns, so a column that is added or moved
 * must change in all of them together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.NewFriend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_FRIEND".
*/
public class NewFriendDao extends AbstractDao<NewFriend, String> {

    public static final String TABLENAME = "NEW_FRIEND";

    /**
     * Properties of entity NewFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Each ordinal equals the column's position after
         * the cursor offset and is one less than its bind index, so FriendId is read at offset+0
         * and bound at index 1.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property FriendIcon = new Property(3, String.class, "friendIcon", false, "FRIEND_ICON");
        /**
         * Status and op type are primitive int, matching the INTEGER NOT NULL columns, so they
         * always carry a value.
         */
        public final static Property FriendStatus = new Property(4, int.class, "friendStatus", false, "FRIEND_STATUS");
        public final static Property FriendOptype = new Property(5, int.class, "friendOptype", false, "FRIEND_OPTYPE");
        public final static Property Message = new Property(6, String.class, "message", false, "MESSAGE");
    }


    public NewFriendDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant that ties the DAO to a DaoSession; the one-argument constructor leaves
     * it without one.
     */
    public NewFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "NEW_FRIEND", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND\" (" + //
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: friendId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"FRIEND_ICON\" TEXT," + // 3: friendIcon
                "\"FRIEND_STATUS\" INTEGER NOT NULL," + // 4: friendStatus
                "\"FRIEND_OPTYPE\" INTEGER NOT NULL," + // 5: friendOptype
                "\"MESSAGE\" TEXT);"); // 6: message
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriend entity) {
        // The base class may reuse a compiled statement, and null fields below are simply not
        // bound. Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null friendId leaves index 1 unbound, so the insert breaks the NOT NULL primary-key
        // constraint and fails.
        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String friendIcon = entity.getFriendIcon();
        if (friendIcon != null) {
            stmt.bindString(4, friendIcon);
        }
        // Both int fields are bound unconditionally because they cannot be null and their columns
        // reject NULL.
        stmt.bindLong(5, entity.getFriendStatus());
        stmt.bindLong(6, entity.getFriendOptype());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
    }

    /**
     * Same mapping for Android's SQLiteStatement; both overloads must bind identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriend entity) {
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String friendIcon = entity.getFriendIcon();
        if (friendIcon != null) {
            stmt.bindString(4, friendIcon);
        }
        stmt.bindLong(5, entity.getFriendStatus());
        stmt.bindLong(6, entity.getFriendOptype());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row, so the key is always the first
        // of them. A NULL cell comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewFriend readEntity(Cursor cursor, int offset) {
        NewFriend entity = new NewFriend();
        // Delegates so that creating a new entity and refilling an existing one share one column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewFriend entity, int offset) {
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriendIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriendStatus(cursor.getInt(offset + 4));
        entity.setFriendOptype(cursor.getInt(offset + 5));
        entity.setMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NewFriend entity, long rowId) {
        // The key is the caller-supplied friendId, so the SQLite rowId is ignored and the entity
        // is left unchanged.
        return entity.getFriendId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(NewFriend entity) {
        if(entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewFriend entity) {
        // Unlike getKey, this dereferences the entity, so it must not be passed null.
        return entity.getFriendId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // The base class reads this flag; returning true marks NewFriend entities as updateable.
        return true;
    }
    
}
