/*
 * Opens the details screen for a tapped entry on DailyRashiActivity, or returns to MainActivity.
 * Each listener is bound to one fixed index at construction, and onClick turns that index into an
 * integer extra under the key "rashiname" on an intent for DailyRashiDetailsActivity. Nothing is
 * read from the clicked view, so the index alone decides the target. Index 8 is the only case that
 * leaves the flow by finishing the activity.
 */
package app.rashi.clicks

import android.content.Intent
import android.view.View
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity

/**
 * The activity both starts the new screen and, for index 8, is finished; it must still be alive
 * when the click arrives.
 */
class RashiClickListener(
    private val activity: DailyRashiActivity,
    private val rashiIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indices 0 to 7 send index + 5, giving 5 to 12, and indices 9 to 11 send index - 8,
        // giving 1 to 3. Any other value, including negatives and 12 or more, falls to the last
        // branch and sends 4.
        when (rashiIndex) {
            // Example: rashiIndex 0 starts DailyRashiDetailsActivity with rashiname 5.
            0 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    5
                )
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    6
                )
                activity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    7
                )
                activity.startActivity(intent)
            }

            3 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    8
                )
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    9
                )
                activity.startActivity(intent)
            }

            5 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    10
                )
                activity.startActivity(intent)
            }

            6 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    11
                )
                activity.startActivity(intent)
            }

            7 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    12
                )
                activity.startActivity(intent)
            }

            // Starts MainActivity and then finishes this activity, so pressing back does not
            // return to it.
            8 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }

            // rashiIndex 9 sends 1, which begins the second numeric run.
            9 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra("rashiname", 1)
                activity.startActivity(intent)
            }

            10 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    2
                )
                activity.startActivity(intent)
            }

            11 -> {
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    3
                )
                activity.startActivity(intent)
            }

            else -> {
                // Reached for 12 and every index outside 0 to 11, so an out-of-range index still
                // opens a details screen, with value 4.
                val intent = Intent(activity, DailyRashiDetailsActivity::class.java)
                intent.putExtra(
                    "rashiname",
                    4
                )
                activity.startActivity(intent)
            }
        }
    }
}
