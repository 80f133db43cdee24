/*
 * Drives the login screen under Robolectric against a local MockWebServer whose queued answers the
 * app receives. The tests cover building the screen, validating input, sending the sign-in POST
 * and reacting to each kind of answer. Requests finish off the main thread, so awaitMain
 * alternates short sleeps with draining the main looper until the answer's effect shows. All tests
 * share the one server, so each queues its answers just before triggering requests and counts
 * requests from the number it found.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obralio.cartoonstickers.dialog.ProgressDialog;
import com.obralio.cartoonstickers.modules.home.HomeActivity;
import com.obralio.cartoonstickers.modules.user.login.LoginActivity;
import com.obralio.cartoonstickers.notification.fcm.AppFireBaseIdService;
import com.obralio.cartoonstickers.prefs.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    // ApiClient keeps one service per process, so the whole run uses this one server.
    private static final MockWebServer server = new MockWebServer();

    static {
        // Started in the static block so its URL exists before the property is set and before any
        // test builds a screen; a checked IOException cannot leave a static initializer, hence the
        // RuntimeException.
        try {
            server.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // server.url("/") gives the base URL with a trailing slash, so the app's request arrives
        // at the path /user/login.
        System.setProperty("cartoonstickers.api.url", server.url("/").toString());
    }

    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Fixes ANDROID_ID before the screen is built, so the sign-in body carries deviceId
        // device-1.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String userId, String password) {
        ((EditText) activity.findViewById(ViewIds.Id.activity_login_et_usr_id)).setText(userId);
        ((EditText) activity.findViewById(ViewIds.Id.activity_login_et_password)).setText(password);
        activity.findViewById(ViewIds.Id.activity_login_cb_login).performClick();
    }

    /** Idles the main looper until the HTTP answer has been handled there. */
    private static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds: the sleep lets the HTTP thread finish and
        // idle runs what it posted to the main thread; the loop stops as soon as done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static boolean dialogShowing() {
        // getInstance is null once the dialog has been hidden, so it is checked before isShowing.
        return ProgressDialog.getInstance() != null && ProgressDialog.getInstance().isShowing();
    }

    @Test
    public void loginScreenShowsItsViewsAndTheInitializingDialog() {
        assertEquals("v1.0", ((TextView) activity.findViewById(ViewIds.Id.actvity_login_version_no)).getText().toString());
        assertEquals("Sign in", ((TextView) activity.findViewById(ViewIds.Id.activity_login_cb_login)).getText().toString());
        assertNotNull(activity.findViewById(ViewIds.Id.activity_login_et_usr_id));
        // The screen opens with its initializing dialog already up.
        assertTrue(dialogShowing());
        // The message is the second child of the layout that holds the spinner.
        ViewGroup dialogLayout = (ViewGroup) ProgressDialog.getInstance().findViewById(R.id.progress_circular).getParent();
        assertEquals("Initializing please wait", ((TextView) dialogLayout.getChildAt(1)).getText().toString());
        // Advancing the main looper by 5 seconds is enough for the screen to dismiss that dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialogShowing());
        // Forgot password goes through presenter and model back to the (empty) screen method.
        activity.findViewById(ViewIds.Id.activity_login_tv_forgot_passowort).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signInSendsTheRefreshedTokenAndOpensHomeOn200() throws Exception {
        // onTokenRefresh stores the current token in preferences; the stub's token stays the same
        // for the whole process.
        Robolectric.setupService(AppFireBaseIdService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, AppPreferences.holder.getInstance().getDeviceToken());
        // Queued before the click, since MockWebServer answers requests in the order the answers
        // were queued.
        server.enqueue(new MockResponse().setBody("{\"statusCode\":200,\"message\":\"ok\",\"authorization\":\"a1\"}"));
        // Lets the initializing dialog go first, so the dialog seen after the click is the one
        // sign-in shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        signIn("demo@example.com", "secret123");
        assertTrue(dialogShowing());

        // Waits up to 5 seconds; on a timeout it returns null and the next line fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/user/login", request.getPath());
        JSONObject json = new JSONObject(request.getBody().readUtf8());
        assertEquals("demo@example.com", json.getString("emailId"));
        assertEquals("secret123", json.getString("password"));
        JSONObject device = json.getJSONObject("device");
        assertEquals("dev", device.getString("mode"));
        assertEquals("device-1", device.getString("deviceId"));
        assertEquals(token, device.getString("deviceToken"));
        // The model only has to be non-empty; version must equal the OS release.
        assertFalse(device.getString("model").isEmpty());
        assertEquals(Build.VERSION.RELEASE, device.getString("version"));

        // The 200 answer finishes the screen after starting Home, sets the signed-in flag and
        // hides the dialog.
        awaitMain(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.holder.getInstance().isSignedIn());
        assertFalse(dialogShowing());
    }

    @Test
    public void failedSignInShowsTheServerOrClientMessageAndStays() throws Exception {
        // Other tests may already have sent requests to the shared server, so counting starts
        // here.
        int requestsBefore = server.getRequestCount();
        // Three answers for three attempts, in order: a statusCode 401 body, an HTTP 500 and a
        // body that is not JSON.
        server.enqueue(new MockResponse().setBody("{\"statusCode\":401,\"message\":\"Wrong password\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // An answer the client cannot read fails the call on the client side.
        server.enqueue(new MockResponse().setBody("not json"));
        // A 401 shows the server's message and an HTTP 500 shows Server Error; null means the
        // third toast's text is not checked.
        String[] expected = {"Wrong password", "Server Error", null};
        for (String message : expected) {
            // Cleared every round, so the latest toast belongs to this attempt.
            ShadowToast.reset();
            ((EditText) activity.findViewById(ViewIds.Id.activity_login_et_usr_id)).setText("demo@example.com");
            EditText password = activity.findViewById(ViewIds.Id.activity_login_et_password);
            password.setText("wrong");
            // The Done action of the password field signs in too.
            password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            // Waits until this attempt has shown its toast.
            awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
            // In the third round this compares null with null, so only the toast's presence is
            // tested.
            assertEquals(message, message == null ? null : ShadowToast.getTextOfLatestToast());
            assertFalse(dialogShowing());
        }
        // Each attempt sent exactly one request.
        assertEquals(3, server.getRequestCount() - requestsBefore);
        // Counts only since the last reset, so the unreadable answer showed exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // No failed answer sets the signed-in flag.
        assertFalse(AppPreferences.holder.getInstance().isSignedIn());
    }

    @Test
    public void blankFieldsAndNoNetworkShowTheirMessagesWithoutARequest() {
        int requests = server.getRequestCount();
        signIn("", "secret123");
        // A blank user id gives the user-name message even with a valid password.
        assertEquals(activity.getString(R.string.invalid_userName), ShadowToast.getTextOfLatestToast());
        // A password of only spaces and a tab counts as blank.
        signIn("demo@example.com", " \t ");
        assertEquals(activity.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no networks and no active network info, the screen reports no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        signIn("demo@example.com", "secret123");
        assertEquals(AppConstants.Messages.INSTANCE.getNoNetworkMessage(), ShadowToast.getTextOfLatestToast());
        // None of the three attempts sent a request, so input and network are checked before
        // anything is sent.
        assertEquals(requests, server.getRequestCount());
    }
}
