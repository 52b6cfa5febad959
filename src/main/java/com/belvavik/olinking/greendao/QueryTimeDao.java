/*
 * Maps QueryTime entities to the two-column QUERY_TIME SQLite table through greenDAO, with the
 * text KEY column as primary key and QUERY_TIME as nullable text. createTable and dropTable manage
 * the schema. bindValues writes an entity's fields into statement parameters 1 and 2, and
 * readEntity reads them back from cursor columns offset and offset+1. The ordinals in Properties,
 * the column order in createTable, the bind indexes and the cursor offsets all follow one order,
 * so a new column has to go in at the same position in all four places.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.QueryTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUERY_TIME".
*/
public class QueryTimeDao extends AbstractDao<QueryTime, String> {

    /**
     * Table name, matching the quoted name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "QUERY_TIME";

    /**
     * Properties of entity QueryTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset+0 and bind parameter 1; the true flag marks it as
         * the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property QueryTime = new Property(1, String.class, "queryTime", false, "QUERY_TIME");
    }


    public QueryTimeDao(DaoConfig config) {
        super(config);
    }
    
    public QueryTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the clause sit between CREATE TABLE and the name. With
        // ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "QUERY_TIME" (...); with
        // false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_TIME\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"QUERY_TIME\" TEXT);"); // 1: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueryTime entity) {
        // The statement is reused across entities, so clearing first makes a null field end up as
        // SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(2, queryTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QueryTime entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(2, queryTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QueryTime readEntity(Cursor cursor, int offset) {
        QueryTime entity = new QueryTime();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QueryTime entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQueryTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(QueryTime entity, long rowId) {
        return entity.getKey();
    }

    /** @inheritdoc */
    @Override
    public String getKey(QueryTime entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueryTime entity) {
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
