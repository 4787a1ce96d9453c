/*
 * Opens a screen when a view is clicked, chosen by the type fixed at construction. Types 0 to 7
 * send month codes 5 to 12, and types 9 to 11 send 1 to 3. Every other type except 8 sends 4. Each
 * of these goes to MonthsCalendarActivity under the "month_code" extra. Type 8 instead starts
 * MainActivity and finishes the list activity.
 */
package app.calendar2

import android.content.Intent
import android.view.View
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.months.MonthListActivity
import com.drateria.hindicalendar.months.MonthsCalendarActivity

class MonthClickListener(
    private val activity: MonthListActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // Month codes are 1-based month numbers, the same "month_code" key and range the month
            // fragments read from their arguments.
            0 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 5)

                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 6)

                activity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 7)

                activity.startActivity(intent)
            }

            3 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 8)

                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 9)

                activity.startActivity(intent)
            }

            5 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 10)

                activity.startActivity(intent)
            }

            6 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 11)

                activity.startActivity(intent)
            }

            7 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 12)

                activity.startActivity(intent)
            }

            // This is the only branch that finishes MonthListActivity, so pressing back from
            // MainActivity does not return to the month list.
            8 -> {
                val intent = Intent(
                    activity,
                    MainActivity::class.java,
                )

                activity.startActivity(intent)

                activity.finish()
            }

            // Types 9 to 11 wrap around to January through March.
            9 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 1)

                activity.startActivity(intent)
            }

            10 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 2)

                activity.startActivity(intent)
            }

            11 -> {
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 3)

                activity.startActivity(intent)
            }

            else -> {
                // Catch-all for type 12 and any other unmatched value, including negatives: all of
                // them open month 4.
                val intent = Intent(
                    activity,
                    MonthsCalendarActivity::class.java,
                )

                intent.putExtra("month_code", 4)

                activity.startActivity(intent)
            }
        }
    }
}
