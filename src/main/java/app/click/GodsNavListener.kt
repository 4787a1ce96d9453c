/*
 * Maps a kind index to an action on the gods list screen. Kind 3 starts MainActivity and finishes
 * the list, and every other kind calls openGodDetails with a number. The index and the number
 * differ; for example, kind 0 gives 8 and kind 4 gives 1. Any kind above 9, or below 0, gives 7.
 */
package app.click

import android.content.Intent
import android.view.View
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.gods.GodsListActivity

class GodsNavListener(val activity: GodsListActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
                when (kind) {
                    0 -> openGodDetails(8)
                    1 -> openGodDetails(9)
                    2 -> openGodDetails(10)
                    // finish() is called right after startActivity, so the list screen leaves the
                    // back stack rather than staying under the main screen.
                    3 -> { startActivity(Intent(this, MainActivity::class.java))
                            finish() }
                    4 -> openGodDetails(1)
                    5 -> openGodDetails(2)
                    6 -> openGodDetails(3)
                    7 -> openGodDetails(4)
                    8 -> openGodDetails(5)
                    9 -> openGodDetails(6)
                    else -> openGodDetails(7)
                }
        }
    }
}
