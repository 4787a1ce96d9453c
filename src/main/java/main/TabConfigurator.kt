/*
 * Labels each tab for a TabLayoutMediator by looking up both lists at the tab's position.
 */
package main

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives each tab the title and icon at its position; titles and icons are paired by index.
 */
class TabConfigurator(
    val target: Any,
    val icons: List<Int>,
    val titles: List<String>,
    val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Both lists need an entry for every pager position, or indexing throws
        // IndexOutOfBoundsException.
        tab.text = titles[position]
        tab.setIcon(icons[position])
    }
}
