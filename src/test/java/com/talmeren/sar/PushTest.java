/*
 * Posts GCM intents through the app's receiver and checks the notification that GcmIntentService
 * builds. push sends the broadcast and idles the main looper so the receiver runs and starts the
 * service. It then runs that service's intent directly and fetches the single notification stored
 * under NOTIFICATION_ID.
 */
package com.talmeren.sar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotification;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Sends a GCM broadcast, runs the service that the receiver starts, and returns the notification. */
    private Notification push(String type, String message) {
        Application app = RuntimeEnvironment.getApplication();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message_type", type).putExtra("notification_message", message);
        app.sendBroadcast(gcm);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The count is one on every call, so a second push within one test replaces the first
        // under the same id.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
    }

    private static String actionOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("NotificationMessage");
    }

    @Test
    public void prefixedMessageShowsItsWordAndOpensTheLauncherWithItsAction() {
        // "t-Hello-World" shows the text "Hello" and carries the action "t" on the tap intent;
        // "World" appears nowhere.
        Notification notification = push("gcm", "t-Hello-World");
        ShadowNotification shown = shadowOf(notification);
        assertEquals("Şarkı Dünyası", shown.getContentTitle().toString());
        assertEquals("Hello", shown.getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("t", actionOf(notification));

        // A null type reads as "gcm" through GoogleCloudMessaging, and text without a dash is
        // shown whole with an empty action.
        Notification plain = push(null, "Yeni şarkılar");
        assertEquals("Yeni şarkılar", shadowOf(plain).getContentText().toString());
        assertEquals("", actionOf(plain));
    }

    @Test
    public void sendErrorHasItsOwnText() {
        // The message is null here, and only the fixed prefix of the shown text is checked.
        Notification notification = push("send_error", null);
        assertTrue(shadowOf(notification).getContentText().toString().startsWith("Send error: "));
    }
}
