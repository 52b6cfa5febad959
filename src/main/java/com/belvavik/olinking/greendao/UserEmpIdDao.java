/*
 * Stores UserEmpId objects in the USER_EMP_ID table through greenDAO's AbstractDao, keyed by the
 * text EMP_ID column. Writes pass through bindValues, which fills parameters 1 to 3 in the order
 * EMP_ID, USER_ID, COMPANY_ID. Reads pass through readEntity, which takes the same three columns
 * from offset, offset + 1 and offset + 2. USER_ID and COMPANY_ID are nullable text, so both
 * directions carry a Java null through as SQL NULL.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.UserEmpId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_EMP_ID".
*/
public class UserEmpIdDao extends AbstractDao<UserEmpId, String> {

    public static final String TABLENAME = "USER_EMP_ID";

    /**
     * Properties of entity UserEmpId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary key; it lines up with bind index 1 and cursor offset + 0.
         */
        public final static Property EmpId = new Property(0, String.class, "empId", true, "EMP_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(2, String.class, "companyId", false, "COMPANY_ID");
    }


    public UserEmpIdDao(DaoConfig config) {
        super(config);
    }
    
    public UserEmpIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, in which case creating a table that already exists
        // makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_EMP_ID\" (" + //
                "\"EMP_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: empId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"COMPANY_ID\" TEXT);"); // 2: companyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_EMP_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEmpId entity) {
        // The statement may be reused for several entities, so earlier bindings are cleared before
        // any field is skipped as null.
        stmt.clearBindings();

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(1, empId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            // When companyId is null, index 3 stays unbound after clearBindings and the column is
            // written as NULL.
            stmt.bindString(3, companyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEmpId entity) {
        stmt.clearBindings();

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(1, empId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserEmpId readEntity(Cursor cursor, int offset) {
        UserEmpId entity = new UserEmpId();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserEmpId entity, int offset) {
        // Overwrites all three fields of the given entity, so a reused entity keeps nothing from
        // its previous row.
        entity.setEmpId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserEmpId entity, long rowId) {
        // Returns the EMP_ID already on the entity; rowId is unused because the key is not an
        // integer row id.
        return entity.getEmpId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(UserEmpId entity) {
        if(entity != null) {
            return entity.getEmpId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEmpId entity) {
        // A null EMP_ID means the entity has no key; entity itself must not be null here.
        return entity.getEmpId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
