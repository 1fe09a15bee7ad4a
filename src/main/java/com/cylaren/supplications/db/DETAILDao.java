/*
 * Maps DETAIL entities to the DETAIL table for greenDAO. createTable and dropTable manage the
 * schema, and bindValues writes an entity's fields into insert and update statements. readKey and
 * the two readEntity methods rebuild entities from cursor columns in the same 0-3 order as
 * Properties. attachEntity gives each managed entity the session that its getSUBMENU needs, and
 * _querySUBMENU_Details serves the SUBMENU-to-DETAIL relation.
 */
package com.cylaren.supplications.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table DETAIL. The key type is Long, as greenDAO's long identity scope casts keys to
 * Long; the entity keeps an Integer id.
 */
public class DETAILDao extends AbstractDao<DETAIL, Long> {

    public static final String TABLENAME = "DETAIL";

    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset in readEntity; the bind index in bindValues
         * is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Arabic = new Property(1, String.class, "arabic", false, "ARABIC");
        public final static Property Meaning = new Property(2, String.class, "meaning", false, "MEANING");
        public final static Property SubMenuId = new Property(3, Long.class, "subMenuId", false, "SUB_MENU_ID");
    };

    private DaoSession daoSession;

    private Query<DETAIL> sUBMENU_DetailsQuery;

    public DETAILDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ARABIC' TEXT," + // 1: arabic
                "'MEANING' TEXT," + // 2: meaning
                "'SUB_MENU_ID' INTEGER);"); // 3: subMenuId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DETAIL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DETAIL entity) {
        // Clearing first makes every field that is null in this entity go in as SQL NULL, instead
        // of keeping a value bound for the previous row. A null id lets SQLite pick the rowid for
        // the INTEGER PRIMARY KEY.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String arabic = entity.getArabic();
        if (arabic != null) {
            stmt.bindString(2, arabic);
        }

        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(3, meaning);
        }

        Long subMenuId = entity.getSubMenuId();
        if (subMenuId != null) {
            stmt.bindLong(4, subMenuId);
        }
    }

    @Override
    protected void attachEntity(DETAIL entity) {
        super.attachEntity(entity);
        // Without this, getSUBMENU on a loaded entity throws, because the entity has no session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DETAIL readEntity(Cursor cursor, int offset) {
        // The _id column is read as an int to fit the entity's Integer id, while readKey reads the
        // same column as a long for the identity scope.
        DETAIL entity = new DETAIL( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // arabic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // meaning
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // subMenuId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DETAIL entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArabic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMeaning(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubMenuId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(DETAIL entity, long rowId) {
        // Copies the new rowid into the entity; for rowid 42 the entity gets id 42 and 42L is
        // returned as the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(DETAIL entity) {
        if(entity != null && entity.getId() != null) {
            return entity.getId().longValue();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "Details" to-many relationship of SUBMENU. */
    public List<DETAIL> _querySUBMENU_Details(Long subMenuId) {
        synchronized (this) {
            // The query is built once with a placeholder for SUB_MENU_ID and cached; the lock
            // keeps two threads from building it at once.
            if (sUBMENU_DetailsQuery == null) {
                QueryBuilder<DETAIL> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SubMenuId.eq(null));
                queryBuilder.orderRaw("_id ASC");
                sUBMENU_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 here cannot
        // change a list that another thread is running. Rows come back in _id order.
        Query<DETAIL> query = sUBMENU_DetailsQuery.forCurrentThread();
        query.setParameter(0, subMenuId);
        return query.list();
    }

}
