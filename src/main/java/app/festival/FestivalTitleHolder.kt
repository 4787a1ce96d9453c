package app.festival

import android.view.View
import android.widget.TextView
import com.drateria.hindicalendar.R
import n0.V_2

class FestivalTitleHolder(itemView: View) : V_2(itemView) {
    /**
     * The id must exist in the inflated layout, or this non-null field cannot be set.
     */
    val titleView: TextView = itemView.findViewById(R.id.upcomingtitle)
}
