/*
 * Looks up the four text views of an item_day cell once per holder, so CalendarAdapter's binds
 * reuse them rather than searching each time.
 */
package app.calendar2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drateria.hindicalendar.R

class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dayView: TextView = view.findViewById(R.id.day_text)
    val pakshView: TextView = view.findViewById(R.id.paksh_text)
    val tithiView: TextView = view.findViewById(R.id.tithi_text)
    val nakshatraView: TextView = view.findViewById(R.id.nakshatra_text)
}
