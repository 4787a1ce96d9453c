package app.festival

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drateria.hindicalendar.R
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class FestivalAdapter(
    private val festivalList: ArrayList<Festival>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must differ from 0, the header type, so that onCreateViewHolder builds the right holder.
     */
    private val viewType = 1

    // Item count
    override fun getItemCount(): Int = festivalList.size

    // Item view type: 0 for headers
    override fun getItemViewType(position: Int): Int =
        if (festivalList[position].isHeader) 0 else viewType

    // Creates the holder for a view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = festivalList[position]
        // onCreateViewHolder chose the holder from getItemViewType, so a title holder only receives header items.
        when (holder) {
            is FestivalTitleHolder -> holder.titleView.text = item.name
            is FestivalDetailHolder -> {
                holder.dateView.text = item.date
                holder.nameView.text = item.name
            }
        }
    }
}
