/*
 * Persists UserEmpInfo objects in the USER_EMP_INFO table via greenDAO's AbstractDao, keyed by the
 * text ID column. Its twelve columns are mostly nullable text; EXECUTIVE and SEX are int fields
 * stored as INTEGER NOT NULL. bindValues writes them to statement indices 1 to 12, and readEntity
 * reads them back from offset to offset + 11, both in the column order createTable declares. That
 * order is the contract between the schema, the write path and the read path, and the Properties
 * ordinals repeat it for query building.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.UserEmpInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_EMP_INFO".
*/
public class UserEmpInfoDao extends AbstractDao<UserEmpInfo, String> {

    public static final String TABLENAME = "USER_EMP_INFO";

    /**
     * Properties of entity UserEmpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property; a row without an ID cannot be stored because the column is NOT
         * NULL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property CompanyId = new Property(2, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property CompanyName = new Property(5, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Tel = new Property(6, String.class, "tel", false, "TEL");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property JobNo = new Property(8, String.class, "jobNo", false, "JOB_NO");
        /**
         * int.class marks a column that is bound and read without a null check.
         */
        public final static Property Executive = new Property(9, int.class, "executive", false, "EXECUTIVE");
        /**
         * USER_ID sits after EXECUTIVE, so string and int columns alternate near the end; keep
         * both bindValues overloads and readEntity in this order.
         */
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property Sex = new Property(11, int.class, "sex", false, "SEX");
    }


    public UserEmpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserEmpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run on a database that already has the table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_EMP_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"COMPANY_ID\" TEXT," + // 2: companyId
                "\"ICON\" TEXT," + // 3: icon
                "\"NAME\" TEXT," + // 4: name
                "\"COMPANY_NAME\" TEXT," + // 5: companyName
                "\"TEL\" TEXT," + // 6: tel
                "\"EMAIL\" TEXT," + // 7: email
                "\"JOB_NO\" TEXT," + // 8: jobNo
                "\"EXECUTIVE\" INTEGER NOT NULL," + // 9: executive
                "\"USER_ID\" TEXT," + // 10: userId
                "\"SEX\" INTEGER NOT NULL);"); // 11: sex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_EMP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEmpInfo entity) {
        // Clears every parameter first, so a field skipped below for being null binds as NULL
        // rather than as a value left from the previous entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(7, tel);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String jobNo = entity.getJobNo();
        if (jobNo != null) {
            // jobNo is property ordinal 8, hence bind index 9.
            stmt.bindString(9, jobNo);
        }
        // EXECUTIVE is bound unconditionally because it is an int; a value of 0 is stored as 0,
        // not NULL.
        stmt.bindLong(10, entity.getExecutive());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
        // The last parameter, index 12, matches SEX, the twelfth column.
        stmt.bindLong(12, entity.getSex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEmpInfo entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; a change to one
        // must be copied to the other.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(7, tel);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String jobNo = entity.getJobNo();
        if (jobNo != null) {
            stmt.bindString(9, jobNo);
        }
        stmt.bindLong(10, entity.getExecutive());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
        stmt.bindLong(12, entity.getSex());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the cursor; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserEmpInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one mapping.
        UserEmpInfo entity = new UserEmpInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserEmpInfo entity, int offset) {
        // Columns are read relative to offset; with offset 0, EXECUTIVE comes from column 9 and
        // SEX from column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJobNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read with getInt and no null test, since the schema declares the column NOT NULL.
        entity.setExecutive(cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSex(cursor.getInt(offset + 11));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserEmpInfo entity, long rowId) {
        // No key is derived from rowId; the entity keeps its own ID.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(UserEmpInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEmpInfo entity) {
        // Reports whether an ID is set; entity is dereferenced, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
