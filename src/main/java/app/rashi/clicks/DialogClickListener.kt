/*
 * Handles a button press on a dialog shown by DailyRashiActivity, where the mode given at
 * construction picks between rebuilding and closing the activity.
 */
package app.rashi.clicks

import android.content.DialogInterface
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity

class DialogClickListener(
    private val activity: DailyRashiActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which argument is ignored, so every button of the dialog acts the same.
        when (mode) {
            0 -> {
                activity.recreate()
            }

            else -> {
                // default action: close activity
                activity.finish()
            }
        }
    }
}
