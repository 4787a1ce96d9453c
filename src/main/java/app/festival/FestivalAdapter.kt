package app.festival

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drateria.hindicalendar.R
import java.util.ArrayList
import n0.V_2
import n0.y_2

class FestivalAdapter(
    private val festivalList: ArrayList<Festival>
) : y_2() {

    /**
     * Must differ from 0, the header type, so that f builds the right holder.
     */
    private val viewType = 1

    // Item count
    override fun a(): Int = festivalList.size

    // Item view type: 0 for headers
    override fun c(position: Int): Int =
        if (festivalList[position].isHeader) 0 else viewType

    // Creates the holder for a view type
    override fun f(parent: ViewGroup, viewType: Int): V_2 {
        return if (viewType == 0) {
            // attachToRoot is false: parent only supplies layout params and the view is not added
            // to it here.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.festival_title_holder, parent, false)
            FestivalTitleHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.festival_detail_holder, parent, false)
            FestivalDetailHolder(view)
        }
    }

    // Binds an item to its holder
    override fun e(holder: V_2, position: Int) {
        val item = festivalList[position]
        // f chose the holder from c, so a title holder only receives header items.
        when (holder) {
            is FestivalTitleHolder -> holder.titleView.text = item.name
            is FestivalDetailHolder -> {
                holder.dateView.text = item.date
                holder.nameView.text = item.name
            }
        }
    }
}
