/*
 * Persists Employee records in an eleven-column SQLite table keyed by a text id, on top of
 * greenDAO's AbstractDao. The static createTable and dropTable methods handle the schema, and the
 * bindValues overloads turn an entity into statement parameters. readEntity and readKey reverse
 * that from cursor rows. Two int fields, executive and sex, sit between string columns, so their
 * parameter indices (6 and 10) break the run of conditional string binds. Each field's Properties
 * ordinal, createTable position, parameter index minus one and cursor offset must stay identical.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Employee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMPLOYEE".
*/
public class EmployeeDao extends AbstractDao<Employee, String> {

    /**
     * Keep in step with the literal "EMPLOYEE" written into createTable and dropTable.
     */
    public static final String TABLENAME = "EMPLOYEE";

    /**
     * Properties of entity Employee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true makes id the primary key. Ordinals count columns in the order
         * createTable declares them.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Auth = new Property(2, String.class, "auth", false, "AUTH");
        /**
         * COMPANY_ID is a plain TEXT column with no foreign-key constraint declared in
         * createTable.
         */
        public final static Property CompanyId = new Property(3, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        /**
         * Executive and Sex are int properties, so their columns are INTEGER NOT NULL. For
         * example, Executive's ordinal 5 means parameter 6 and cursor column offset + 5.
         */
        public final static Property Executive = new Property(5, int.class, "executive", false, "EXECUTIVE");
        public final static Property JobNo = new Property(6, String.class, "jobNo", false, "JOB_NO");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Tel = new Property(10, String.class, "tel", false, "TEL");
    }


    public EmployeeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to AbstractDao.
     */
    public EmployeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS "EMPLOYEE" (...). False yields a plain CREATE
        // TABLE, which SQLite rejects when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"AUTH\" TEXT," + // 2: auth
                "\"COMPANY_ID\" TEXT," + // 3: companyId
                "\"EMAIL\" TEXT," + // 4: email
                "\"EXECUTIVE\" INTEGER NOT NULL," + // 5: executive
                "\"JOB_NO\" TEXT," + // 6: jobNo
                "\"NAME\" TEXT," + // 7: name
                "\"PHONE\" TEXT," + // 8: phone
                "\"SEX\" INTEGER NOT NULL," + // 9: sex
                "\"TEL\" TEXT);"); // 10: tel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op; false lets SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Employee entity) {
        // Null strings are skipped, not bound, so clearing first makes each skipped parameter NULL
        // instead of a leftover value from a previous entity bound to this statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 unbound for a null id makes the insert violate the PRIMARY KEY
            // NOT NULL column.
            stmt.bindString(1, id);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }

        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(3, auth);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        // executive is bound unconditionally; being a primitive it cannot be null, and the column
        // is NOT NULL.
        stmt.bindLong(6, entity.getExecutive());

        String jobNo = entity.getJobNo();
        if (jobNo != null) {
            stmt.bindString(7, jobNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        // sex follows the same rule as executive, always written, at parameter 10 for ordinal 9.
        stmt.bindLong(10, entity.getSex());

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(11, tel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Employee entity) {
        // Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; any change
        // to indices must be made in both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }

        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(3, auth);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        stmt.bindLong(6, entity.getExecutive());

        String jobNo = entity.getJobNo();
        if (jobNo != null) {
            stmt.bindString(7, jobNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        stmt.bindLong(10, entity.getSex());

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(11, tel);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset + 0, mapping a NULL cell to null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Employee readEntity(Cursor cursor, int offset) {
        // Creates an empty Employee and delegates to the filling overload so both read paths share
        // one column mapping.
        Employee entity = new Employee();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Employee entity, int offset) {
        // offset marks where this entity's columns begin in the cursor row. With offset 0, id is
        // column 0 and tel is column 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuth(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt without an isNull check is relied on because EXECUTIVE and SEX are NOT NULL
        // columns.
        entity.setExecutive(cursor.getInt(offset + 5));
        entity.setJobNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setTel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Employee entity, long rowId) {
        // id is a caller-supplied string key, so the SQLite rowId is ignored and the id is
        // returned as is.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Employee entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Employee entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows AbstractDao to reload values into an existing Employee via the
        // three-argument readEntity.
        return true;
    }
    
}
