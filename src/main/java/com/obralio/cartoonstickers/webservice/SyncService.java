/*
 * Runs as an IntentService and starts a server sync when an intent carries the SYNC_SERVER action.
 * Each handled intent starts a new thread, which launches an AsyncTask whose background step reads
 * the action and compares it. Any other action, or a null intent, is ignored. Because the work is
 * handed off, onHandleIntent returns before the sync runs.
 */
package com.obralio.cartoonstickers.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

public final class SyncService extends IntentService {
    private static final String ACTION_UPDATE = "com.obralio.cartoonstickers.service.action.UPDATE";
    public static final Companion companion = new Companion();
    /**
     * Written by each background task, so it holds the action of whichever intent was compared
     * most recently.
     */
    private String action;
    private final String serviceName = "Cartoon Sticker for WhatsappSyncService";
    private static String ACTION_SYNC_SERVER = "com.obralio.cartoonstickers.service.action.SYNC_SERVER";

    public SyncService() {
        super("Cartoon Sticker for WhatsappSyncService");
    }

    public static final String getActionSyncServer() {
        return ACTION_SYNC_SERVER;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        startSyncThread(intent);
    }

    // Runs the sync in the background when the intent asks for a server sync
    private final void startSyncThread(final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                (new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        if (intent != null) {
                            SyncService.this.action = intent.getAction();
                            // The constant is the receiver of equals, so a null action simply
                            // compares as false.
                            if (SyncService.getActionSyncServer().equals(SyncService.this.action)) {
                                SyncService.this.performSync();
                            }
                        }
                        return null;
                    }
                }).execute(new Void[0]);
            }
        }).start();
    }

    private final void performSync() {

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
