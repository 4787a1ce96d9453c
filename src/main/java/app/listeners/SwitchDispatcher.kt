package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.drateria.hindicalendar.CurrentDayDetailsActivity
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity
import com.drateria.hindicalendar.gods.GodsDetailsActivity
import com.drateria.hindicalendar.gods.GodsListActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity

/**
 * Pads a screen's root view by its system bar insets; [kind] names the screen, and every kind
 * pads the same way.
 */
class SwitchDispatcher(val kind: Int) : OnApplyWindowInsetsListener {

    // Every case pads the view by the system bar insets (type mask 7).
    override fun onApplyWindowInsets(view: View, inset: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        // Kinds 8, 9, 4, 12, 10, 11 and 5 differ only in the constant they read; any other kind
        // takes the else branch.
        8 -> {
            val index = DailyRashiActivity.DEFAULT_INDEX
            val paddings = inset.getInsets(7)
            // setPadding replaces the view's existing padding, so padding set in the layout is
            // lost.
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            // The inset passed in is returned as it came, not a changed copy.
            inset
        }

        9 -> {
            val index = DailyRashiDetailsActivity.DEFAULT_INDEX
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        4 -> {
            val index = CurrentDayDetailsActivity.DEFAULT_INDEX
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        12 -> {
            val index = MonthlyRashiDetailsActivity.ZERO_VALUE
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        10 -> {
            val index = GodsDetailsActivity.DEFAULT_GOD_CODE
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        11 -> {
            val index = GodsListActivity.DEFAULT_GOD_CODE
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        5 -> {
            val index = MainActivity.DEFAULT_INDEX
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        else -> {
            val index = MonthlyValraRioActivity.ZERO_VALUE
            val paddings = inset.getInsets(7)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }
    }
}
