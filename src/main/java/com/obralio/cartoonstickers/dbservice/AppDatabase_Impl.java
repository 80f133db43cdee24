package com.obralio.cartoonstickers.dbservice;

import android.arch.b.b.f_2;
import android.arch.b.b.h;

import com.obralio.cartoonstickers.dbservice.dao.SampleDao;
import com.obralio.cartoonstickers.dbservice.dao.SampleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile SampleDao _sampleDao;

    @Override
    protected android.arch.b.a.c_2 createOpenHelper(android.arch.b.b.a_2 configuration) {
        h helper = new h(configuration, new h.a_2(1) {
            @Override
            public void b(android.arch.b.a.b_2 db) {
                // SampleTable has id as its primary key and stringList as non-null text. IF NOT
                // EXISTS makes running this again harmless.
                db.c("CREATE TABLE IF NOT EXISTS `SampleTable` (`id` INTEGER NOT NULL, `stringList` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal is the same as the first string passed to the helper below.
                // Change both together.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74d77cd0564bb4090b37072b9d15394b\")");
            }

            @Override
            public void a(android.arch.b.a.b_2 db) {
                db.c("DROP TABLE IF EXISTS `SampleTable`");
            }

            @Override
            protected void d(android.arch.b.a.b_2 db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((f_2.b_2)AppDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }

            }

            @Override
            public void c(android.arch.b.a.b_2 db) {
                // The database reference and the invalidation tracker are set before any callback
                // runs, so callbacks see an initialised instance.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((f_2.b_2)AppDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }

            }

            @Override
            protected void e(android.arch.b.a.b_2 db) {
                // This is the expected shape of SampleTable: two columns, no foreign keys and no
                // indices. Any difference from the table actually on disk throws
                // IllegalStateException, and the message shows both shapes.
                HashMap<String, android.arch.b.b.b.a_2.a_3> columns = new HashMap<>(2);
                columns.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                columns.put("stringList", new android.arch.b.b.b.a_2.a_3("stringList", "TEXT", true, 0));
                HashSet<android.arch.b.b.b.a_2.b_2> foreignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.b.a_2.d_2> indices = new HashSet<>(0);
                android.arch.b.b.b.a_2 expected = new android.arch.b.b.b.a_2("SampleTable", columns, foreignKeys, indices);
                android.arch.b.b.b.a_2 existing = android.arch.b.b.b.a_2.a(db, "SampleTable");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle SampleTable(com.obralio.cartoonstickers.dbservice.tables.SampleTable).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "74d77cd0564bb4090b37072b9d15394b", "dfb31fc9ab25a80f6cccb7fc3fc69168");
        android.arch.b.a.c_2.b_2 config = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(helper).a();
        return configuration.a.a(config);
    }

    @Override
    protected android.arch.b.b.d_2 createInvalidationTracker() {
        // SampleTable is the only table listed here. Any new table must be added to this array as
        // well.
        return new android.arch.b.b.d_2(this, new String[]{"SampleTable"});
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        android.arch.b.a.b_2 db = super.getOpenHelper().a();

        try {
            super.beginTransaction();
            db.c("DELETE FROM `SampleTable`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends before the checkpoint and VACUUM because SQLite refuses VACUUM
            // inside an open transaction. This runs in finally, so it happens even when the delete
            // throws.
            super.endTransaction();
            // The cursor is closed at once; only the checkpoint's effect is needed.
            db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.d()) {
                db.c("VACUUM");
            }

        }

    }

    @Override
    public SampleDao sampleDao() {
        // This is double-checked lazy creation. The volatile field makes the unlocked read see a
        // fully built DAO.
        if (_sampleDao != null) {
            return _sampleDao;
        } else {
            synchronized(this) {
                if (_sampleDao == null) {
                    _sampleDao = new SampleDao_Impl(this);
                }

                return _sampleDao;
            }
        }
    }
}
