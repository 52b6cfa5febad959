/*
 * Maps CompanyEmployeeVo objects to rows of a four-column SQLite table keyed by a text company id,
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy entity fields into statement parameters, and readKey and readEntity rebuild keys
 * and entities from cursor rows. Column position ties all of them together: Properties ordinal n,
 * createTable column n, statement parameter n+1 and cursor column offset+n must all name the same
 * field.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY_EMPLOYEE_VO".
*/
public class CompanyEmployeeVoDao extends AbstractDao<CompanyEmployeeVo, String> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally, since
     * neither method uses this constant.
     */
    public static final String TABLENAME = "COMPANY_EMPLOYEE_VO";

    /**
     * Properties of entity CompanyEmployeeVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks companyId as the primary key. Each ordinal here must equal the
         * column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property CompanyId = new Property(0, String.class, "companyId", true, "COMPANY_ID");
        public final static Property CompanyName = new Property(1, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property DeleteIds = new Property(2, String.class, "deleteIds", false, "DELETE_IDS");
        public final static Property QueryTime = new Property(3, String.class, "queryTime", false, "QUERY_TIME");
    }


    public CompanyEmployeeVoDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyEmployeeVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the prefix sit right before the quoted name, giving CREATE TABLE
        // IF NOT EXISTS "COMPANY_EMPLOYEE_VO" when true. When false it is a plain CREATE TABLE,
        // which SQLite rejects if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_EMPLOYEE_VO\" (" + //
                "\"COMPANY_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: companyId
                "\"COMPANY_NAME\" TEXT," + // 1: companyName
                "\"DELETE_IDS\" TEXT," + // 2: deleteIds
                "\"QUERY_TIME\" TEXT);"); // 3: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent; with true the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_EMPLOYEE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyEmployeeVo entity) {
        // Clearing comes first because null fields are skipped rather than bound. An unbound
        // parameter is NULL, but on a reused statement it would otherwise keep the previous
        // entity's value.
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            // A null companyId leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column
            // rejects.
            stmt.bindString(1, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(3, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(4, queryTime);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyEmployeeVo entity) {
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(1, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(3, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(4, queryTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and yields null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompanyEmployeeVo readEntity(Cursor cursor, int offset) {
        CompanyEmployeeVo entity = new CompanyEmployeeVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyEmployeeVo entity, int offset) {
        // All four columns are nullable TEXT, so each read checks isNull before calling getString.
        entity.setCompanyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeleteIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQueryTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompanyEmployeeVo entity, long rowId) {
        // The key is the caller-set company id, not the SQLite rowid, so rowId is ignored and the
        // existing key is returned unchanged.
        return entity.getCompanyId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CompanyEmployeeVo entity) {
        if(entity != null) {
            return entity.getCompanyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyEmployeeVo entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // argument.
        return entity.getCompanyId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
