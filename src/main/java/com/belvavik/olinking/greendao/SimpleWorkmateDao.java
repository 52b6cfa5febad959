/*
 * Persists SimpleWorkmate objects in the SIMPLE_WORKMATE SQLite table through the greenDAO
 * AbstractDao base class. The base class calls bindValues to write an entity into a prepared
 * statement, readEntity to rebuild one from a cursor row, and the key methods to identify it. The
 * key is the idAndPid string in column 0, which the caller must set before inserting; nothing is
 * assigned by SQLite. Properties, createTable, bindValues and readEntity share one column order:
 * ordinal n is cursor column offset + n and statement parameter n + 1.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.SimpleWorkmate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_WORKMATE".
*/
public class SimpleWorkmateDao extends AbstractDao<SimpleWorkmate, String> {

    public static final String TABLENAME = "SIMPLE_WORKMATE";

    /**
     * Properties of entity SimpleWorkmate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * idAndPid at ordinal 0 is the primary key. Id at ordinal 1 and Pid at ordinal 7 are
         * separate nullable columns that are stored and read independently of it.
         */
        public final static Property IdAndPid = new Property(0, String.class, "idAndPid", true, "ID_AND_PID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property PositionName = new Property(5, String.class, "positionName", false, "POSITION_NAME");
        public final static Property CompanyId = new Property(6, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Pid = new Property(7, String.class, "pid", false, "PID");
        /**
         * type is the only primitive field, so it is the only column declared NOT NULL and the
         * only one always bound.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }


    public SimpleWorkmateDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleWorkmateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so repeated calls
        // leave an existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_WORKMATE\" (" + //
                "\"ID_AND_PID\" TEXT PRIMARY KEY NOT NULL," + // 0: idAndPid
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"USER_ID\" TEXT," + // 4: userId
                "\"POSITION_NAME\" TEXT," + // 5: positionName
                "\"COMPANY_ID\" TEXT," + // 6: companyId
                "\"PID\" TEXT," + // 7: pid
                "\"TYPE\" INTEGER NOT NULL);"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_WORKMATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleWorkmate entity) {
        // If this statement was bound before, clearing it means a null field is stored as NULL
        // rather than keeping an earlier value. Nulls are written only by skipping their
        // parameter.
        stmt.clearBindings();

        // A null idAndPid leaves parameter 1 unbound, and the NOT NULL primary-key column then
        // makes SQLite reject the row.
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

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(6, positionName);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(8, pid);
        }
        // type, at ordinal 8, goes to parameter 9 and is bound even when it is 0, which fills its
        // NOT NULL column.
        stmt.bindLong(9, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleWorkmate entity) {
        // Same bindings as the DatabaseStatement overload, for a platform SQLiteStatement. A
        // change to either must be copied to the other.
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

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(6, positionName);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(8, pid);
        }
        stmt.bindLong(9, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at cursor index offset. A NULL there,
        // which the NOT NULL column should not hold, would give null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SimpleWorkmate readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        SimpleWorkmate entity = new SimpleWorkmate();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimpleWorkmate entity, int offset) {
        // Indexes are offset plus ordinal. With offset 0, name comes from column 2 and pid from
        // column 7; with offset 10 they come from columns 12 and 17.
        entity.setIdAndPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPositionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // type is read with getInt and no NULL check, since its column is NOT NULL.
        entity.setType(cursor.getInt(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SimpleWorkmate entity, long rowId) {
        // The SQLite row id of the insert is ignored; the key stays the idAndPid string the entity
        // already had.
        return entity.getIdAndPid();
    }

    /** @inheritdoc */
    @Override
    public String getKey(SimpleWorkmate entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getIdAndPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleWorkmate entity) {
        // True whenever idAndPid is non-null, without checking whether such a row is stored.
        return entity.getIdAndPid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks SimpleWorkmate entities as updatable, so the base class's update operations accept
        // them by idAndPid.
        return true;
    }
    
}
