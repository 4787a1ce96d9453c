/*
 * Turns an incoming FCM message into a high-priority system notification that opens MainActivity
 * when tapped. The title, body and optional image URL come from the message's notification part.
 * The image is downloaded and attached as a big-picture style, and if downloading or decoding
 * fails, the notification is still posted without it. On Android 8+ the channel is registered
 * before every notify, and each notification gets a time-based id so it does not replace earlier
 * ones.
 */
package com.drateria.hindicalendar.dailyrashi

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.R
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Must match the id passed to createNotificationChannel below, because on Android 8+ a
        // notification posted to an unregistered channel is not shown.
        val channelId = "tb_hindi_channel_id" // Must be unique for your app

        // A data-only message has no notification part, so it produces the title "default" and an
        // empty body.
        val title = remoteMessage.notification?.title ?: "default"
        val body = remoteMessage.notification?.body ?: ""

        // Extract image URL from the notification payload
        val imageUrl = remoteMessage.notification?.imageUrl?.toString()

        // Intent to open MainActivity when a user taps the notification
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above, and FLAG_ONE_SHOT
        // lets this intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Prepare the notification builder
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Download the image for the expanded notification
        if (!imageUrl.isNullOrEmpty()) {
            // FCM calls onMessageReceived off the main thread, so this blocking download does not
            // trigger the main-thread network exception, but it does delay the notification until
            // the download finishes.
            try {
                val url = URL(imageUrl)
                val input = url.openStream()
                // use closes the stream even if decoding throws. decodeStream returns null for
                // data it cannot decode, which leaves the big picture empty.
                val image = input.use { BitmapFactory.decodeStream(it) }

                // Big Picture Style
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(null as Bitmap?)

                notificationBuilder.setStyle(bigPictureStyle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Check for Android 8.0 (Oreo) and above to create NotificationChannel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelName = "ACME HINDI NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Registering a channel id that already exists does not change its importance; only
            // the name and description are updated.
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = "ACME HINDI Mobile App"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Keeps only the low 32 bits of the millisecond time, so the id can be negative. Two
        // messages in the same millisecond would share an id, and the second would replace the
        // first.
        val notificationId = System.currentTimeMillis().toInt()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
