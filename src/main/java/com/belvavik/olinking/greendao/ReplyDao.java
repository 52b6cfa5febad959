/*
 * Maps Reply entities to the nine-column REPLY table through greenDAO, keyed by the text ID
 * column. Text fields are nullable and are bound only when set. The boolean mine and the int and
 * long fields are primitives, stored in NOT NULL INTEGER columns and bound on every call.
 * bindValues turns an entity into parameters 1 to 9 for write statements, while readEntity fills
 * an entity from nine consecutive cursor columns starting at offset. The Properties ordinals, the
 * createTable column order, the bind indexes minus one and the cursor offsets must stay in the
 * same order.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Reply;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPLY".
*/
public class ReplyDao extends AbstractDao<Reply, String> {

    /**
     * Name of the table; the same name appears quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "REPLY";

    /**
     * Properties of entity Reply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property ReplyUserName = new Property(2, String.class, "replyUserName", false, "REPLY_USER_NAME");
        /**
         * Declared as boolean but stored in an INTEGER column, as 1 for true and 0 for false.
         */
        public final static Property Mine = new Property(3, boolean.class, "mine", false, "MINE");
        public final static Property Source = new Property(4, int.class, "source", false, "SOURCE");
        public final static Property StrTime = new Property(5, String.class, "strTime", false, "STR_TIME");
        public final static Property PersonIcon = new Property(6, String.class, "personIcon", false, "PERSON_ICON");
        public final static Property ReplyUser = new Property(7, String.class, "replyUser", false, "REPLY_USER");
        /**
         * Ordinal 8 is the last column, so a cursor row holds nine columns per entity, from offset
         * to offset+8.
         */
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
    }


    public ReplyDao(DaoConfig config) {
        super(config);
    }
    
    public ReplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing numbers give each column's ordinal, which must match Properties. Primitive
        // fields get NOT NULL because bindValues binds them on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"REPLY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"REPLY_USER_NAME\" TEXT," + // 2: replyUserName
                "\"MINE\" INTEGER NOT NULL," + // 3: mine
                "\"SOURCE\" INTEGER NOT NULL," + // 4: source
                "\"STR_TIME\" TEXT," + // 5: strTime
                "\"PERSON_ICON\" TEXT," + // 6: personIcon
                "\"REPLY_USER\" TEXT," + // 7: replyUser
                "\"TIME\" INTEGER NOT NULL);"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails if there is no REPLY table; dropping deletes every
        // stored reply.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Reply entity) {
        // Clearing is needed because the statement is reused. A null text field skips its bind,
        // and only a cleared slot makes it NULL rather than the prior entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(3, replyUserName);
        }
        // mine is written as 1L or 0L; readEntity turns it back with getShort != 0, so true goes
        // in as 1 and comes out as true.
        stmt.bindLong(4, entity.getMine() ? 1L : 0L);
        stmt.bindLong(5, entity.getSource());

        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(6, strTime);
        }

        String personIcon = entity.getPersonIcon();
        if (personIcon != null) {
            stmt.bindString(7, personIcon);
        }

        String replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(8, replyUser);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Reply entity) {
        // Same bindings as the DatabaseStatement overload, for a raw android statement; the two
        // bodies have to change together.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(3, replyUserName);
        }
        stmt.bindLong(4, entity.getMine() ? 1L : 0L);
        stmt.bindLong(5, entity.getSource());

        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(6, strTime);
        }

        String personIcon = entity.getPersonIcon();
        if (personIcon != null) {
            stmt.bindString(7, personIcon);
        }

        String replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(8, replyUser);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset, so the key is available without building a Reply.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reply readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument readEntity so the column mapping exists in one place.
        Reply entity = new Reply();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reply entity, int offset) {
        // Text columns are checked with isNull and become null. Primitive columns are read
        // directly, since their NOT NULL columns hold a value. With offset 0, time comes from
        // column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReplyUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMine(cursor.getShort(offset + 3) != 0);
        entity.setSource(cursor.getInt(offset + 4));
        entity.setStrTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPersonIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReplyUser(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Reply entity, long rowId) {
        // The key is the entity's own text ID, so the SQLite rowId from the insert is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Reply entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Reply entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
