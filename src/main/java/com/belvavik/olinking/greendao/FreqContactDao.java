/*
 * Saves FreqContact entries in a twelve-column SQLite table keyed by a text freqId, via greenDAO's
 * AbstractDao. Schema setup and removal go through createTable and dropTable. Each bindValues
 * overload writes an entity into statement parameters, and readEntity and readKey rebuild objects
 * and keys from cursor rows. Four int fields (disturb, delete, top, type) are NOT NULL and always
 * bound, while the eight string fields are nullable and bound only when set. A field's Properties
 * ordinal, createTable position, parameter index minus one and cursor offset must match.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.FreqContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREQ_CONTACT".
*/
public class FreqContactDao extends AbstractDao<FreqContact, String> {

    /**
     * Must equal the literal "FREQ_CONTACT" used in createTable and dropTable, which do not refer
     * to this constant.
     */
    public static final String TABLENAME = "FREQ_CONTACT";

    /**
     * Properties of entity FreqContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is freqId, ordinal 0, distinct from contactId at ordinal 1; it is bound at
         * parameter 1 and read at offset + 0.
         */
        public final static Property FreqId = new Property(0, String.class, "freqId", true, "FREQ_ID");
        public final static Property ContactId = new Property(1, String.class, "contactId", false, "CONTACT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Disturb = new Property(4, int.class, "disturb", false, "DISTURB");
        /**
         * The column is named DELETE, an SQL keyword. It works only because createTable and any
         * raw SQL quote it, as in "DELETE".
         */
        public final static Property Delete = new Property(5, int.class, "delete", false, "DELETE");
        public final static Property CompanyId = new Property(6, String.class, "companyId", false, "COMPANY_ID");
        public final static Property LatestMsgId = new Property(7, String.class, "latestMsgId", false, "LATEST_MSG_ID");
        public final static Property OwnerId = new Property(8, String.class, "ownerId", false, "OWNER_ID");
        /**
         * Top and Type, like Disturb and Delete, are primitive ints, so their columns are INTEGER
         * NOT NULL.
         */
        public final static Property Top = new Property(9, int.class, "top", false, "TOP");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property ExtraName = new Property(11, String.class, "extraName", false, "EXTRA_NAME");
    }


    public FreqContactDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public FreqContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS "FREQ_CONTACT" (...). False gives a plain CREATE
        // TABLE, which SQLite refuses if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREQ_CONTACT\" (" + //
                "\"FREQ_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: freqId
                "\"CONTACT_ID\" TEXT," + // 1: contactId
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"DISTURB\" INTEGER NOT NULL," + // 4: disturb
                "\"DELETE\" INTEGER NOT NULL," + // 5: delete
                "\"COMPANY_ID\" TEXT," + // 6: companyId
                "\"LATEST_MSG_ID\" TEXT," + // 7: latestMsgId
                "\"OWNER_ID\" TEXT," + // 8: ownerId
                "\"TOP\" INTEGER NOT NULL," + // 9: top
                "\"TYPE\" INTEGER NOT NULL," + // 10: type
                "\"EXTRA_NAME\" TEXT);"); // 11: extraName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes SQLite throw; with true nothing happens.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQ_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreqContact entity) {
        // Because null strings are skipped, clearing first ensures their parameters are NULL
        // instead of carrying values from an earlier entity bound to the same statement.
        stmt.clearBindings();

        String freqId = entity.getFreqId();
        if (freqId != null) {
            // With a null freqId, parameter 1 stays NULL and the PRIMARY KEY NOT NULL column
            // rejects the row.
            stmt.bindString(1, freqId);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        // Disturb (ordinal 4) and Delete (ordinal 5) go to parameters 5 and 6 unconditionally, so
        // a default entity stores 0 for both.
        stmt.bindLong(5, entity.getDisturb());
        stmt.bindLong(6, entity.getDelete());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String latestMsgId = entity.getLatestMsgId();
        if (latestMsgId != null) {
            stmt.bindString(8, latestMsgId);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(9, ownerId);
        }
        // Top and Type land at parameters 10 and 11, matching ordinals 9 and 10.
        stmt.bindLong(10, entity.getTop());
        stmt.bindLong(11, entity.getType());

        String extraName = entity.getExtraName();
        if (extraName != null) {
            stmt.bindString(12, extraName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreqContact entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind
        // the same indices.
        stmt.clearBindings();

        String freqId = entity.getFreqId();
        if (freqId != null) {
            stmt.bindString(1, freqId);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindLong(5, entity.getDisturb());
        stmt.bindLong(6, entity.getDelete());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }

        String latestMsgId = entity.getLatestMsgId();
        if (latestMsgId != null) {
            stmt.bindString(8, latestMsgId);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(9, ownerId);
        }
        stmt.bindLong(10, entity.getTop());
        stmt.bindLong(11, entity.getType());

        String extraName = entity.getExtraName();
        if (extraName != null) {
            stmt.bindString(12, extraName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the freqId column at offset + 0, returning null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FreqContact readEntity(Cursor cursor, int offset) {
        // Makes an empty FreqContact and lets the filling overload set every field, so both read
        // paths use one mapping.
        FreqContact entity = new FreqContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FreqContact entity, int offset) {
        // offset is the first cursor column of this entity. With offset 0, freqId is column 0 and
        // extraName is column 11.
        entity.setFreqId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContactId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull checks on the int columns, since DISTURB, DELETE, TOP and TYPE are declared
        // NOT NULL.
        entity.setDisturb(cursor.getInt(offset + 4));
        entity.setDelete(cursor.getInt(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatestMsgId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwnerId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTop(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setExtraName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FreqContact entity, long rowId) {
        // freqId is set by the caller, so the SQLite rowId is ignored and the existing key is
        // returned.
        return entity.getFreqId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(FreqContact entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getFreqId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreqContact entity) {
        // entity is dereferenced without a check, so unlike getKey this needs a non-null argument.
        return entity.getFreqId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao refresh an existing FreqContact in place through the
        // three-argument readEntity.
        return true;
    }
    
}
