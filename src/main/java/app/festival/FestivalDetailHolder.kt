/*
 * Keeps the date and name text views of a non-header festival row, found once when FestivalAdapter
 * builds the holder and filled on each bind.
 */
package app.festival

import android.view.View
import android.widget.TextView
import com.drateria.hindicalendar.R
import androidx.recyclerview.widget.RecyclerView

class FestivalDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dateView: TextView = itemView.findViewById(R.id.upcomingdate)
    val nameView: TextView = itemView.findViewById(R.id.upcomingname)
}
