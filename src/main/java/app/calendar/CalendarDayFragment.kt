/*
 * Shows the current day's header and panchang times, a running clock and a set of navigation
 * cards. onCreateView binds every view, starts a one-second Timer, wires each card to a
 * HomeCardClickListener by index, then looks up today's row in the calendar25 table by a formatted
 * date string and copies its columns into the text views. The timer is cancelled in onDestroyView,
 * and the back-press callback is bound to the view lifecycle, so both end with the view.
 */
package app.calendar

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.db.CalendarDatabaseHelper
import com.drateria.hindicalendar.R
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

class CalendarDayFragment : Fragment() {

    lateinit var database: SQLiteDatabase

    lateinit var dateText: TextView
    lateinit var pakshText: TextView
    lateinit var monthLocalText: TextView
    lateinit var weekNameText: TextView

    lateinit var sunriseText: TextView
    lateinit var sunsetTextView: TextView
    lateinit var moonriseText: TextView
    lateinit var moonsetText: TextView

    lateinit var currentDayCard: MaterialCardView
    lateinit var cal25Btn: MaterialCardView
    lateinit var clockText: TextView

    lateinit var aratiBtn: MaterialCardView
    lateinit var subhaBtn: MaterialCardView
    lateinit var monthlyRashiBtn: MaterialCardView
    lateinit var rateBtn: MaterialCardView
    lateinit var dailyrashiBtn: MaterialCardView

    /**
     * Null until the first onCreateView. A cancelled Timer cannot be rescheduled, so each new view
     * creates a fresh one.
     */
    var clockTimer: Timer? = null

    companion object {
        /**
         * Builds the key for the calendar25 lookup in the device's default time zone. Day and
         * month are not zero-padded, so day 9 of month 4 gives 9/4/ followed by the four-digit
         * year, and stored dates must use the same form to match. Locale.ENGLISH keeps the digits
         * ASCII in any device language.
         */
        fun formatToday(): String {
            val sdf = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH)
            return sdf.format(Date())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_calendar_day, container, false)

        // Header
        dateText = view.findViewById(R.id.dateText)
        pakshText = view.findViewById(R.id.pakshText)
        monthLocalText = view.findViewById(R.id.monthLocalText)
        weekNameText = view.findViewById(R.id.weekNameText)

        // Panchang
        sunriseText = view.findViewById(R.id.sunriseText)
        sunsetTextView = view.findViewById(R.id.sunsetText)
        moonriseText = view.findViewById(R.id.moonriseText)
        moonsetText = view.findViewById(R.id.moonsetText)

        // Cards
        currentDayCard = view.findViewById(R.id.currentDayCard)
        cal25Btn = view.findViewById(R.id.cal25Btn)
        clockText = view.findViewById(R.id.clockText)

        aratiBtn = view.findViewById(R.id.aratiBtn)
        subhaBtn = view.findViewById(R.id.subhaBtn)
        monthlyRashiBtn = view.findViewById(R.id.monthlyRashiBtn)
        rateBtn = view.findViewById(R.id.rateBtn)
        dailyrashiBtn = view.findViewById(R.id.dailyRashiBtn)

        // Clock Timer (every second)
        clockTimer = Timer("hinduClockTimer", true)
        clockTimer?.scheduleAtFixedRate(ClockUpdateTask(this), 0, 1000)


        // The second argument is the only thing telling HomeCardClickListener which card was
        // tapped, so these indices 0 to 6 must stay in step with it.
        currentDayCard.setOnClickListener(HomeCardClickListener(this, 0))
        cal25Btn.setOnClickListener(HomeCardClickListener(this, 1))
        aratiBtn.setOnClickListener(HomeCardClickListener(this, 2))
        subhaBtn.setOnClickListener(HomeCardClickListener(this, 3))
        monthlyRashiBtn.setOnClickListener(HomeCardClickListener(this, 4))
        rateBtn.setOnClickListener(HomeCardClickListener(this, 5))
        dailyrashiBtn.setOnClickListener(HomeCardClickListener(this, 6))

        // Header setup
        dateText.text = formatToday()

        // DB setup
        database = CalendarDatabaseHelper(requireContext()).openDatabase2()

        // dateText already holds this string, so the header still shows a date when no row
        // matches. The value is passed as a bound argument rather than spliced into the SQL text.
        val todayDate = formatToday()
        val cursor = database.rawQuery("SELECT * FROM calendar25 WHERE date = ?", arrayOf(todayDate))

        // Only the first matching row is read. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column name is absent, which aborts view creation.
        if (cursor.moveToFirst()) {
            dateText.text = cursor.getString(cursor.getColumnIndexOrThrow("date"))
            pakshText.text = cursor.getString(cursor.getColumnIndexOrThrow("paksh"))
            monthLocalText.text = cursor.getString(cursor.getColumnIndexOrThrow("month_local"))
            weekNameText.text = cursor.getString(cursor.getColumnIndexOrThrow("weekname"))

            // Panchang Times
            sunriseText.text = cursor.getString(cursor.getColumnIndexOrThrow("sunrise"))
            sunsetTextView.text = cursor.getString(cursor.getColumnIndexOrThrow("sunset"))
            moonriseText.text = cursor.getString(cursor.getColumnIndexOrThrow("moonrise"))
            moonsetText.text = cursor.getString(cursor.getColumnIndexOrThrow("moonset"))
        } else {
            Toast.makeText(requireContext(), "No details available for this day.", Toast.LENGTH_SHORT).show()
        }

        cursor.close()

        // Back press handling while this view is alive
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further scheduled ticks, which would otherwise keep running after this view has
        // been torn down.
        clockTimer?.cancel()
    }

}
