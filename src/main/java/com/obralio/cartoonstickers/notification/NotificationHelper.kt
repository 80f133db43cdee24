/*
 * Posts a status-bar notification, then re-posts it under the same clock-derived ID with a tap
 * action and default sound. A tap opens the home screen if the stored preferences say the user is
 * signed in, or the login screen otherwise. On Android O and later, a channel is created and set
 * on the builder before the first notify.
 */
package com.obralio.cartoonstickers.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder

import com.obralio.cartoonstickers.R
import com.obralio.cartoonstickers.modules.home.HomeActivity
import com.obralio.cartoonstickers.modules.user.login.LoginActivity
import com.obralio.cartoonstickers.prefs.AppPreferences

object NotificationHelper {

    /**
     * The channel is created under this ID and the builder is tagged with it, so the two must
     * match.
     */
    private val channelId = "10001"

    /**
     * Read anew on every access from the clock, so each message gets its own ID.
     */
    private val requestCode: Int
        get() = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

    /**
     * Generate a notification on the Notification bar
     *
     * @param title Notification title
     * @param text  Notification text
     */
    fun showNotification(title: String?, text: String?, mContext: Context) {
        // Read once here, because each read of requestCode yields a new value, and both notify
        // calls and the pending intent need the same ID.
        val notificationId = requestCode
        val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.add_photo)
        NotificationCompat.BigPictureStyle().bigPicture(bitmap)

        // The builder is reused by the second build below, which only adds the content intent to
        // the same title, text and icons.
        val mBuilder = NotificationCompat.Builder(mContext)
                .setLargeIcon(bitmap)
                .setSmallIcon(smallIcon)
                .setContentTitle(title ?: "Cartoon Sticker for Whatsapp")
                .setContentText(text ?: "")
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())

        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            //Notification channel should only be created for devices running Android 26
            // (O) or higher.
            val notificationChannel = NotificationChannel(channelId, "NOTIFICATION_CHANNEL_NAME", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            assert(notificationManager != null)
            mBuilder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)

        }

        assert(notificationManager != null)
        // The second notify below uses this ID too, so it replaces this one with the tap action.
        notificationManager.notify(notificationId/* ID of notification */, mBuilder.build())

        // Sign-in state is read when the notification is posted, so the tap target is fixed from
        // then on.
        val intent = Intent(mContext, if (AppPreferences.holder.getInstance().isSignedIn) HomeActivity::class.java else LoginActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(mContext)
        stackBuilder.addNextIntent(intent)
        val pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder.setContentIntent(pendingIntent)
        val notification = mBuilder.build()
        // Adds the default sound without clearing any defaults already set.
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Picks the icon by API level: Lollipop and later get the status drawable, while older devices
     * get the launcher icon.
     */
    private val smallIcon: Int
        get() = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            R.drawable.ic_stat_account_balance
        } else {
            R.drawable.ic_launcher
        }
}
