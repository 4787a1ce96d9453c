/*
 * Supplies a pager's two pages and passes both of them the same month code through fragment
 * arguments.
 */
package calendar2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calendar2.MonthCalendarFragment
import app.calendar2.MonthImageFragment

/**
 * The month screen's two pages, the month's image and its day grid, each given "month_code".
 */
class CalendarPagerAdapter(activity: FragmentActivity, val monthCode: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Every position other than 0 gets the day grid, and the item count of 2 keeps positions
        // to 0 and 1.
        val fragment = if (position == 0) MonthImageFragment() else MonthCalendarFragment()
        // Arguments, unlike constructor fields, are restored when the framework recreates the
        // fragment.
        fragment.arguments = Bundle().apply { putInt("month_code", monthCode) }
        return fragment
    }
}
