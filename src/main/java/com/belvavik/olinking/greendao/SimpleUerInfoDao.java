/*
 * Stores SimpleUerInfo objects in the SIMPLE_UER_INFO SQLite table through the greenDAO
 * AbstractDao base class. The base class calls bindValues to write an entity into a statement,
 * readEntity to rebuild it from a cursor row, and the key methods to identify it. The primary key
 * is the id string the caller supplies in column 0, so no SQLite row id is copied back after
 * insert. Properties, createTable, bindValues and readEntity share one column order, in which
 * ordinal n is cursor column offset + n and statement parameter n + 1.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.SimpleUerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_UER_INFO".
*/
public class SimpleUerInfoDao extends AbstractDao<SimpleUerInfo, String> {

    public static final String TABLENAME = "SIMPLE_UER_INFO";

    /**
     * Properties of entity SimpleUerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes id the primary key. UserId at ordinal 3 is an ordinary nullable
         * column that plays no part in identity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        public final static Property PositionName = new Property(6, String.class, "positionName", false, "POSITION_NAME");
        /**
         * The property name pLevel keeps its lower-case p, matching the entity's getpLevel and
         * setpLevel accessors used below.
         */
        public final static Property PLevel = new Property(7, int.class, "pLevel", false, "P_LEVEL");
    }


    public SimpleUerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleUerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true turns the statement into CREATE TABLE IF NOT EXISTS, so an existing table
        // is left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE and P_LEVEL are NOT NULL because they back int fields that bindValues always binds;
        // every other column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_UER_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"USER_ID\" TEXT," + // 3: userId
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"POSITION_NAME\" TEXT," + // 6: positionName
                "\"P_LEVEL\" INTEGER NOT NULL);"); // 7: pLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_UER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleUerInfo entity) {
        // If this statement was bound before, clearing it keeps an old value from surviving for a
        // field that is now null. A null field is stored as NULL only by leaving its parameter
        // unbound.
        stmt.clearBindings();

        // id feeds the NOT NULL primary-key column, so an entity with a null id leaves parameter 1
        // unbound and SQLite rejects the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        // type is an int, bound at parameter 5 even when it is zero, so its NOT NULL column always
        // gets a value.
        stmt.bindLong(5, entity.getType());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(7, positionName);
        }
        // pLevel, at ordinal 7, is the last parameter, 8, and like type is always bound.
        stmt.bindLong(8, entity.getpLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleUerInfo entity) {
        // Same bindings as the DatabaseStatement overload, for a platform SQLiteStatement. Keep
        // both in step when columns change.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getType());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(7, positionName);
        }
        stmt.bindLong(8, entity.getpLevel());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at cursor index offset: 0 for a query on
        // this table alone, or higher when other columns come first in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SimpleUerInfo readEntity(Cursor cursor, int offset) {
        SimpleUerInfo entity = new SimpleUerInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimpleUerInfo entity, int offset) {
        // Columns are read at offset plus ordinal, so with offset 4 the avatar comes from column 6
        // and pLevel from column 11. Only the String columns need the NULL check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPositionName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setpLevel(cursor.getInt(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SimpleUerInfo entity, long rowId) {
        // The SQLite row id from the insert is not used, because the entity already carries its id
        // key. That id is returned as is.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(SimpleUerInfo entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleUerInfo entity) {
        // True whenever id is non-null, whether or not a matching row is stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
