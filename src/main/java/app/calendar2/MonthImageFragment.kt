/*
 * Shows a zoomable image for the month given by the "month_code" argument. Codes 1 to 12 map to
 * the drawables january to december, and any other value falls back to january.
 */
package app.calendar2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import com.drateria.hindicalendar.R

class MonthImageFragment: Fragment() {
    lateinit var imageViewCalender: TouchImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_month_image,
            container,
            false
        )
        imageViewCalender = root.findViewById(R.id.calendarImage)
        val monthCode = arguments?.getInt("month_code", 1) ?: 1
        val imageRes = when (monthCode) {
            1 -> R.drawable.january
            2 -> R.drawable.february
            3 -> R.drawable.march
            4 -> R.drawable.april
            5 -> R.drawable.may
            6 -> R.drawable.june
            7 -> R.drawable.july
            8 -> R.drawable.august
            9 -> R.drawable.september
            10 -> R.drawable.october
            11 -> R.drawable.november
            12 -> R.drawable.december
            else -> R.drawable.january
        }

        // Glide.with(this) ties the load to this fragment's lifecycle, so the request pauses and
        // clears along with the fragment.
        Glide.with(this)
            .load(imageRes)
            .into(imageViewCalender)

        return root
    }

}
