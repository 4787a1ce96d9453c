/*
 * Checks the festivals tab: the list starts at the current month and holds one header per month
 * with that month's festivals below it. The adapter turns header entries and detail entries into
 * different holders.
 */
package com.drateria.hindicalendar

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.HolidayFragment
import app.festival.Festival
import app.festival.FestivalAdapter
import app.festival.FestivalDetailHolder
import app.festival.FestivalTitleHolder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 7: the third tab, HolidayFragment, and its adapter. */
@RunWith(RobolectricTestRunner::class)
class FestivalsTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun festivalsUnderMonthHeadersFromCurrentMonth() {
        // Calendar.MONTH counts from zero, so m runs from 1 to 12 like the month field in the
        // d/M/yyyy rows.
        val m = Calendar.getInstance()[Calendar.MONTH] + 1
        // Wraps forward, so m = 12 gives 1.
        val next = m % 12 + 1
        // Wraps back, so m = 1 gives 11 % 12 + 1 = 12 and m = 3 gives 2.
        val prev = (m + 10) % 12 + 1
        // A and D share the current month; C falls in the month before it, which comes last
        // because the list runs twelve months from the current one.
        TestDb.write(app, emptyList(), listOf("3/$m/2025" to "A", "9/$next/2025" to "B", "1/$prev/2025" to "C", "4/$m/2025" to "D"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.tabLayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("f2") as HolidayFragment
        val rows = fragment.festivals.map { if (it.isHeader) "#" + it.name else it.name }
        val h = { n: Int -> "#" + HolidayFragment.getMonthName(n) }
        assertEquals(listOf(h(m), "A", "D", h(next), "B"), rows.take(5))
        assertEquals(listOf(h(prev), "C"), rows.takeLast(2))
        // Sixteen rows are twelve month headers plus the four festivals, so months without
        // festivals still get a header.
        assertEquals(16, rows.size)
        // The first child is the header view and the next two are detail views, and each is read
        // through its own text id.
        val shown = (0 until 3).map { fragment.recyclerView.getChildAt(it).findViewById<TextView>(
            if (it == 0) R.id.upcomingtitle else R.id.upcomingname).text.toString() }
        assertEquals(listOf(HolidayFragment.getMonthName(m), "A", "D"), shown)
    }

    @Test fun adapterBindsHeaderAndDetailRows() {
        val adapter = FestivalAdapter(arrayListOf(Festival(null, "मार्च", null, true), Festival("14/3/2025", "होली", "x")))
        val parent = FrameLayout(app)
        fun bound(i: Int): RecyclerView.ViewHolder =
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        assertEquals(2, adapter.itemCount)
        val title = bound(0) as FestivalTitleHolder
        assertEquals("मार्च", title.titleView.text)
        val detail = bound(1) as FestivalDetailHolder
        assertEquals("14/3/2025", detail.dateView.text)
        assertEquals("होली", detail.nameView.text)
        // Different view types make RecyclerView create the matching holder for each row.
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1))
    }
}
