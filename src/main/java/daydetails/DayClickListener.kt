/*
 * Moves the details screen one day back or forward by parsing its current date string, shifting it
 * with Calendar, and storing and loading the result.
 */
package daydetails

import android.view.View
import com.drateria.hindicalendar.CurrentDayDetailsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day-details buttons: kind 0 shows the previous day, 1 the next day, any other kind closes
 * the screen.
 */
class DayClickListener(val activity: CurrentDayDetailsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> {
                // Same "d/M/yyyy" form as the calendar25 dates; the calendar carries month and year.
                val format = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH)
                val calendar = Calendar.getInstance()
                // parse throws ParseException if currentDay does not match d/M/yyyy.
                calendar.time = format.parse(activity.currentDay)
                // Calendar.add carries over month and year ends, so from 1/1/2025 kind 0 gives
                // 31/12/2024.
                calendar.add(Calendar.DAY_OF_MONTH, if (kind == 0) -1 else 1)
                // Storing the date first makes the next click start from the day just shown.
                activity.currentDay = format.format(calendar.time)
                activity.loadDay(activity.currentDay)
            }
            else -> activity.finish()
        }
    }
}
