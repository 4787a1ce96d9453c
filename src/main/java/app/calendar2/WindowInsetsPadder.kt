/*
 * Pads a view by the system bar insets and, separately, forwards a result to a callback chosen by
 * type. In onApplyWindowInsets every branch does the same thing, so the padding does not depend on
 * type. In b, types 7, 8 and 9 pass result to c, a and g, type 10 calls d(), and any other type
 * calls f().
 */
package app.calendar2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import r0.p_2
import r0.q_2
import r0.r_2

class WindowInsetsPadder(private val type: Int) : OnApplyWindowInsetsListener, k1.h_2, q_2 {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                // systemBars covers the status and navigation bars; for example, a 24px status bar
                // and a 48px bottom navigation bar give padding 0, 24, 0, 48, replacing any
                // padding set in the layout.
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }

            1 -> {
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }

            2 -> {
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }

            3 -> {
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }

            4 -> {
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }

            else -> {
                val typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    typeMask.left,
                    typeMask.top,
                    typeMask.right,
                    typeMask.bottom,
                )
            }
        }

        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }

    override fun a(e: Exception) {
    }

    /**
     * result reaches the callback only for types 7, 8 and 9; the other branches call methods that
     * take no argument.
     */
    override fun b(callback: p_2, result: r_2) {
        when (type) {
            7 -> {
                callback.c(result)
            }

            8 -> {
                callback.a(result)
            }

            9 -> {
                callback.g(result)
            }

            10 -> {
                callback.d()
            }

            else -> {
                callback.f()
            }
        }
    }
}
