/*
 * Launches MainActivity over a database that holds today's row and checks its tabs, the drawer,
 * the drawer menu intents and the notification permission request. Each test builds a new
 * activity, and the looper is drained after each action so posted work has run before the
 * assertions. Started intents are read back in order through nextStartedActivity.
 */
package com.drateria.hindicalendar

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import app.calendar.CalendarDayFragment
import app.calendar.HolidayFragment
import app.calendar.ValraRioFragment
import app.listeners.ClickListener
import com.google.android.material.datepicker.m_2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 3: the main screen's tabs, drawer, drawer items and notification permission. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each launch finds a row for today's date.
     */
    @Before fun db() = TestDb.write(app, listOf(CalendarDayFragment.formatToday()))

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun tabsShowTheirPages() {
        val activity = launch()
        // Each of the three tabs must carry an icon from the tab configurator.
        assertTrue((0..2).all { activity.tabLayout.getTabAt(it)!!.icon != null })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_top).visibility)
        val pages = listOf(CalendarDayFragment::class.java, ValraRioFragment::class.java, HolidayFragment::class.java)
        // Going 2, 1, 0 makes every selection a change, because the pager starts on page 0.
        for (i in listOf(2, 1, 0)) {
            activity.tabLayout.getTabAt(i)!!.select()
            idle()
            assertEquals(i, activity.viewPager.currentItem)
            // Pages are looked up by the f-plus-position tags the pager adapter gives them.
            val page = activity.supportFragmentManager.findFragmentByTag("f$i")!!
            assertEquals(pages[i], page.javaClass)
            // Only the current page reaches the resumed state, so this also shows that the switch
            // finished.
            assertTrue(page.isResumed)
        }
    }

    @Test fun drawerButtonOpensAndCloses() {
        val activity = launch()
        // The drawer slides while it is drawn: each pass advances the clock and draws the window.
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        // Twenty 50 ms steps move the clock a full second, and each is followed by a draw so the
        // slide can advance.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.window.decorView.draw(canvas) }
        activity.navigationBtn.performClick(); settle()
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        activity.navigationBtn.performClick(); settle()
        // isDrawerVisible stays true while any part of the drawer shows, so false means the drawer
        // has fully closed.
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START))
    }

    @Test fun clickKindSixCallsItsTargetWithoutThrowing() {
        var called = false
        // onClick gets a null view, and kind 6 must still reach k on the given object.
        ClickListener(6, object : m_2 { override fun k() { called = true } }).onClick(null)
        assertTrue(called)
    }

    @Test fun drawerItemsStartTheirIntents() {
        val activity = launch()
        val menu = activity.navigationView.menu
        // The privacy item starts out checked.
        assertTrue(menu.findItem(R.id.nav_privacy).isChecked)
        fun tap(id: Int): Intent {
            // performIdentifierAction returns true when the item's action was handled, which here
            // comes from the listener returning true.
            assertTrue(menu.performIdentifierAction(id, 0)); idle()
            return shadowOf(activity).nextStartedActivity
        }
        val store = "https://play.google.com/store/apps/details?id=com.example.hindicalendar"
        tap(R.id.nav_feedback).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(Uri.parse("mailto:support@mail.example"), it.data)
            assertEquals("support@mail.example", it.getStringExtra(Intent.EXTRA_EMAIL))
            assertEquals("Feedback", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        tap(R.id.nav_privacy).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://policy.example/privacy"), it.data)
        }
        tap(R.id.nav_rate).let { assertEquals(Uri.parse(store), it.data) }
        tap(R.id.nav_share).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            // The chooser keeps its title in EXTRA_TITLE and wraps the send intent in
            // EXTRA_INTENT.
            assertEquals("Share this URL via", it.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test fun notificationPermissionIsRequestedOnlyWhenMissing() {
        // While the permission is missing, the first launch asks for POST_NOTIFICATIONS and
        // nothing else.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launch()).lastRequestedPermission?.requestedPermissions?.single())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // After the permission is granted, a new launch requests no permission at all.
        assertNull(shadowOf(launch()).lastRequestedPermission)
    }
}
