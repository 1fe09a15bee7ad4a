/*
 * Maps MAINMENU entities, an id and a name, to the MAINMENU table for greenDAO, using the same
 * column order 0-1 in Properties, bindValues and the cursor readers. Unlike SUBMENUDao, it keeps
 * no session and no relation query, because the entity has no lazy links.
 * SUBMENUDao._queryMAINMENU_SubMenus serves the main-menu-to-submenu side.
 */
package com.cylaren.supplications.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table MAINMENU.
 */
public class MAINMENUDao extends AbstractDao<MAINMENU, Long> {

    public static final String TABLENAME = "MAINMENU";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    };

    public MAINMENUDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MAINMENU' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MAINMENU'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MAINMENU entity) {
        // Clearing bindings makes a null id or name go in as SQL NULL; with a null id, SQLite
        // assigns the rowid.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MAINMENU readEntity(Cursor cursor, int offset) {
        // Each field is checked for NULL first, since getLong on a NULL column could give 0
        // instead of a null id.
        MAINMENU entity = new MAINMENU( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MAINMENU entity, int offset) {
        // Refreshes an existing entity in place from the cursor, so the object anyone already
        // holds stays the same object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(MAINMENU entity, long rowId) {
        // Stores the rowid that SQLite assigned, so an entity inserted with a null id carries its
        // real key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MAINMENU entity) {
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

}
