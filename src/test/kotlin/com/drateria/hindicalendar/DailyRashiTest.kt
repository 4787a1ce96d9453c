/*
 * Robolectric tests for the daily rashi flow. Each test writes a JSON document into a temporary
 * folder, points the firestore.dir property at it, drives the activities and reads their text
 * views. Activities are built with setup(), and then the main looper is drained so work posted
 * during loading is done before the assertions run. nextStartedActivity returns the intent a
 * screen started, and the next activity is built from it.
 */
package com.drateria.hindicalendar

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DailyRashiTest {
    /**
     * TemporaryFolder gives each test a new root and deletes it afterwards, so a served document
     * never carries over into another test.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, including work the activities posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Serves the daily rashi document from a folder of this test. */
    private fun serve(json: String) {
        // The folder and file name make up the path the daily document is served from, and mkdirs
        // accepts a folder that already exists.
        File(folder.root, "dailyrashi").apply { mkdirs() }.resolve("HwGtjPKziuNxqbOwQO66.json").writeText(json)
        System.setProperty("firestore.dir", folder.root.path)
    }

    /**
     * System properties outlive a single test in the same JVM, so this stops one test's folder
     * from reaching the next test.
     */
    @After fun clear() {
        System.clearProperty("firestore.dir")
    }

    private fun details(intent: Intent) =
        Robolectric.buildActivity(DailyRashiDetailsActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Opens the details screen for a sign code and returns the horoscope text it shows.
     */
    private fun horoscope(sign: Int) =
        details(Intent(app, DailyRashiDetailsActivity::class.java).putExtra("rashiname", sign))
            .findViewById<TextView>(R.id.daily_horoscope_box).text.toString()

    @Test fun signButtonShowsTodaysText() {
        serve("""{"kark": {"daily_horoscope": "Kark today"}}""")
        TestDb.write(app, emptyList())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.dailyRashiBtn).performClick()
        val listIntent = shadowOf(main).nextStartedActivity
        assertEquals(DailyRashiActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(DailyRashiActivity::class.java, listIntent).setup().get()
        list.findViewById<View>(R.id.kark_btn).performClick()
        val screen = details(shadowOf(list).nextStartedActivity)
        assertEquals("Kark today", screen.findViewById<TextView>(R.id.daily_horoscope_box).text.toString())
        // The date line uses the long English month name with a two-digit day, for example March
        // 05, 2025, taken from the test's own clock.
        val today = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(Date())
        assertEquals("Date: $today", screen.findViewById<TextView>(R.id.date_box).text.toString())
    }

    @Test fun missingFieldAndFailedRead() {
        serve("""{"mesh": {"daily_horoscope": "Mesh today"}}""")
        // The served document has only a mesh entry, so sign 12 shows the missing-field message.
        assertEquals("no hororcope data", horoscope(12))
        // Pointing at a folder that does not exist makes the read itself fail, so the failure
        // message is shown instead.
        System.setProperty("firestore.dir", File(folder.root, "absent").path)
        assertEquals("loading horoscope failed", horoscope(1))
    }

    @Test fun offlineDialogRetriesOrCancels() {
        // With no active network, the list screen treats the device as offline and shows its
        // dialog.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        fun launch(): Pair<DailyRashiActivity, AlertDialog> {
            val activity = Robolectric.buildActivity(DailyRashiActivity::class.java).setup().get()
            idle()
            return activity to ShadowDialog.getLatestDialog() as AlertDialog
        }
        val (retried, dialog) = launch()
        assertTrue(dialog.isShowing)
        // Back and outside taps cannot cancel the dialog, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("No Internet Connection", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The sign buttons still work behind the dialog and start the details screen.
        retried.findViewById<View>(R.id.mesh_btn).performClick()
        assertEquals(DailyRashiDetailsActivity::class.java.name, shadowOf(retried).nextStartedActivity.component!!.className)
        // The positive button restarts the main screen and finishes this one, while the negative
        // button below only finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(retried).nextStartedActivity.component!!.className)
        assertTrue(retried.isFinishing)

        val (cancelled, second) = launch()
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(cancelled.isFinishing)
    }
}
