/*
 * Feeds push messages straight into AppFireBaseMessagingService and reads what it posted through
 * the NotificationManager shadow. The tests pin down which payload supplies the title and text,
 * and that nothing is posted when both payloads are missing. They also check that a tap opens Home
 * only when the signed-in flag is set, and Login otherwise.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.obralio.cartoonstickers.modules.home.HomeActivity;
import com.obralio.cartoonstickers.modules.user.login.LoginActivity;
import com.obralio.cartoonstickers.notification.fcm.AppFireBaseMessagingService;
import com.obralio.cartoonstickers.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers one message and gives the notifications it posted. */
    private List<Notification> deliver(Map<String, String> data, RemoteMessage.Notification notification) {
        // Clears earlier notifications so the returned list holds only what this message posted.
        manager.cancelAll();
        // Creates the service and calls onMessageReceived on the test thread, so posting has
        // finished when it returns.
        Robolectric.setupService(AppFireBaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data, notification));
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Gives the class of the activity the first tappable notification would start, read from the
     * first intent saved in its PendingIntent, or null if no notification has a tap action.
     */
    private static String tapTarget(List<Notification> posted) {
        for (Notification n : posted) {
            if (n.contentIntent != null) {
                Intent intent = shadowOf(n.contentIntent).getSavedIntents()[0];
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void dataPayloadWinsAndTheTapFollowsTheSignInFlag() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "New stickers");
        data.put("message", "Ten new packs");
        // Both payloads carry a title, and the data title and message must win over the
        // notification payload's.
        List<Notification> posted = deliver(data, new RemoteMessage.Notification("Other", "Other body"));
        assertEquals(1, posted.size());
        for (Notification n : posted) {
            assertEquals("New stickers", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Ten new packs", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // The flag is not set here, so a tap opens the login screen.
        assertEquals(LoginActivity.class.getName(), tapTarget(posted));

        AppPreferences.holder.getInstance().setSignedIn(true);
        data.remove("message");
        // With no message in data and no notification payload, the text is empty rather than
        // missing.
        posted = deliver(data, null);
        assertEquals("", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With the flag set, the same tap opens Home.
        assertEquals(HomeActivity.class.getName(), tapTarget(posted));
    }

    @Test
    public void notificationPayloadIsUsedWithoutADataTitleAndNothingIsPostedWithNeither() {
        // Data with a message but no title falls back to the notification payload for both title
        // and text, so m is not shown.
        List<Notification> posted = deliver(Collections.singletonMap("message", "m"), new RemoteMessage.Notification("Hello", "World"));
        assertEquals("Hello", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("World", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Empty data and no notification payload post nothing.
        assertTrue(deliver(Collections.<String, String>emptyMap(), null).isEmpty());
    }
}
