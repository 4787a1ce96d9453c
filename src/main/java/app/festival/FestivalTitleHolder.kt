/*
 * Keeps the title view of a header row, into which FestivalAdapter writes the header item's name
 * on each bind.
 */
package app.festival

import android.view.View
import android.widget.TextView
import com.drateria.hindicalendar.R
import androidx.recyclerview.widget.RecyclerView

class FestivalTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.upcomingtitle)
}
