package com.drateria.hindicalendar

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.calendar.CalendarDayFragment
import app.calendar.ClockUpdateTask
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.gods.GodsListActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity
import com.drateria.hindicalendar.months.MonthListActivity
import com.drateria.hindicalendar.muhurat.MuhuratListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Issue 4: the first tab, CalendarDayFragment. */
@RunWith(RobolectricTestRunner::class)
class TodayTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today = CalendarDayFragment.formatToday()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(dates: List<String> = listOf(today)): Pair<MainActivity, CalendarDayFragment> {
        TestDb.write(app, dates)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("f0") as CalendarDayFragment
    }

    @Test fun showsTodaysRowAndTicksTheClock() {
        val (_, f) = launch()
        assertEquals(today, f.dateText.text)
        for ((view, column) in listOf(f.pakshText to "paksh", f.monthLocalText to "month_local", f.weekNameText to "weekname",
            f.sunriseText to "sunrise", f.sunsetTextView to "sunset", f.moonriseText to "moonrise", f.moonsetText to "moonset")) {
            assertEquals("$column $today", view.text)
        }
        for (i in 0 until 100) { if (f.clockText.text.isNotEmpty()) break; Thread.sleep(20); idle() }
        assertTrue(f.clockText.text.matches(Regex("Ghadi: \\d+ \\| Pal: \\d+ \\| Vipala: \\d+")))
    }

    @Test fun noRowForTodayShowsToast() {
        launch(listOf("1/1/1999"))
        assertEquals("No details available for this day.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun clockConvertsTimeOfDay() {
        val (_, f) = launch()
        f.clockTimer!!.cancel(); idle()
        fun shown(ms: Long): CharSequence { ClockUpdateTask(f).post(ms); idle(); return f.clockText.text }
        assertEquals("Ghadi: 0 | Pal: 0 | Vipala: 0", shown(0))
        // 1 h 0 min 24.4 s = 2 ghadi (48 min) + 31 pal (12 min 24 s) + 1 vipala (0.4 s)
        assertEquals("Ghadi: 2 | Pal: 31 | Vipala: 1", shown(3_624_400))
        assertEquals("Ghadi: 59 | Pal: 59 | Vipala: 59", shown(86_399_999))
        assertEquals("Ghadi: 15 | Pal: 0 | Vipala: 2", shown(86_400_000L * 3 + 21_600_800))
    }

    @Test fun sevenCardsOpenTheirScreens() {
        val (activity, f) = launch()
        val expected = listOf(f.currentDayCard to CurrentDayDetailsActivity::class.java, f.cal25Btn to MonthListActivity::class.java,
            f.aratiBtn to GodsListActivity::class.java, f.subhaBtn to MuhuratListActivity::class.java,
            f.monthlyRashiBtn to MonthlyValraRioActivity::class.java, f.dailyrashiBtn to DailyRashiActivity::class.java)
        for ((card, target) in expected) {
            card.performClick(); idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(target.name, intent.component!!.className)
            if (card === f.currentDayCard) assertEquals(today, intent.getStringExtra("current_date"))
        }
        f.rateBtn.performClick(); idle()
        assertStore(shadowOf(activity).nextStartedActivity)
    }

    private fun assertStore(intent: Intent) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.hindicalendar"), intent.data)
    }

    private fun backDialog(activity: MainActivity): AlertDialog {
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        return ShadowAlertDialog.getLatestAlertDialog().also { assertTrue(it.isShowing) }
    }

    @Test fun backPressDialogExitsOrRates() {
        val (activity, _) = launch()
        val rate = backDialog(activity)
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertStore(shadowOf(activity).nextStartedActivity)
        assertFalse(rate.isShowing)
        assertFalse(activity.isFinishing)
        backDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(activity.isFinishing)
    }
}
