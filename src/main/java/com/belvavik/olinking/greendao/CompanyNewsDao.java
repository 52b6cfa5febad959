/*
 * Stores CompanyNews items in a ten-column SQLite table keyed by a text id, using greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into
 * statement parameters, and readEntity and readKey rebuild entities and keys from cursor rows. The
 * last two columns, type and publishTime, are primitives and NOT NULL, so they are always bound
 * and read without null checks. The other eight are nullable strings. The ordinal in Properties,
 * the column order in createTable, the parameter index minus one and the cursor offset must all
 * agree for every field.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.CompanyNews;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY_NEWS".
*/
public class CompanyNewsDao extends AbstractDao<CompanyNews, String> {

    /**
     * Must match the quoted name spelled out in createTable and dropTable, which repeat it as a
     * literal.
     */
    public static final String TABLENAME = "COMPANY_NEWS";

    /**
     * Properties of entity CompanyNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks id as the primary key; it is bound at parameter 1 and read at
         * cursor offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property CoverImage = new Property(2, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property PublishTimeString = new Property(3, String.class, "publishTimeString", false, "PUBLISH_TIME_STRING");
        public final static Property Publisher = new Property(4, String.class, "publisher", false, "PUBLISHER");
        /**
         * The three counts are Strings stored as TEXT, so SQL comparisons on them are textual:
         * ordering by COLLECT_COUNT puts "9" after "10".
         */
        public final static Property CollectCount = new Property(5, String.class, "collectCount", false, "COLLECT_COUNT");
        public final static Property CommentCount = new Property(6, String.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ReadCount = new Property(7, String.class, "readCount", false, "READ_COUNT");
        /**
         * Type and PublishTime are primitive, so their columns are INTEGER NOT NULL and no null
         * handling applies to them.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property PublishTime = new Property(9, long.class, "publishTime", false, "PUBLISH_TIME");
    }


    public CompanyNewsDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "COMPANY_NEWS"
        // (...), so repeated calls are harmless. Otherwise SQLite fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_NEWS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"COVER_IMAGE\" TEXT," + // 2: coverImage
                "\"PUBLISH_TIME_STRING\" TEXT," + // 3: publishTimeString
                "\"PUBLISHER\" TEXT," + // 4: publisher
                "\"COLLECT_COUNT\" TEXT," + // 5: collectCount
                "\"COMMENT_COUNT\" TEXT," + // 6: commentCount
                "\"READ_COUNT\" TEXT," + // 7: readCount
                "\"TYPE\" INTEGER NOT NULL," + // 8: type
                "\"PUBLISH_TIME\" INTEGER NOT NULL);"); // 9: publishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether a missing table is silently skipped or raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyNews entity) {
        // Needed because null strings are skipped instead of bound. Clearing guarantees a skipped
        // parameter is NULL rather than a value left from an earlier entity on the same statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column refuses.
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(3, coverImage);
        }

        String publishTimeString = entity.getPublishTimeString();
        if (publishTimeString != null) {
            stmt.bindString(4, publishTimeString);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(5, publisher);
        }

        String collectCount = entity.getCollectCount();
        if (collectCount != null) {
            stmt.bindString(6, collectCount);
        }

        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(7, commentCount);
        }

        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(8, readCount);
        }
        // The int type is widened to long for bindLong. Both primitives are bound unconditionally,
        // so a default-constructed entity stores 0 here rather than NULL.
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getPublishTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyNews entity) {
        // Must bind exactly like the DatabaseStatement overload above, with the same indices, so
        // both statement kinds write identical rows.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(3, coverImage);
        }

        String publishTimeString = entity.getPublishTimeString();
        if (publishTimeString != null) {
            stmt.bindString(4, publishTimeString);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(5, publisher);
        }

        String collectCount = entity.getCollectCount();
        if (collectCount != null) {
            stmt.bindString(6, collectCount);
        }

        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(7, commentCount);
        }

        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(8, readCount);
        }
        // Parameters 9 and 10 map to columns TYPE and PUBLISH_TIME, ordinals 8 and 9.
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getPublishTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns only the primary-key column at offset + 0, or null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompanyNews readEntity(Cursor cursor, int offset) {
        // Builds a blank entity with the no-argument constructor, then lets the three-argument
        // overload fill every field, so both paths read columns the same way.
        CompanyNews entity = new CompanyNews();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyNews entity, int offset) {
        // offset is the cursor column where this entity's columns start. With offset 0, id comes
        // from column 0 and publishTime from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPublishTimeString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublisher(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollectCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReadCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check here because TYPE and PUBLISH_TIME are declared NOT NULL and the fields
        // are primitives.
        entity.setType(cursor.getInt(offset + 8));
        entity.setPublishTime(cursor.getLong(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompanyNews entity, long rowId) {
        // The string id is set by the caller, so the SQLite rowId is not used and the current id
        // is returned.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CompanyNews entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyNews entity) {
        // Unlike getKey, entity is dereferenced directly, so a null argument is not accepted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
