/*
 * Maps MessageGroup objects to the 16-column MESSAGE_GROUP SQLite table through greenDAO's
 * AbstractDao, keyed by a string id. createTable and dropTable manage the schema. The base class
 * fills write statements through either bindValues overload and rebuilds objects from query
 * cursors with readKey and readEntity. Each column's position is fixed in four places: the
 * Properties ordinal, the CREATE TABLE order, the 1-based bind index and the 0-based cursor
 * offset. Adding or moving a field means updating all four consistently.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.MessageGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_GROUP".
*/
public class MessageGroupDao extends AbstractDao<MessageGroup, String> {

    public static final String TABLENAME = "MESSAGE_GROUP";

    /**
     * Properties of entity MessageGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes ID the primary key. Every later ordinal matches its
         * column position in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ManagerIds = new Property(2, String.class, "managerIds", false, "MANAGER_IDS");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        public final static Property OrgId = new Property(6, String.class, "orgId", false, "ORG_ID");
        /**
         * The five int properties (Flock, Type, AddMemberOption, DeleteFlag, MemberSum) are
         * created as INTEGER NOT NULL, while every String property is a nullable TEXT column
         * except ID.
         */
        public final static Property Flock = new Property(7, int.class, "flock", false, "FLOCK");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property AddMemberOption = new Property(9, int.class, "addMemberOption", false, "ADD_MEMBER_OPTION");
        public final static Property Depict = new Property(10, String.class, "depict", false, "DEPICT");
        public final static Property DeleteFlag = new Property(11, int.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property MemberIds = new Property(12, String.class, "memberIds", false, "MEMBER_IDS");
        public final static Property Icon = new Property(13, String.class, "icon", false, "ICON");
        public final static Property MemberSum = new Property(14, int.class, "memberSum", false, "MEMBER_SUM");
        public final static Property CompanyIcon = new Property(15, String.class, "companyIcon", false, "COMPANY_ICON");
    }


    public MessageGroupDao(DaoConfig config) {
        super(config);
    }
    
    public MessageGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated creation against an existing table is not an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_GROUP\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MANAGER_IDS\" TEXT," + // 2: managerIds
                "\"NAME\" TEXT," + // 3: name
                "\"CODE\" TEXT," + // 4: code
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"ORG_ID\" TEXT," + // 6: orgId
                "\"FLOCK\" INTEGER NOT NULL," + // 7: flock
                "\"TYPE\" INTEGER NOT NULL," + // 8: type
                "\"ADD_MEMBER_OPTION\" INTEGER NOT NULL," + // 9: addMemberOption
                "\"DEPICT\" TEXT," + // 10: depict
                "\"DELETE_FLAG\" INTEGER NOT NULL," + // 11: deleteFlag
                "\"MEMBER_IDS\" TEXT," + // 12: memberIds
                "\"ICON\" TEXT," + // 13: icon
                "\"MEMBER_SUM\" INTEGER NOT NULL," + // 14: memberSum
                "\"COMPANY_ICON\" TEXT);"); // 15: companyIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageGroup entity) {
        // The statement is reused between entities. Clearing its bindings makes each null String
        // field below stay as SQL NULL rather than inherit the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so it becomes NULL in the NOT NULL primary key and the
            // insert or update fails.
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String managerIds = entity.getManagerIds();
        if (managerIds != null) {
            stmt.bindString(3, managerIds);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(7, orgId);
        }
        // Int fields are always bound, widened to long, because primitives cannot be null. The
        // bind index is the property ordinal plus one; for example, Flock has ordinal 7 and binds
        // at 8.
        stmt.bindLong(8, entity.getFlock());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getAddMemberOption());

        String depict = entity.getDepict();
        if (depict != null) {
            stmt.bindString(11, depict);
        }
        stmt.bindLong(12, entity.getDeleteFlag());

        String memberIds = entity.getMemberIds();
        if (memberIds != null) {
            stmt.bindString(13, memberIds);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(14, icon);
        }
        stmt.bindLong(15, entity.getMemberSum());

        String companyIcon = entity.getCompanyIcon();
        if (companyIcon != null) {
            // Index 16 is the last of the sixteen parameters, matching COMPANY_ICON as column 15
            // in the table.
            stmt.bindString(16, companyIcon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageGroup entity) {
        // This overload serves Android's SQLiteStatement directly. Its indices and null handling
        // must stay identical to the DatabaseStatement version above, or the two write paths would
        // store columns differently.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String managerIds = entity.getManagerIds();
        if (managerIds != null) {
            stmt.bindString(3, managerIds);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(7, orgId);
        }
        stmt.bindLong(8, entity.getFlock());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getAddMemberOption());

        String depict = entity.getDepict();
        if (depict != null) {
            stmt.bindString(11, depict);
        }
        stmt.bindLong(12, entity.getDeleteFlag());

        String memberIds = entity.getMemberIds();
        if (memberIds != null) {
            stmt.bindString(13, memberIds);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(14, icon);
        }
        stmt.bindLong(15, entity.getMemberSum());

        String companyIcon = entity.getCompanyIcon();
        if (companyIcon != null) {
            stmt.bindString(16, companyIcon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read, so a lookup can check for an existing instance
        // without building the whole object. SQL NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageGroup readEntity(Cursor cursor, int offset) {
        // Builds an empty MessageGroup and delegates to the three-argument readEntity, so the
        // column mapping lives in one place.
        MessageGroup entity = new MessageGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageGroup entity, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 4, id comes from
        // column 4, flock from 11 and companyIcon from 19.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setManagerIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The int columns are read with getInt and no null check, relying on their NOT NULL
        // definitions.
        entity.setFlock(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setAddMemberOption(cursor.getInt(offset + 9));
        entity.setDepict(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeleteFlag(cursor.getInt(offset + 11));
        entity.setMemberIds(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIcon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMemberSum(cursor.getInt(offset + 14));
        entity.setCompanyIcon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MessageGroup entity, long rowId) {
        // The key is the id the caller supplied, so the rowId SQLite assigns is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(MessageGroup entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageGroup entity) {
        // This has no null guard, so a null entity throws NullPointerException. A null id reports
        // no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing instances may be refilled in place, as
        // the three-argument readEntity does.
        return true;
    }
    
}
