/*
 * Maps SUBMENU entities to the SUBMENU table for greenDAO and converts the types that SQLite
 * lacks: favorite as 1 or 0, recent_date as milliseconds since the epoch, and mainMenuId as a
 * required integer. Properties, bindValues and the cursor readers use the same column order 0-4.
 * _queryMAINMENU_SubMenus returns a main menu's submenus, which SubMenuListActivity uses both to
 * fill its list and to find a row's place for the free-version limit.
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
 * DAO for table SUBMENU.
 */
public class SUBMENUDao extends AbstractDao<SUBMENU, Long> {

    public static final String TABLENAME = "SUBMENU";

    /**
     * Properties of entity SUBMENU, for QueryBuilder and column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Favorite = new Property(2, Boolean.class, "favorite", false, "FAVORITE");
        public final static Property Recent_date = new Property(3, java.util.Date.class, "recent_date", false, "RECENT_DATE");
        /**
         * Declared with primitive long to match the NOT NULL column, while the other properties
         * use wrapper types and may hold null.
         */
        public final static Property MainMenuId = new Property(4, long.class, "mainMenuId", false, "MAIN_MENU_ID");
    };

    private DaoSession daoSession;

    private Query<SUBMENU> mAINMENU_SubMenusQuery;

    public SUBMENUDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUBMENU' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'FAVORITE' INTEGER," + // 2: favorite
                "'RECENT_DATE' INTEGER," + // 3: recent_date
                "'MAIN_MENU_ID' INTEGER NOT NULL );"); // 4: mainMenuId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUBMENU'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SUBMENU entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Boolean favorite = entity.getFavorite();
        if (favorite != null) {
            // True is stored as 1 and false as 0. A null favourite stays NULL, which the
            // favourites query (Favorite eq true) does not match.
            stmt.bindLong(3, favorite ? 1l: 0l);
        }

        java.util.Date recent_date = entity.getRecent_date();
        if (recent_date != null) {
            // Stored as epoch milliseconds; for example, a Date of 1000 ms is written as 1000.
            // NULL marks a row that was never opened, which the recent list skips.
            stmt.bindLong(4, recent_date.getTime());
        }
        // Bound unconditionally because mainMenuId is a primitive and the column is NOT NULL;
        // parameter 5 is ordinal 4 plus one.
        stmt.bindLong(5, entity.getMainMenuId());
    }

    @Override
    protected void attachEntity(SUBMENU entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SUBMENU readEntity(Cursor cursor, int offset) {
        // Any non-zero stored favourite reads as true, and a NULL favourite or date reads back as
        // null, so the entity keeps the three states it was written with. mainMenuId is read
        // without a NULL check because its column is NOT NULL.
        SUBMENU entity = new SUBMENU( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // favorite
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // recent_date
            cursor.getLong(offset + 4) // mainMenuId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SUBMENU entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFavorite(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setRecent_date(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setMainMenuId(cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(SUBMENU entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SUBMENU entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "subMenus" to-many relationship of MAINMENU. */
    public List<SUBMENU> _queryMAINMENU_SubMenus(long mainMenuId) {
        synchronized (this) {
            // Built once and cached, with eq(null) as a placeholder that each call replaces; the
            // lock keeps two threads from building it at once.
            if (mAINMENU_SubMenusQuery == null) {
                QueryBuilder<SUBMENU> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MainMenuId.eq(null));
                queryBuilder.orderRaw("_id ASC");
                mAINMENU_SubMenusQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting parameter 0 cannot change
        // another thread's running query. Rows come in _id order, which fixes each submenu's index
        // for the ten-row free limit.
        Query<SUBMENU> query = mAINMENU_SubMenusQuery.forCurrentThread();
        query.setParameter(0, mainMenuId);
        return query.list();
    }

}
