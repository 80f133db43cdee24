/*
 * Builds one Room database for the whole app on first request and hands the same instance back on
 * every later call, through a synchronized accessor on the companion holder. The abstract
 * sampleDao accessor is filled in by the concrete database subclass. Queries are allowed on the
 * main thread.
 */
package com.obralio.cartoonstickers.dbservice;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.obralio.cartoonstickers.ThisApplication;
import com.obralio.cartoonstickers.dbservice.dao.SampleDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SampleDao sampleDao();

    /**
     * Shared by all callers of getInstance; it stays null until the first call builds the
     * database.
     */
    private static AppDatabase instance = null;

    private static String DB_NAME = "Cartoon Sticker for WhatsappDatabase.db";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized, so two threads racing on the first call cannot each build a separate
         * database.
         */
        public final synchronized AppDatabase getInstance() {
            if (instance == null) {
                // The application context is used, so the database is not tied to any single
                // screen's lifetime.
                instance = (AppDatabase) Room.databaseBuilder(ThisApplication.Companion.getApplication().getApplicationContext(), AppDatabase.class, DB_NAME).allowMainThreadQueries().build();
            }
            AppDatabase appDatabase = instance;
            if (appDatabase == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            return appDatabase;
        }
    }

}
