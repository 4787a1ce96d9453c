/*
 * Starts the screen that matches the listener's kind whenever its view is clicked, launching
 * through the fragment so the new screen is started by the fragment's host. Kinds 0 to 4 and the
 * fallback name an in-app activity class, while kind 5 sends a view intent for a web link instead.
 * Each click builds a new intent, and only kind 0 adds an extra.
 */
package app.calendar

import android.content.Intent
import android.net.Uri
import android.view.View

import com.drateria.hindicalendar.CurrentDayDetailsActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.gods.GodsListActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity
import com.drateria.hindicalendar.months.MonthListActivity
import com.drateria.hindicalendar.muhurat.MuhuratListActivity

/**
 * One listener class is shared by several views. kind picks the destination, and any value other
 * than 0..5 opens DailyRashiActivity.
 */
class HomeCardClickListener(val fragment: CalendarDayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0->{
                // fragment.context is null once the fragment is detached, so these explicit
                // intents assume the click arrives while it is attached.
                val intent =
                    Intent(fragment.context, CurrentDayDetailsActivity::class.java)
                // The target screen reads today's date, formatted by formatToday, from the
                // "current_date" extra.
                intent.putExtra("current_date", CalendarDayFragment.formatToday())
                fragment.startActivity(intent)
            }
            1 ->{
                val intent =
                    Intent(fragment.context, MonthListActivity::class.java)
                fragment.startActivity(intent)
            }
            2 ->{
                val intent =
                    Intent(fragment.context, GodsListActivity::class.java)
                fragment.startActivity(intent)
            }
            3 ->{
                val intent =
                    Intent(fragment.context, MuhuratListActivity::class.java)
                fragment.startActivity(intent)
            }
            4 ->{
                val intent =
                    Intent(fragment.context, MonthlyValraRioActivity::class.java)
                fragment.startActivity(intent)
            }
            5 ->{
                // No context is used here: the intent carries only an action and a URI, and the
                // system picks the app that handles it.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" +
                        "com.example.hindicalendar")
                // The store page opens in whatever app handles the link.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            else->{
                val intent =
                    Intent(fragment.context, DailyRashiActivity::class.java)
                fragment.startActivity(intent)
            }
        }


    }

}
