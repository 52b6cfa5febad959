/*
 * Maps Company objects to the fifteen-column COMPANY table through greenDAO's AbstractDao, keyed
 * by the string ID. Fourteen columns are nullable text, and ADMIN is the only INTEGER NOT NULL
 * column. The base class fills prepared statements through the two bindValues overloads, and
 * rebuilds objects from a cursor with readKey and readEntity. These methods, createTable and
 * Properties all rely on one column order, from ID at ordinal 0 to ADMIN at ordinal 14. Any column
 * that is added, removed or reordered must change in every one of them at once.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Company;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY".
*/
public class CompanyDao extends AbstractDao<Company, String> {

    /**
     * Must match the table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "COMPANY";

    /**
     * Properties of entity Company.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads offset plus this number, and
         * bindValues binds at this number plus one. The boolean marks Id as the only primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SimpleName = new Property(2, String.class, "simpleName", false, "SIMPLE_NAME");
        public final static Property EmpId = new Property(3, String.class, "empId", false, "EMP_ID");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property AuthStatusStr = new Property(6, String.class, "authStatusStr", false, "AUTH_STATUS_STR");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property ContactsEmail = new Property(8, String.class, "contactsEmail", false, "CONTACTS_EMAIL");
        public final static Property ContactsTel = new Property(9, String.class, "contactsTel", false, "CONTACTS_TEL");
        public final static Property IndustryName = new Property(10, String.class, "industryName", false, "INDUSTRY_NAME");
        public final static Property Logo = new Property(11, String.class, "logo", false, "LOGO");
        public final static Property PostCode = new Property(12, String.class, "postCode", false, "POST_CODE");
        public final static Property Site = new Property(13, String.class, "site", false, "SITE");
        /**
         * Admin is the only primitive field, so ADMIN is the only column created NOT NULL apart
         * from the key.
         */
        public final static Property Admin = new Property(14, int.class, "admin", false, "ADMIN");
    }


    /**
     * Builds the DAO from config alone, without a DaoSession for the base class.
     */
    public CompanyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public CompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because COMPANY already exists; with true it
        // is accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SIMPLE_NAME\" TEXT," + // 2: simpleName
                "\"EMP_ID\" TEXT," + // 3: empId
                "\"CODE\" TEXT," + // 4: code
                "\"ADDRESS\" TEXT," + // 5: address
                "\"AUTH_STATUS_STR\" TEXT," + // 6: authStatusStr
                "\"CITY\" TEXT," + // 7: city
                "\"CONTACTS_EMAIL\" TEXT," + // 8: contactsEmail
                "\"CONTACTS_TEL\" TEXT," + // 9: contactsTel
                "\"INDUSTRY_NAME\" TEXT," + // 10: industryName
                "\"LOGO\" TEXT," + // 11: logo
                "\"POST_CODE\" TEXT," + // 12: postCode
                "\"SITE\" TEXT," + // 13: site
                "\"ADMIN\" INTEGER NOT NULL );"); // 14: admin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether dropping a missing COMPANY table is accepted or raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Company entity) {
        // Statements are reused, and most fields below may be skipped when null. Clearing first
        // makes each skipped position bind NULL instead of the previous company's value. For
        // example, a null contactsEmail leaves position 9 empty and stores NULL.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves position 1 unbound, and the NOT NULL primary key then rejects the
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }

        // Each String from here to site follows the same rule: bound only when non-null, at its
        // ordinal plus one.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(4, empId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }

        String authStatusStr = entity.getAuthStatusStr();
        if (authStatusStr != null) {
            stmt.bindString(7, authStatusStr);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String contactsEmail = entity.getContactsEmail();
        if (contactsEmail != null) {
            stmt.bindString(9, contactsEmail);
        }

        String contactsTel = entity.getContactsTel();
        if (contactsTel != null) {
            stmt.bindString(10, contactsTel);
        }

        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(11, industryName);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(12, logo);
        }

        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(13, postCode);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(14, site);
        }
        // ADMIN is bound unconditionally at position 15, one past its ordinal 14, and is widened
        // from int to long.
        stmt.bindLong(15, entity.getAdmin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Company entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the fifteen
        // positions must match it exactly.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(4, empId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }

        String authStatusStr = entity.getAuthStatusStr();
        if (authStatusStr != null) {
            stmt.bindString(7, authStatusStr);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String contactsEmail = entity.getContactsEmail();
        if (contactsEmail != null) {
            stmt.bindString(9, contactsEmail);
        }

        String contactsTel = entity.getContactsTel();
        if (contactsTel != null) {
            stmt.bindString(10, contactsTel);
        }

        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(11, industryName);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(12, logo);
        }

        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(13, postCode);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(14, site);
        }
        stmt.bindLong(15, entity.getAdmin());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, so with offset 15 it comes
        // from column 15.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Company readEntity(Cursor cursor, int offset) {
        Company entity = new Company();
        // Creates an empty Company and fills it through the three-argument overload, keeping the
        // mapping in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Company entity, int offset) {
        // Each String column is checked with isNull so a stored NULL becomes null. With offset 0,
        // name comes from column 1 and site from column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSimpleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthStatusStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContactsEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContactsTel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIndustryName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLogo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPostCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSite(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // ADMIN is read without an isNull check because its column is NOT NULL; with offset 0 it
        // is column 14.
        entity.setAdmin(cursor.getInt(offset + 14));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Company entity, long rowId) {
        // The key is the caller-set id, so the SQLite rowId is ignored and the id is returned as
        // is.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Company entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Company entity) {
        // True once the id holds any non-null value.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats Company entities as updateable.
        return true;
    }
    
}
