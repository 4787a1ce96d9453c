/*
 * Drives CurrentDayDetailsActivity against rows written by TestDb. The assertions expect each
 * field to read as its name followed by the row's date. Dates travel as d/M/yyyy strings in the
 * current_date extra, and the previous and next buttons redraw the same views in place.
 */
package com.drateria.hindicalendar

import android.content.Intent
import android.os.Looper
import app.calendar.CalendarDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 5: CurrentDayDetailsActivity and its previous, next and back buttons. */
@RunWith(RobolectricTestRunner::class)
class DayDetailsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the activity through create, start and resume, then drains the main looper so the
     * day's row is loaded before any assertion.
     */
    private fun open(intent: Intent): CurrentDayDetailsActivity =
        Robolectric.buildActivity(CurrentDayDetailsActivity::class.java, intent).setup().get().also { idle() }

    private fun open(date: String) = open(Intent(app, CurrentDayDetailsActivity::class.java).putExtra("current_date", date))

    @Test fun cardOpensTodaysDetails() {
        val today = CalendarDayFragment.formatToday()
        TestDb.write(app, listOf(today))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After idling, the calendar page exists under tag f0, the tag the adapter gives position
        // 0.
        idle()
        (main.supportFragmentManager.findFragmentByTag("f0") as CalendarDayFragment).currentDayCard.performClick()
        val details = open(shadowOf(main).nextStartedActivity)
        assertEquals("तारीख: $today", details.dateText.text)
        assertEquals("तिथि: tithi $today", details.tithiText.text)
        assertEquals("अभिजीत मुहूर्त: abhijit $today", details.abhijitText.text)
        details.backBtn.performClick()
        assertTrue(details.isFinishing)
    }

    @Test fun previousAndNextCrossMonthAndYearEnds() {
        // The rows cover both sides of a year end, a 31-day month end and February of a non-leap
        // year.
        TestDb.write(app, listOf("31/12/2024", "1/1/2025", "31/1/2025", "1/2/2025", "28/2/2025", "1/3/2025"))
        val a = open("1/1/2025")
        // Previous and then next must return to the starting day, and both the text and the stored
        // currentDay are checked.
        for ((button, date) in listOf(a.prevDayButton to "31/12/2024", a.nextDayButton to "1/1/2025")) {
            button.performClick()
            assertEquals("तारीख: $date", a.dateText.text)
            assertEquals(date, a.currentDay)
        }
        val b = open("31/1/2025")
        b.nextDayButton.performClick()
        assertEquals("तारीख: 1/2/2025", b.dateText.text)
        val c = open("1/3/2025")
        c.prevDayButton.performClick()
        // 28/2/2025 is the day before 1/3/2025, so the sunrise field shows that the step landed on
        // February's last day.
        assertEquals("सूर्योदय: sunrise 28/2/2025", c.sunriseText.text)
    }

    @Test fun movingOffTheDataShowsNoRowMessage() {
        TestDb.write(app, listOf("30/6/2025"))
        val a = open("30/6/2025")
        // 1/7/2025 has no row, so the date line carries the no-data message and every other field
        // is cleared.
        a.nextDayButton.performClick()
        assertEquals("इस तारीख के लिए कोई डेटा उपलब्ध नहीं: 1/7/2025", a.dateText.text)
        for (v in listOf(a.sunriseText, a.tithiText, a.nakshatraText, a.abhijitText, a.moonsignText)) assertEquals("", v.text.toString())
    }
}
