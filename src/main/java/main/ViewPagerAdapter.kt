/*
 * Builds a new page fragment for each position of the main screen's pager.
 */
package main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calendar.CalendarDayFragment
import app.calendar.HolidayFragment
import app.calendar.ValraRioFragment

/**
 * The main screen's three pages, in tab order: calendar, rashifal, festivals.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    /**
     * Any position past 1 yields HolidayFragment, and the tests find these pages by the adapter's
     * tags f0, f1 and f2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CalendarDayFragment()
        1 -> ValraRioFragment()
        else -> HolidayFragment()
    }
}
