/*
 * Persists PositionInfo objects in the POSITION_INFO table via greenDAO. Rows are keyed by a text
 * keyId, with six more nullable text columns: companyId, companyName, department, pid, position
 * and empId. The static createTable and dropTable run the schema SQL, the bindValues overloads put
 * an entity's fields into a reused statement, and the readEntity pair reads them back from a
 * cursor row. All these steps depend on one column order. A new or moved column needs matching
 * edits to Properties, the CREATE TABLE text, both bindValues bodies and readEntity.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.PositionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POSITION_INFO".
*/
public class PositionInfoDao extends AbstractDao<PositionInfo, String> {

    public static final String TABLENAME = "POSITION_INFO";

    /**
     * Properties of entity PositionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * KeyId, not CompanyId or EmpId, is flagged as the key, so several rows may share a
         * companyId or empId while each keyId is unique.
         */
        public final static Property KeyId = new Property(0, String.class, "keyId", true, "KEY_ID");
        public final static Property CompanyId = new Property(1, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(2, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Department = new Property(3, String.class, "department", false, "DEPARTMENT");
        public final static Property Pid = new Property(4, String.class, "pid", false, "PID");
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
        public final static Property EmpId = new Property(6, String.class, "empId", false, "EMP_ID");
    }


    public PositionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PositionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except KEY_ID accepts NULL, matching the null checks in bindValues and the
        // isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"POSITION_INFO\" (" + //
                "\"KEY_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: keyId
                "\"COMPANY_ID\" TEXT," + // 1: companyId
                "\"COMPANY_NAME\" TEXT," + // 2: companyName
                "\"DEPARTMENT\" TEXT," + // 3: department
                "\"PID\" TEXT," + // 4: pid
                "\"POSITION\" TEXT," + // 5: position
                "\"EMP_ID\" TEXT);"); // 6: empId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // "IF EXISTS " is added only when asked, so a plain call on a missing table makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PositionInfo entity) {
        // Clearing resets all seven parameters to NULL, so any field skipped below is stored as
        // NULL rather than a value left from the previous entity.
        stmt.clearBindings();

        String keyId = entity.getKeyId();
        if (keyId != null) {
            // Bind indexes are one higher than Property ordinals: keyId has ordinal 0 and index 1,
            // empId ordinal 6 and index 7.
            stmt.bindString(1, keyId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(3, companyName);
        }

        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(4, department);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(7, empId);
        }
    }

    /**
     * Same seven binds for a raw SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PositionInfo entity) {
        stmt.clearBindings();

        String keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindString(1, keyId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(3, companyName);
        }

        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(4, department);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(7, empId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset+0; NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PositionInfo readEntity(Cursor cursor, int offset) {
        PositionInfo entity = new PositionInfo();
        // Creates an empty PositionInfo and fills it with the overload below.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PositionInfo entity, int offset) {
        // Each column is read as null when NULL; with offset 0, keyId comes from column 0 and
        // empId from column 6.
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepartment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmpId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PositionInfo entity, long rowId) {
        // keyId is supplied by the entity, so the rowId returned by the insert is not needed.
        return entity.getKeyId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(PositionInfo entity) {
        // Returns null rather than throwing for a null entity.
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PositionInfo entity) {
        // Expects a non-null entity; false while keyId is null.
        return entity.getKeyId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO modify existing PositionInfo objects through their setters.
        return true;
    }
    
}
