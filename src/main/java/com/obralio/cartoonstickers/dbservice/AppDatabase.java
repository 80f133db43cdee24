package com.obralio.cartoonstickers.dbservice;

import android.arch.b.b.e_2;
import android.arch.b.b.f_2;

import com.obralio.cartoonstickers.ThisApplication;
import com.obralio.cartoonstickers.dbservice.dao.SampleDao;

public abstract class AppDatabase extends f_2 {

    public abstract SampleDao sampleDao();

    private static AppDatabase instance = null;

    private static String DB_NAME = "Cartoon Sticker for WhatsappDatabase.db";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(c.a.a.a_2 marker) {
            this();
        }

        /**
         * Synchronized on the Companion, so concurrent first calls still build only one instance.
         * Later calls return the cached instance. It is built from the application context, not an
         * activity.
         */
        public final synchronized AppDatabase getInstance() {
            if (instance == null) {
                instance = (AppDatabase) e_2.a(ThisApplication.Companion.getApplication().getApplicationContext(), AppDatabase.class, DB_NAME).a().b();
            }
            AppDatabase appDatabase = instance;
            if (appDatabase == null) {
                c.a.a.b_2.a();
            }
            return appDatabase;
        }
    }

}
