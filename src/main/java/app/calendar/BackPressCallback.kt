/*
 * Takes over back presses while enabled and, instead of leaving, shows a new dialog on each press
 * whose two buttons hand the same fragment to DialogClickListener with codes 0 and 1.
 */
package app.calendar

import android.app.AlertDialog
import androidx.activity.OnBackPressedCallback

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fragment constructor sets kind 0 and active true. A back press asks whether to exit or to
 * rate the app.
 */
class BackPressCallback(var active: Boolean) : OnBackPressedCallback(active) {
    val listeners = CopyOnWriteArrayList<Any?>()

    var kind = 0
    var source: Any? = null

    constructor(fragment: CalendarDayFragment) : this(true) {
        kind = 0
        source = fragment
    }

    override fun handleOnBackPressed() {
        // Only the fragment constructor sets source, so a callback built with the primary
        // constructor keeps it null and this cast throws.
        val fragment = source as CalendarDayFragment
        AlertDialog.Builder(fragment.requireContext())
            .setMessage("Do you want to exit the app?")
            .setPositiveButton("Exit", DialogClickListener(fragment, 0))
            .setNegativeButton("Rate us", DialogClickListener(fragment, 1))
            .show()
    }
}
