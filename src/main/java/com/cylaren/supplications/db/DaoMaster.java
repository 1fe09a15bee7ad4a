/*
 * Builds and opens the app's SQLite schema for greenDAO and creates sessions over it. The static
 * helpers create or drop the MAINMENU, SUBMENU, DETAIL and PRODUCT tables together. OpenHelper
 * creates them on a new database, and DevOpenHelper also refills them from the supplications.txt
 * asset on open while its started flag is false. The constructor registers the four DAO classes so
 * that newSession can build a DaoSession with one DAO per table.
 */
package com.cylaren.supplications.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.cylaren.supplications.util.Utilities;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MAINMENUDao.createTable(db, ifNotExists);
        SUBMENUDao.createTable(db, ifNotExists);
        DETAILDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MAINMENUDao.dropTable(db, ifExists);
        SUBMENUDao.dropTable(db, ifExists);
        DETAILDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {

        /** Inserts of the data file rows, picked by the row's first field (M, S, D or P). */
        private static final String[] INSERTS = {
                "INSERT INTO MAINMENU (_id,NAME) VALUES (?,?)",
                "INSERT INTO SUBMENU (_id,NAME,FAVORITE,MAIN_MENU_ID) VALUES (?,?,?,?)",
                "INSERT INTO DETAIL (_id,ARABIC,MEANING,SUB_MENU_ID) VALUES (?,?,?,?)",
                "INSERT INTO PRODUCT (_id,STATUS) VALUES (?,?)" };

        private Context context;
        private boolean started;

        public DevOpenHelper(Context context, String name, CursorFactory factory, boolean started) {
            super(context, name, factory);
            this.context = context;
            this.started = started;
        }

        /**
         * Until "started" is set, every open rebuilds all tables from assets/supplications.txt and
         * then sets "started" in the preferences.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            if (started) {
                return;
            }
            // Dropping and recreating first means the load below never meets existing rows, so
            // repeated runs cannot collide on _id values.
            dropAllTables(db, true);
            createAllTables(db, false);
            // All inserts run in one transaction. endTransaction in the finally block commits only
            // if setTransactionSuccessful was reached, so a failed read or insert leaves the
            // recreated tables empty rather than half filled.
            db.beginTransaction();
            try {
                SQLiteStatement[] stmts = new SQLiteStatement[INSERTS.length];
                for (int i = 0; i < stmts.length; i++) {
                    stmts[i] = db.compileStatement(INSERTS[i]);
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getAssets().open("supplications.txt"), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] fields = line.split("\t");
                    // The first tab-separated field picks the statement, with M, S, D and P giving
                    // indexes 0 to 3 of INSERTS. Example: a line with fields D, 5, a text, a
                    // meaning and 2 runs the DETAIL insert with those four values. Any other first
                    // field gives -1, and the array access throws.
                    SQLiteStatement stmt = stmts["MSDP".indexOf(fields[0])];
                    stmt.clearBindings();
                    for (int i = 1; i < fields.length; i++) {
                        // The remaining fields bind as text to parameters 1, 2 and onward. INTEGER
                        // column affinity stores numeric text as integers. A line with fewer
                        // fields leaves the later parameters NULL after clearBindings.
                        stmt.bindString(i, fields[i]);
                    }
                    stmt.executeInsert();
                }
                reader.close();
                for (SQLiteStatement stmt : stmts) {
                    stmt.close();
                }
                db.setTransactionSuccessful();
            } catch (IOException e) {
                throw new DaoException("Could not read supplications.txt", e);
            } finally {
                db.endTransaction();
            }
            // Set only after the transaction has ended. The flag is written both to the
            // preferences and to this helper, so later opens through this helper skip the reload.
            Utilities.getPrefrences(context).edit().putBoolean("started", true).commit();
            started = true;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Discards every table and its rows and recreates an empty schema; the refill happens
            // in onOpen, and only while started is false.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MAINMENUDao.class);
        registerDaoClass(SUBMENUDao.class);
        registerDaoClass(DETAILDao.class);
        registerDaoClass(ProductDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, repeated loads of the same key in one session return
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
