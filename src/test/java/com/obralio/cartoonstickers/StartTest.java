/*
 * Launches the app from the launcher entry that the package manager resolves, then checks where it
 * leads with the signed-in flag off and on. Two further tests check that a NetworkChangeReceiver
 * is registered for connectivity broadcasts and that SyncService is declared. Both run without
 * throwing.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obralio.cartoonstickers.modules.user.login.LoginActivity;
import com.obralio.cartoonstickers.prefs.AppPreferences;
import com.obralio.cartoonstickers.webservice.NetworkChangeReceiver;
import com.obralio.cartoonstickers.webservice.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its host does: the application class and the launcher activity come from
 * AndroidManifest.xml. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) throws if no launcher activity is declared; when there are several, the first is
        // used.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        // The class is only known at run time, hence the raw type and the suppressed warnings.
        Class cls = Class.forName(launcher.activityInfo.name);
        return Robolectric.buildActivity(cls, main).setup();
    }

    @Test
    public void signedOutLauncherOpensLoginAndFinishes() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThisApplication);
        Activity home = launch().get();
        // Signed out, the launcher starts the login screen and finishes itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The login screen it opens comes up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(ViewIds.Id.activity_login_et_usr_id));
        // Printed so a command-line run shows which screens came up.
        System.out.println("Started " + home.getClass().getSimpleName() + ", now showing " + login.getClass().getSimpleName());
    }

    @Test
    public void signedInLauncherStaysHome() throws Exception {
        // Set before launch so the launcher starts already signed in.
        AppPreferences.holder.getInstance().setSignedIn(true);
        Activity home = launch().get();
        assertFalse(home.isFinishing());
        // Signed in, nothing else is started and the launcher stays open with its content view.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertNotNull(home.findViewById(android.R.id.content));
    }

    @Test
    public void connectivityBroadcastReachesTheReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // A receiver for CONNECTIVITY_ACTION must be registered, and the first one found must be a
        // NetworkChangeReceiver.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(change));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).get(0) instanceof NetworkChangeReceiver);
        context.sendBroadcast(change);
        // Idling delivers the broadcast; the test passes if handling it does not throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void syncServiceIsDeclaredAndHandlesTheSyncAction() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when SyncService is not declared.
        assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, SyncService.class), 0));
        Intent sync = new Intent(context, SyncService.class).setAction(SyncService.getActionSyncServer());
        // Runs onHandleIntent with the sync action on the test thread; the test passes if it does
        // not throw.
        Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent();
    }
}
