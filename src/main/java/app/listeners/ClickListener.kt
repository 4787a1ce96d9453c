/*
 * Dispatches each click to an action chosen by kind and casts target to the type that action
 * needs. Several kinds start another activity and then finish the current one. The others dismiss
 * a dialog, open or close the navigation drawer, flip whether a text field masks its input, clear
 * a field, or call a method on target. Only this when pairs each kind with a type, so a target of
 * any other type fails at the cast with a ClassCastException.
 */
package app.listeners

import A2.o

import android.app.AlertDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.datepicker.m_2
import textfield.ClearTextEndIcon
import textfield.PasswordToggleEndIcon
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity
import com.drateria.hindicalendar.months.MonthListActivity
import com.drateria.hindicalendar.months.MonthsCalendarActivity
import com.drateria.hindicalendar.muhurat.MuhuratDetailsActivity
import com.drateria.hindicalendar.muhurat.MuhuratListActivity
import com.drateria.hindicalendar.rashi.RashiDetailsActivity
import com.drateria.hindicalendar.rashi.RashiTopicActivity

/**
 * Click listener whose behaviour is selected by [kind]; [target] is the object
 * the click acts on.
 */
class ClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * kind is read on every click, so one class serves every listed case; view is never used, so a
     * null view is accepted.
     */
    override fun onClick(view: View?) {
        when (kind) {
            7 -> (target as AlertDialog).dismiss()
            3 -> {
                val activity = target as MainActivity
                val drawerLayout = activity.drawerLayout
                // Toggles the drawer on the start edge: an open drawer is closed with animation,
                // and a closed one is opened.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.drawerLayout.closeDrawer(
                        GravityCompat.START,
                        true,
                    )
                } else {
                    activity.drawerLayout.openDrawer(
                        GravityCompat.START,
                    )
                }
            }

            8 -> {
                val activity = target as MonthsCalendarActivity
                activity.startActivity(Intent(activity, MonthListActivity::class.java))
                activity.finish()
            }

            2 -> {
                val listener = target as PasswordToggleEndIcon
                val editText = listener.editText
                if (editText != null) {
                    // The caret end is saved so it can be put back after the transformation method
                    // is swapped; a negative value means there is no selection, and then nothing
                    // is restored.
                    val selectionEndPrevious = editText.selectionEnd
                    val currentEditText = listener.editText
                    val transformationMethod =
                        if (currentEditText != null) {
                            currentEditText.transformationMethod
                        } else {
                            null
                        }
                    // A masked field is unmasked by removing its transformation method, and any
                    // other method, including none, is replaced by the shared password-masking
                    // instance, so clicks alternate: masked, plain, masked.
                    if (transformationMethod is PasswordTransformationMethod) {
                        listener.editText.transformationMethod = null
                    } else {
                        listener.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEndPrevious >= 0) {
                        listener.editText.setSelection(selectionEndPrevious)
                    }
                    // Runs after the swap so the icon state reflects the new masking.
                    listener.refreshIconState()
                }
            }

            // refreshIconState runs whenever the field exists, even when its text is null and
            // nothing is cleared.
            0 -> {
                val listener = target as ClearTextEndIcon
                val editText =
                    listener.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    listener.refreshIconState()
                }
            }

            6 -> {
                (target as m_2).k()
            }

            9 -> {
                val activity = target as MuhuratDetailsActivity
                activity.startActivity(Intent(activity, MuhuratListActivity::class.java))
                activity.finish()
            }

            5 -> {
                val activity = target as MonthlyRashiDetailsActivity
                activity.startActivity(Intent(activity, MonthlyValraRioActivity::class.java))
                activity.finish()
            }

            1 -> {
                val listener = target as o
                listener.u()
            }

            10 -> {
                val activity = target as RashiDetailsActivity
                activity.startActivity(Intent(activity, RashiTopicActivity::class.java))
                activity.finish()
            }

            4 -> {
                val activity = target as DailyRashiDetailsActivity
                activity.startActivity(Intent(activity, DailyRashiActivity::class.java))
                activity.finish()
            }

            else -> {
                // Any kind not handled above, such as 11 or a negative value, lands here; unlike
                // the other navigation cases it does not call finish(), so the current activity
                // stays beneath the new one.
                val activity = target as RashiTopicActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
        }
    }
}
