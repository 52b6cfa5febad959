/*
 * Maps Friend objects to rows of the FRIEND SQLite table for the greenDAO base class, which calls
 * these methods when it inserts, loads and updates rows. The Properties ordinals, the column order
 * in createTable, the 1-based bind indexes and the 0-based cursor reads all follow one sequence.
 * So the column at ordinal n is bound at index n + 1 and read at offset + n. The string friendId
 * is the primary key and serves as the entity's key throughout.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Friend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND".
*/
public class FriendDao extends AbstractDao<Friend, String> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in the table, and the true flag marks the
         * primary key.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        /**
         * A primitive int, hence NOT NULL in the schema and never null-checked when bound or read.
         */
        public final static Property FriendStatus = new Property(3, int.class, "friendStatus", false, "FRIEND_STATUS");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, execSQL fails if the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" + //
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: friendId
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"FRIEND_STATUS\" INTEGER NOT NULL);"); // 3: friendStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Null fields are skipped rather than bound. Clearing first keeps a reused statement from
        // carrying the previous entity's value into a skipped slot.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        // A null friendId leaves index 1 unbound, and the NOT NULL key column then rejects the
        // insert.
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // Always bound; the int status is widened to the long that bindLong takes.
        stmt.bindLong(4, entity.getFriendStatus());
    }

    /**
     * Same binding for the platform statement type; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getFriendStatus());
    }

    /**
     * offset is where this entity's first column sits in the cursor row; with offset 3 the key is
     * read from column 3.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Fills the new instance through the three-argument overload, so both forms share one
        // column mapping.
        Friend entity = new Friend();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt needs no isNull check because FRIEND_STATUS is declared NOT NULL.
        entity.setFriendStatus(cursor.getInt(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // The key is the caller-set friendId, so the SQLite rowId from the insert is not used.
        return entity.getFriendId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Friend entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        return entity.getFriendId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
