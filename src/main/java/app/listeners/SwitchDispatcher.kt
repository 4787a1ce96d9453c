/*
 * Applies the system bar insets as padding on the view it is attached to and returns the same
 * insets object. The view's own padding is replaced on every inset pass, and nothing is marked as
 * consumed.
 */
package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a screen's root view by its system bar insets; [kind] names the screen, and every kind
 * pads the same way.
 */
class SwitchDispatcher(val kind: Int) : OnApplyWindowInsetsListener {

    // Every case pads the view by the system bar insets.
    override fun onApplyWindowInsets(view: View, inset: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        // With a 24-pixel status bar at the top and a 48-pixel navigation bar at the bottom, the
        // view gets padding left 0, top 24, right 0, bottom 48, and any padding set in the layout
        // is overwritten.
        8 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        9 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        4 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        12 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        10 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        11 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        5 -> {
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }

        else -> {
            // Kinds other than 4, 5, 8, 9, 10, 11 and 12, unknown values included, arrive here and
            // pad the same way, so kind never changes the result.
            val paddings = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
            inset
        }
    }
}
