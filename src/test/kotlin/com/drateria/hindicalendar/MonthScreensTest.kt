package com.drateria.hindicalendar

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.CalendarAdapter
import app.calendar2.DayViewHolder
import app.calendar2.MonthCalendarFragment
import com.drateria.hindicalendar.months.MonthListActivity
import com.drateria.hindicalendar.months.MonthsCalendarActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MonthScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the month screen and its second tab, the day grid. */
    private fun monthGrid(intent: Intent): Pair<MonthsCalendarActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MonthsCalendarActivity::class.java, intent).setup().get()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MonthCalendarFragment>().single()
        return activity to fragment.requireView().findViewById(R.id.recyclerView)
    }

    private fun month(code: Int) = Intent(app, MonthsCalendarActivity::class.java).putExtra("month_code", code)

    private fun tapDay(grid: RecyclerView, position: Int): Dialog {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun monthListDayTapShowsDayDialog() {
        TestDb.write(app, listOf("1/1/2025", "2/1/2025"), listOf("2/1/2025" to "Fest A", "2/1/2025" to "Fest B"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.cal25Btn).performClick()
        val listIntent = shadowOf(main).nextStartedActivity
        assertEquals(MonthListActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(MonthListActivity::class.java, listIntent).setup().get()
        list.findViewById<View>(R.id.januaryMonthCard).performClick()
        val (months, grid) = monthGrid(shadowOf(list).nextStartedActivity)
        val tabs = months.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Calendar 1", "Calendar 2"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, months.viewPager.currentItem)

        // January 2025 starts on a Wednesday: three blank cells, then the 1st and the 2nd.
        val dialog = tapDay(grid, 4)
        assertEquals("Date: 2/1/2025", dialog.text(R.id.txtDate))
        assertEquals("🌅 Sunrise: sunrise 2/1/2025 \n🌄 Sunset: sunset 2/1/2025", dialog.text(R.id.txtSunTimes))
        assertEquals("• Fest A\n• Fest B\n", dialog.text(R.id.txtFestivals))
        dialog.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test fun gridBlanksAndFestivalColour() {
        TestDb.write(app, (1..31).map { "$it/3/2025" }, listOf("5/3/2025" to "Fest"))
        val grid = monthGrid(month(3)).second
        // March 2025 starts on a Saturday: six blanks, 31 days, then blanks to the end of the week.
        val days = (grid.adapter as CalendarAdapter).days
        assertEquals(42, days.size)
        assertEquals(List(6) { null }, days.take(6))
        assertEquals("1", days[6]!!.day)
        assertEquals(List(5) { null }, days.takeLast(5))
        fun colour(position: Int) = (grid.findViewHolderForAdapterPosition(position) as DayViewHolder).dayView.currentTextColor
        val yellow = ContextCompat.getColor(app, R.color.yellow)
        assertEquals(yellow, colour(10))
        assertNotEquals(yellow, colour(9))
        // The festival's holder, recycled for an ordinary day, takes the plain colour back.
        (grid.adapter as CalendarAdapter).onBindViewHolder(grid.findViewHolderForAdapterPosition(10)!!, 9)
        assertEquals(colour(9), colour(10))
    }

    @Test fun dayWithoutFestivalsSaysSo() {
        TestDb.write(app, listOf("1/6/2025"))
        // June 2025 starts on a Sunday: no blank before the 1st.
        val dialog = tapDay(monthGrid(month(6)).second, 0)
        assertEquals("Date: 1/6/2025", dialog.text(R.id.txtDate))
        assertEquals("No festivals for this day.", dialog.text(R.id.txtFestivals))
    }
}
