/*
 * Builds a twelve-month list of festivals, read from the festival25 table, for a RecyclerView that
 * starts at the current month. onCreateView does all the work. It groups the rows by month name,
 * then rotates the months so the current one comes first. It then fills the shared festivals list
 * that FestivalAdapter wraps, one month-name entry followed by that month's rows. The adapter
 * holds this same list instance, so it is cleared and refilled in place before
 * notifyDataSetChanged.
 */
package app.calendar

import app.festival.Festival
import app.festival.FestivalAdapter
import app.db.CalendarDatabaseHelper

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drateria.hindicalendar.R

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class HolidayFragment: Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var festivalAdapter: FestivalAdapter
    /**
     * The adapter is given this exact list, so it must be changed in place and never reassigned.
     */
    val festivals = ArrayList<Festival>()
    lateinit var database : SQLiteDatabase

    companion object {
        /**
         * Maps 1 to 12 to Hindi month names. Any other value gives "Unknown", which matches no
         * entry in allMonths.
         */
        @JvmStatic
        fun getMonthName(m: Int): String {
            return when (m) {
                1  -> "जनवरी"
                2  -> "फ़रवरी"
                3  -> "मार्च"
                4  -> "अप्रैल"
                5  -> "मई"
                6  -> "जून"
                7  -> "जुलाई"
                8  -> "अगस्त"
                9  -> "सितंबर"
                10 -> "अक्टूबर"
                11 -> "नवंबर"
                12 -> "दिसंबर"
                else -> "Unknown"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_todays_festival_list, container, false)
        recyclerView = view.findViewById(R.id.festivalRecyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        festivalAdapter = FestivalAdapter(festivals)
        recyclerView.adapter = festivalAdapter
        database = CalendarDatabaseHelper(requireContext()).openDatabase2()
        try {
            // The fragment instance may outlive its view, so clearing here stops a recreated view
            // from listing every row twice.
            festivals.clear()

            // Identify current month and year
            val calendar: Calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so this adds 1 to match the 1 to 12 range of
            // getMonthName.
            val currentMonth: Int = calendar[Calendar.MONTH] + 1
            val currentYear: Int = calendar[Calendar.YEAR]

            // 1. Fetch all festivals and categorize by month
            val map = LinkedHashMap<String, ArrayList<Festival>>()
            val cursor: Cursor = database.rawQuery(
                "SELECT date, name, date2 FROM festival25 ORDER BY date ASC",
                null
            )
            // With an empty table, moveToFirst is false, and only the twelve month entries are
            // added later.
            if (cursor.moveToFirst()) {
                do {
                    val dateStr: String = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    val name: String = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    val subtitle: String = cursor.getString(cursor.getColumnIndexOrThrow("date2"))

                    // The month is the second "/"-separated part of the date
                    val monthNum = try {
                        val parts = dateStr.split("/")
                        parts[1].toInt()
                    } catch (e: Exception) {
                        1 // Default if parsing fails
                    }

                    val monthStr = getMonthName(monthNum)
                    // The LinkedHashMap keeps months in the order they first appear, but the final
                    // order comes from rotatedMonths, not from the map.
                    if (!map.containsKey(monthStr)) {
                        map[monthStr] = ArrayList()
                    }
                    map[monthStr]?.add(Festival(dateStr, name, subtitle))
                } while (cursor.moveToNext())
            }
            cursor.close()

            // 2. Define all 12 months in fixed chronological order
            val allMonths = listOf(
                "जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून",
                "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"
            )

            // 3. Rotate the list so current month is first
            val startIndex: Int = allMonths.indexOf(getMonthName(currentMonth))
            // For example, in April startIndex is 3, so the order is अप्रैल through दिसंबर, then
            // जनवरी through मार्च.
            val rotatedMonths = allMonths.subList(startIndex, allMonths.size) + allMonths.subList(0, startIndex)

            // 4. Build the final list
            for (monthKey in rotatedMonths) {
                // A month entry is added even when the month has no festivals. It has a null date
                // and subtitle and a trailing true.
                festivals.add(Festival(null, monthKey, null, true))
                map[monthKey]?.let { festivals.addAll(it) }
            }

            festivalAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // Any failure, including the database query, is logged only, so the list may be left
            // partly filled.
            Log.e("HolidayFragment", "Error loading festivals: " + e.message)
        }
        return view
    }
}
