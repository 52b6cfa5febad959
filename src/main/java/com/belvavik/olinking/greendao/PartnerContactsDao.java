/*
 * Maps PartnerContacts objects to rows of the PARTNER_CONTACTS SQLite table for greenDAO, keyed by
 * a text id. The static createTable and dropTable methods manage the schema. The bindValues
 * overloads write an entity's eight string fields into an insert or update statement, and the
 * readEntity methods rebuild an entity from a query cursor. Both directions rely on one column
 * order: id first, then name, userId, empId, icon, phone, companyId and partnerId. So the
 * Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets must always
 * change together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.PartnerContacts;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARTNER_CONTACTS".
*/
public class PartnerContactsDao extends AbstractDao<PartnerContacts, String> {

    /**
     * Must equal the quoted table name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "PARTNER_CONTACTS";

    /**
     * Properties of entity PartnerContacts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its column ordinal, Java type, field name, primary-key flag and
         * column name. Only Id is flagged as the key. Ordinal n is read at cursor offset+n and
         * bound at statement index n+1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property EmpId = new Property(3, String.class, "empId", false, "EMP_ID");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property CompanyId = new Property(6, String.class, "companyId", false, "COMPANY_ID");
        public final static Property PartnerId = new Property(7, String.class, "partnerId", false, "PARTNER_ID");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to the
     * superclass.
     */
    public PartnerContactsDao(DaoConfig config) {
        super(config);
    }
    
    public PartnerContactsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name. With ifNotExists true
        // the statement begins CREATE TABLE IF NOT EXISTS "PARTNER_CONTACTS", so running it on an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTNER_CONTACTS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"USER_ID\" TEXT," + // 2: userId
                "\"EMP_ID\" TEXT," + // 3: empId
                "\"ICON\" TEXT," + // 4: icon
                "\"PHONE\" TEXT," + // 5: phone
                "\"COMPANY_ID\" TEXT," + // 6: companyId
                "\"PARTNER_ID\" TEXT);"); // 7: partnerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTNER_CONTACTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartnerContacts entity) {
        // greenDAO reuses prepared statements across entities. Clearing first makes every field
        // skipped below bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, which the NOT NULL primary key rejects when the
        // statement runs.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(4, empId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(8, partnerId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must stay in step, field by field and index by index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PartnerContacts entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(4, empId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(8, partnerId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query on
        // this table. The key is column offset+0, and SQL NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PartnerContacts readEntity(Cursor cursor, int offset) {
        PartnerContacts entity = new PartnerContacts();
        // Fills the fresh object through the overload below, so both read paths share one column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartnerContacts entity, int offset) {
        // Offsets follow the CREATE TABLE order: with offset 3, name is read from column 4 and
        // partnerId from column 10. Each NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPartnerId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PartnerContacts entity, long rowId) {
        // The key is the entity's own id string, so the SQLite rowId from the insert is not used
        // and the entity is left unchanged.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(PartnerContacts entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartnerContacts entity) {
        // Dereferences the entity without a check, so it needs a non-null argument; true only once
        // an id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports to greenDAO that PartnerContacts objects can have their fields set in place.
        return true;
    }
    
}
