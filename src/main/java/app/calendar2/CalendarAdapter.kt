/*
 * Fills a RecyclerView grid from a list of CalendarDay where each null entry is a blank padding
 * cell. onCreateViewHolder always inflates item_day into a DayViewHolder, and onBindViewHolder
 * writes one day's texts, colors and click listener into it. The date number's color is set in a
 * fixed order: white, then yellow for a festival, then red for today.
 */
package app.calendar2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.GhantiClickListener
import app.rashi.calendar.ActionHandler
import com.drateria.hindicalendar.R

class CalendarAdapter(
    val days: ArrayList<CalendarDay?>,
    val clickListener: ActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DayViewHolder; adding
        // another view type would make this throw ClassCastException.
        val dayHolder = holder as DayViewHolder
        val day = days[position]
        val itemView = dayHolder.itemView

        if (day != null) {
            dayHolder.dayView.text = day.day
            dayHolder.pakshView.text = day.paksh
            dayHolder.tithiView.text = day.tithi
            dayHolder.nakshatraView.text = day.nakshatra
            itemView.visibility = View.VISIBLE

            // Reset first: a recycled holder may still carry a festival's or today's color.
            dayHolder.dayView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            if (day.isFestival) {
                dayHolder.dayView.setTextColor(ContextCompat.getColor(itemView.context, R.color.yellow))
            }

            // Checked after the festival color, so a day that is both today and a festival ends up
            // red.
            if (day.isToday) {
                dayHolder.dayView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            }

            // Enable scroll and marquee
            dayHolder.nakshatraView.apply {
                setHorizontallyScrolling(true)
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setSingleLine()
                isSelected = true
            }

            dayHolder.tithiView.apply {
                setHorizontallyScrolling(true)
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setSingleLine()
                isSelected = true
            }


            // The listener is rebuilt on every bind, so a recycled cell is tied to the day it now
            // shows and not the one it showed before.
            itemView.setOnClickListener(GhantiClickListener(this, 1, day))
        } else {
            // INVISIBLE keeps the cell's size, so its grid slot stays blank and the following days
            // keep their weekday columns.
            itemView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_day, parent, false)
        return DayViewHolder(view)
    }
}
