/*
 * Turns a tap on one of the monthly rashi views into navigation. Each listener is built with the
 * hosting activity and a fixed index. onClick maps that index either to a month_code extra for
 * MonthlyRashiDetailsActivity or to a return to MainActivity. For a detail screen, the current
 * activity is not finished and stays open beneath the new one.
 */
package app.valrario

import android.content.Intent
import android.view.View

import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity

/**
 * activity serves as the Context for each Intent and also starts it; index is fixed at
 * construction, so one listener serves exactly one view.
 */
class MonthlyRashiClickListener(
    val activity: MonthlyValraRioActivity,
    val index: Int
) : View.OnClickListener {
    // The index selects the month code to open; 8 returns to the main screen
    override fun onClick(view: View) {
        when (index) {
            // Indices 0 through 7 map to month codes 5 through 12, which is the index plus 5; for
            // example, index 3 gives month_code 8.
            0 -> {
                val intent = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent.putExtra("month_code", 5)
                activity.startActivity(intent)
            }

            1 -> {
                val intent2 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent2.putExtra("month_code", 6)
                activity.startActivity(intent2)
            }

            2 -> {
                val intent3 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent3.putExtra("month_code", 7)
                activity.startActivity(intent3)
            }

            3 -> {
                val intent4 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent4.putExtra("month_code", 8)
                activity.startActivity(intent4)
            }

            4 -> {
                val intent5 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent5.putExtra("month_code", 9)
                activity.startActivity(intent5)
            }

            5 -> {
                val intent6 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent6.putExtra("month_code", 10)
                activity.startActivity(intent6)
            }

            6 -> {
                val intent7 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent7.putExtra("month_code", 11)
                activity.startActivity(intent7)
            }

            7 -> {
                val intent8 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent8.putExtra("month_code", 12)
                activity.startActivity(intent8)
            }

            // Unlike the other branches, this one finishes the current activity after opening
            // MainActivity, so it is removed instead of being left underneath.
            8 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }

            // Indices 9 through 11 map to month codes 1 through 3, which is the index minus 8; for
            // example, index 10 gives month_code 2.
            9 -> {
                val intent9 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent9.putExtra("month_code", 1)
                activity.startActivity(intent9)
            }

            10 -> {
                val intent10 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent10.putExtra("month_code", 2)
                activity.startActivity(intent10)
            }

            11 -> {
                val intent11 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent11.putExtra("month_code", 3)
                activity.startActivity(intent11)
            }

            else -> {
                // Every index not matched above ends up here, including 12 and any negative or
                // larger value, and opens month code 4.
                val intent12 = Intent(activity, MonthlyRashiDetailsActivity::class.java)
                intent12.putExtra("month_code", 4)
                activity.startActivity(intent12)
            }
        }
    }
}
