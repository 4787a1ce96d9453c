/*
 * Copies a tab selection onto a pager by casting target according to kind to reach its viewPager.
 * Unselecting or reselecting a tab does nothing.
 */
package main

import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.months.MonthsCalendarActivity
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's page in the target's pager: kind 0 is MainActivity, kind 1
 * MonthsCalendarActivity.
 */
class TabSelectedListener(val target: Any, val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            // If kind does not match target's actual class, the cast throws ClassCastException.
            0 -> (target as MainActivity).viewPager.currentItem = tab.position
            else -> (target as MonthsCalendarActivity).viewPager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
