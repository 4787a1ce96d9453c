/*
 * Builds a seven-column month grid for the month in the "month_code" argument (default 1) of year
 * 2025. The list starts with null cells up to the weekday of the 1st, then holds one CalendarDay
 * per calendar25 row for that year and month, then ends with nulls to complete the last week. Each
 * day is marked as today by a text match against the device date. It is marked as a festival if
 * festival25 has any row with the same date. The list then goes to CalendarAdapter.
 */
package app.calendar2

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.CalendarDatabaseHelper
import app.rashi.calendar.ActionHandler
import com.drateria.hindicalendar.R
import java.util.Calendar
import java.util.Locale

class MonthCalendarFragment: Fragment() {

    private lateinit var recyclerView: RecyclerView
    lateinit var database: SQLiteDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_month_calendar,
            container,
            false,
        )
        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            7
        )
        val dbHelper = CalendarDatabaseHelper(requireContext())
        database = dbHelper.openDatabase2()
        val monthCode = arguments?.getInt("month_code", 1) ?: 1
        val year = 2025

        // Calendar.MONTH is zero-based, so month code 3 becomes 2 (March); the day is set to 1 so
        // DAY_OF_WEEK below gives the weekday of the 1st.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthCode - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val today = Calendar.getInstance()
        // Built as d/M/yyyy so it can be compared as text with the date column.
        val todayDate = String.format(
            Locale.ENGLISH,
            "%d/%d/%d",
            today.get(Calendar.DAY_OF_MONTH),
            today.get(Calendar.MONTH) + 1,
            today.get(Calendar.YEAR)
        )

        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        val days = ArrayList<CalendarDay?>()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a month starting on Wednesday (4)
        // gets 3 blanks and day 1 lands in the fourth column of a Sunday-first grid.
        for (i in 1 until firstDayOfWeek) days.add(null)

        // The number of filled cells is the number of rows this query returns, not daysInMonth.
        val cursor = database.rawQuery(
            "SELECT date, day, paksh, tithi, nakashtra FROM calendar25 WHERE year =? AND month = ?",
            arrayOf(year.toString(), monthCode.toString())
        )

        if (cursor.moveToFirst()) {
            do {
                val date = cursor.getString(0)
                val day = cursor.getString(1)
                val paksh = cursor.getString(2)
                val tithi = cursor.getString(3)
                val nakshatra = cursor.getString(4)
                val isToday = date == todayDate
                // One extra query per day; only whether a row exists matters, and the name is not
                // read.
                val festivalCursor = database.rawQuery(
                    "SELECT name FROM festival25 WHERE date = ?",
                    arrayOf(date),
                )
                val isFestival = festivalCursor.moveToFirst()
                festivalCursor.close()
                days.add(CalendarDay(date, day, paksh, tithi, nakshatra, isFestival, isToday))
            } while (cursor.moveToNext())
        }

        cursor.close()

        // Fill remaining cells for a full grid
        while (days.size % 7 != 0) days.add(null)

        val adapter = CalendarAdapter(days, ActionHandler(6, this))

        recyclerView.adapter = adapter

        return root
    }
}
