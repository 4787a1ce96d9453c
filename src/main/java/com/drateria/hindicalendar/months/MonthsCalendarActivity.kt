/*
 * Shows a two-tab calendar pager for the month passed by the caller. onCreate reads "month_code",
 * builds a CalendarPagerAdapter with that code and the activity, and sets it on the ViewPager2. It
 * then links the TabLayout to the pager through a TabLayoutMediator configured with two labels and
 * two icons, and adds a tab-selection listener.
 */
package com.drateria.hindicalendar.months

import calendar2.CalendarPagerAdapter

import main.TabConfigurator
import main.TabSelectedListener

import android.os.Bundle
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.drateria.hindicalendar.R

class MonthsCalendarActivity : AppCompatActivity() {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    var monthCode:Int = 1
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_months_calendar)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        val cancelBtn: ImageView = findViewById(R.id.calendarCancelIcon1)
        cancelBtn.setOnClickListener {
            finish()
        }

        val extras = intent.extras
        // With no extras or no key, monthCode stays at 1.
        if (extras != null) {
            monthCode = extras.getInt("month_code", 1)
        }

        val adapter = CalendarPagerAdapter(this, monthCode)
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        viewPager.adapter = adapter
        val labels = listOf("Calendar 1", "Calendar 2")
        // Both lists hold exactly two entries, matching the count of 2 passed to TabConfigurator
        // below.
        val icons = listOf(R.drawable.small_app_logo, R.drawable.small_app_logo)

        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this, icons, labels, 2)).attach()

        tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 1))
    }
}
