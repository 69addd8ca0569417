/*
 * Handles each incoming cloud message intent and turns it into a status bar notification.
 * onHandleIntent picks the text by message type: a send error or deleted-messages type shows the
 * whole extras bundle, a normal message shows its notification_message extra. sendNotification
 * strips an optional action prefix, stores the action for MainActivity2 and posts the
 * notification, after which the wakeful intent is marked complete.
 */
package com.talmeren.sar;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

	public static final int NOTIFICATION_ID = 1;
	/**
	 * Never assigned here; sendNotification builds its own local builder.
	 */
	NotificationCompat.Builder builder;
	/**
	 * Fetched again on every sendNotification call.
	 */
	private NotificationManager mNotificationManager;
	

	public GcmIntentService() {
		super("GcmIntentService");

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		// Read before the isEmpty check below; extras are already dereferenced here, so a null
		// bundle fails at this line.
		String mesaj=intent.getExtras().getString("notification_message");
		Log.d("mesaj--->>>",String.valueOf(mesaj));

		// An empty bundle posts nothing but still reaches completeWakefulIntent below.
		if (!extras.isEmpty()) {

			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				sendNotification("Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification("Deleted messages on server: "
						+ extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				sendNotification(mesaj);
			}
		}

		// Runs after every branch, so the wakeful handling started for this intent is always
		// closed, even when nothing was shown.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void sendNotification(String msg) {

		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent notificationIntent=new Intent(getApplicationContext(), MainActivity2.class);
        String ac="";
        // A prefix "f-", "t-", "l-" or "m-" picks the action sent to MainActivity2. The text shown
        // is what lies between the first and second dash, e.g. "t-Hello-World" shows "Hello". With
        // no prefix the action is "" and the text is unchanged.
        if(msg.startsWith("f-")){
		    String[] dizi=msg.split("-");
		    msg=dizi[1];
            ac="f";
        }
        if(msg.startsWith("t-")){
            String[] dizi=msg.split("-");
            msg=dizi[1];
            ac="t";
        }
        if(msg.startsWith("l-")){
            String[] dizi=msg.split("-");
            msg=dizi[1];
            ac="l";
        }
        if(msg.startsWith("m-")){
            String[] dizi=msg.split("-");
            msg=dizi[1];
            ac="m";
        }
        // MainActivity2 gets only the one-letter action under "NotificationMessage"; the text is
        // not passed.
        notificationIntent.putExtra("NotificationMessage",ac);
		// If MainActivity2 is already on top, it is reused and gets this intent rather than a new
		// copy being stacked.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With request code 0 and FLAG_UPDATE_CURRENT every notification reuses one pending
		// intent, so its extras are replaced by those of the newest message.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
		PendingIntent.FLAG_UPDATE_CURRENT);
		
		
		// The vibration pattern alternates wait and vibrate times in milliseconds, here five steps
		// of 1000 ms each.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
				.setContentTitle("Şarkı Dünyası")
				.setSmallIcon(R.drawable.ic_stat_sakilardunyasi)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText(msg).setAutoCancel(true)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
		
		mBuilder.setContentIntent(contentIntent);
		// The fixed id 1 means each new notification replaces the one already shown.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}
}
