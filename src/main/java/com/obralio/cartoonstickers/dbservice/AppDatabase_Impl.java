/*
 * Concrete Room database at schema version 1. It builds the open helper that creates SampleTable
 * and Room's master table, and stores the schema identity hash there. When Room asks it to
 * validate a migration, it checks the existing SampleTable against the expected layout. It also
 * runs any registered callbacks when the database is created or opened. Invalidation tracking
 * watches SampleTable only. clearAllTables empties that table in a transaction, then checkpoints
 * and vacuums. The DAO is created lazily, at most once per database object.
 */
package com.obralio.cartoonstickers.dbservice;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.obralio.cartoonstickers.dbservice.dao.SampleDao;
import com.obralio.cartoonstickers.dbservice.dao.SampleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked fast-path read in sampleDao sees a fully built DAO that was
     * published inside the synchronized block.
     */
    private volatile SampleDao _sampleDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // The two hash strings passed after the delegate let RoomOpenHelper compare the schema
        // recorded in the file with this one when it opens the database.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // These column types and NOT NULL flags must match the expected TableInfo in
                // validateMigration, or validation throws.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SampleTable` (`id` INTEGER NOT NULL, `stringList` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash string passed to RoomOpenHelper below;
                // otherwise Room refuses to open the existing file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74d77cd0564bb4090b37072b9d15394b\")");
            }

            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // Only SampleTable is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `SampleTable`");
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // mCallbacks is guarded because no callbacks may have been registered on the
                // builder.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so both see the open database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }

            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
                HashMap<String, android.arch.persistence.room.util.TableInfo.Column> columns = new HashMap<>(2);
                // The Column arguments are name, type, notNull and primary-key position: id is key
                // column 1, and stringList has 0, so it is not part of the key.
                columns.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("stringList", new android.arch.persistence.room.util.TableInfo.Column("stringList", "TEXT", true, 0));
                HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<android.arch.persistence.room.util.TableInfo.Index> indices = new HashSet<>(0);
                android.arch.persistence.room.util.TableInfo expected = new android.arch.persistence.room.util.TableInfo("SampleTable", columns, foreignKeys, indices);
                // Reads the table as it actually exists on disk; any difference from expected,
                // such as a missing column or a changed type, throws and stops the open.
                android.arch.persistence.room.util.TableInfo existing = android.arch.persistence.room.util.TableInfo.read(db, "SampleTable");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle SampleTable(com.obralio.cartoonstickers.dbservice.tables.SampleTable).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "74d77cd0564bb4090b37072b9d15394b", "dfb31fc9ab25a80f6cccb7fc3fc69168");
        android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration config = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Names the tables whose changes are tracked so observers can be notified.
        return new android.arch.persistence.room.InvalidationTracker(this, new String[]{"SampleTable"});
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread against the builder's main-thread setting before any write.
        super.assertNotMainThread();
        android.arch.persistence.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so a failure leaves the rows intact.
            db.execSQL("DELETE FROM `SampleTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, so the committed deletion is checkpointed out of
            // the write-ahead log.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it only runs when none is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public SampleDao sampleDao() {
        // Double-checked locking: the lock is taken only while the DAO has not been created yet.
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
