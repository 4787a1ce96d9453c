package com.drateria.hindicalendar

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.drateria.hindicalendar.dailyrashi.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @get:Rule val folder = TemporaryFolder()
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    /** Hands a notification message with these keys to the service and returns what it posted. */
    private fun receive(vararg keys: Pair<String, String>): Notification {
        val bundle = Bundle().apply { putString("gcm.n.e", "1"); keys.forEach { putString(it.first, it.second) } }
        manager.cancelAll()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        return shadowOf(manager).allNotifications.single()
    }

    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    @Test fun messageBecomesNotification() {
        val posted = receive("gcm.notification.title" to "Festival", "gcm.notification.body" to "Today is Diwali")
        assertEquals("Festival", posted.text(Notification.EXTRA_TITLE))
        assertEquals("Today is Diwali", posted.text(Notification.EXTRA_TEXT))
        assertEquals("tb_hindi_channel_id", posted.channelId)
        assertNotNull(manager.getNotificationChannel("tb_hindi_channel_id"))
        assertEquals(R.drawable.ic_notification_icon, posted.smallIcon.resId)
        assertTrue(posted.flags and Notification.FLAG_AUTO_CANCEL != 0)
        @Suppress("DEPRECATION") assertEquals(NotificationCompat.PRIORITY_HIGH, posted.priority)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test fun missingTitleAndBodyUseDefaults() {
        val posted = receive()
        assertEquals("default", posted.text(Notification.EXTRA_TITLE))
        assertEquals("", posted.text(Notification.EXTRA_TEXT))
    }

    @Test fun pictureOnlyWhenTheImageLoads() {
        val png = folder.newFile("picture.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = receive("gcm.notification.image" to png.toURI().toString())
        assertEquals(Notification.BigPictureStyle::class.java.name, shown.extras.getString(Notification.EXTRA_TEMPLATE))
        val missing = File(folder.root, "missing.png").toURI().toString()
        assertNull(receive("gcm.notification.image" to missing).extras.getString(Notification.EXTRA_TEMPLATE))
    }
}
