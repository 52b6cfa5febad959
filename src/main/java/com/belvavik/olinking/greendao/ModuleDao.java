/*
 * Maps Module objects to the 18-column MODULE SQLite table through greenDAO's AbstractDao, keyed
 * by a string id. createTable and dropTable manage the schema. The base class writes rows through
 * either bindValues overload and reads them back with readKey and readEntity. The five int fields
 * are NOT NULL columns that are always bound. The twelve nullable String fields are bound only
 * when non-null, and id is also a String but forms the NOT NULL primary key. A column's Properties
 * ordinal, createTable position and cursor offset are equal, and its bind index is one higher, so
 * edits must keep these aligned.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Module;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODULE".
*/
public class ModuleDao extends AbstractDao<Module, String> {

    public static final String TABLENAME = "MODULE";

    /**
     * Properties of entity Module.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks ID as the primary key that getKey, hasKey and readKey
         * all use.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        /**
         * DeleteFlag is an int sitting between two String columns. Its NOT NULL INTEGER column is
         * always bound and read without a null check.
         */
        public final static Property DeleteFlag = new Property(2, int.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property IonicKey = new Property(7, String.class, "ionicKey", false, "IONIC_KEY");
        public final static Property ConstraintType = new Property(8, int.class, "constraintType", false, "CONSTRAINT_TYPE");
        public final static Property ModuleType = new Property(9, int.class, "moduleType", false, "MODULE_TYPE");
        public final static Property PackageHash = new Property(10, String.class, "packageHash", false, "PACKAGE_HASH");
        public final static Property PackageLabel = new Property(11, String.class, "packageLabel", false, "PACKAGE_LABEL");
        public final static Property CompanyId = new Property(12, String.class, "companyId", false, "COMPANY_ID");
        public final static Property IconType = new Property(13, String.class, "iconType", false, "ICON_TYPE");
        public final static Property AppJumpInf = new Property(14, String.class, "appJumpInf", false, "APP_JUMP_INF");
        public final static Property TeamId = new Property(15, String.class, "teamId", false, "TEAM_ID");
        /**
         * The Java property name "SortNum" is used as it stands. Its column is SORT_NUM at ordinal
         * 16, created INTEGER NOT NULL.
         */
        public final static Property SortNum = new Property(16, int.class, "SortNum", false, "SORT_NUM");
        public final static Property AppEntrance = new Property(17, String.class, "appEntrance", false, "APP_ENTRANCE");
    }


    public ModuleDao(DaoConfig config) {
        super(config);
    }
    
    public ModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Otherwise creating over an
        // existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"APP_ID\" TEXT," + // 1: appId
                "\"DELETE_FLAG\" INTEGER NOT NULL," + // 2: deleteFlag
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" TEXT," + // 4: icon
                "\"STATUS\" TEXT," + // 5: status
                "\"URL\" TEXT," + // 6: url
                "\"IONIC_KEY\" TEXT," + // 7: ionicKey
                "\"CONSTRAINT_TYPE\" INTEGER NOT NULL," + // 8: constraintType
                "\"MODULE_TYPE\" INTEGER NOT NULL," + // 9: moduleType
                "\"PACKAGE_HASH\" TEXT," + // 10: packageHash
                "\"PACKAGE_LABEL\" TEXT," + // 11: packageLabel
                "\"COMPANY_ID\" TEXT," + // 12: companyId
                "\"ICON_TYPE\" TEXT," + // 13: iconType
                "\"APP_JUMP_INF\" TEXT," + // 14: appJumpInf
                "\"TEAM_ID\" TEXT," + // 15: teamId
                "\"SORT_NUM\" INTEGER NOT NULL," + // 16: SortNum
                "\"APP_ENTRANCE\" TEXT);"); // 17: appEntrance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the drop succeeds even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Module entity) {
        // Compiled statements are reused across entities. Clearing bindings first leaves each null
        // String field below as SQL NULL instead of the value bound for the previous entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is skipped and therefore stays NULL, which the NOT NULL primary key
            // rejects, so the write fails.
            stmt.bindString(1, id);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        // deleteFlag is bound unconditionally at index 3 because it is a primitive int, widened to
        // long.
        stmt.bindLong(3, entity.getDeleteFlag());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }

        String ionicKey = entity.getIonicKey();
        if (ionicKey != null) {
            stmt.bindString(8, ionicKey);
        }
        // Bind index is the ordinal plus one: ConstraintType has ordinal 8 and binds at 9, and
        // ModuleType has ordinal 9 and binds at 10.
        stmt.bindLong(9, entity.getConstraintType());
        stmt.bindLong(10, entity.getModuleType());

        String packageHash = entity.getPackageHash();
        if (packageHash != null) {
            stmt.bindString(11, packageHash);
        }

        String packageLabel = entity.getPackageLabel();
        if (packageLabel != null) {
            stmt.bindString(12, packageLabel);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(13, companyId);
        }

        String iconType = entity.getIconType();
        if (iconType != null) {
            stmt.bindString(14, iconType);
        }

        String appJumpInf = entity.getAppJumpInf();
        if (appJumpInf != null) {
            stmt.bindString(15, appJumpInf);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(16, teamId);
        }
        // sortNum, ordinal 16, binds at 17, just before appEntrance takes the final index 18.
        stmt.bindLong(17, entity.getSortNum());

        String appEntrance = entity.getAppEntrance();
        if (appEntrance != null) {
            stmt.bindString(18, appEntrance);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Module entity) {
        // This overload serves Android's SQLiteStatement directly. Every index and null check must
        // mirror the DatabaseStatement version above, or the two write paths would store columns
        // differently.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        stmt.bindLong(3, entity.getDeleteFlag());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }

        String ionicKey = entity.getIonicKey();
        if (ionicKey != null) {
            stmt.bindString(8, ionicKey);
        }
        stmt.bindLong(9, entity.getConstraintType());
        stmt.bindLong(10, entity.getModuleType());

        String packageHash = entity.getPackageHash();
        if (packageHash != null) {
            stmt.bindString(11, packageHash);
        }

        String packageLabel = entity.getPackageLabel();
        if (packageLabel != null) {
            stmt.bindString(12, packageLabel);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(13, companyId);
        }

        String iconType = entity.getIconType();
        if (iconType != null) {
            stmt.bindString(14, iconType);
        }

        String appJumpInf = entity.getAppJumpInf();
        if (appJumpInf != null) {
            stmt.bindString(15, appJumpInf);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(16, teamId);
        }
        // Like the other int fields, sortNum is always bound, so a Module with no explicit sort
        // number stores its int default.
        stmt.bindLong(17, entity.getSortNum());

        String appEntrance = entity.getAppEntrance();
        if (appEntrance != null) {
            stmt.bindString(18, appEntrance);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read, so the base class can look up a cached instance
        // without building a full Module. SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Module readEntity(Cursor cursor, int offset) {
        // Creates an empty Module and delegates to the three-argument readEntity, so the cursor
        // mapping exists once.
        Module entity = new Module();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Module entity, int offset) {
        // offset is the first cursor column belonging to this entity. With offset 3, id comes from
        // column 3, deleteFlag from 5, sortNum from 19 and appEntrance from 20.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The int columns use getInt without an isNull check, relying on their NOT NULL
        // definitions.
        entity.setDeleteFlag(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIonicKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setConstraintType(cursor.getInt(offset + 8));
        entity.setModuleType(cursor.getInt(offset + 9));
        entity.setPackageHash(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPackageLabel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompanyId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIconType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppJumpInf(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTeamId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSortNum(cursor.getInt(offset + 16));
        entity.setAppEntrance(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Module entity, long rowId) {
        // The key is the id the caller supplied, so the SQLite rowId is ignored.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Module entity) {
        if(entity != null) {
            // A null entity returns null here instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Module entity) {
        // This has no null guard, so a null entity throws NullPointerException. A null id reports
        // that the Module has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refill an existing Module in place through the
        // three-argument readEntity.
        return true;
    }
    
}
