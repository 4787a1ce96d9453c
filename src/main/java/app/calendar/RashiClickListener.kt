/*
 * Turns a tap on a rashi image into a launch of RashiTopicActivity, passing the sign's name as the
 * string extra "rashiname". ValraRioFragment creates one listener per image with a fixed index,
 * and onClick maps that index to a name through a when expression. Every branch differs only in
 * that name.
 */
package app.calendar

import android.content.Intent
import android.view.View
import com.drateria.hindicalendar.rashi.RashiTopicActivity

/**
 * Holds the fragment so that each click can use its context and start the activity from it.
 * requireContext throws IllegalStateException if a click arrives while the fragment is detached.
 */
class RashiClickListener(
    val fragment: ValraRioFragment,
    val rashiIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices are not in layout order. 1 to 4 are makar, kumbh, dhanu and meen, and 5 to 10
        // run from vrushabh to tula. ValraRioFragment depends on this mapping.
        when (rashiIndex) {
            // Index 0 is mesh, the first image bound in ValraRioFragment.
            0 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "mesh")
                fragment.startActivity(intent)
            }

            // Only this string changes from branch to branch, and it is the whole payload the
            // activity receives.
            1 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "makar")
                fragment.startActivity(intent)
            }

            2 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "kumbh")
                fragment.startActivity(intent)
            }

            3 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "dhanu")
                fragment.startActivity(intent)
            }

            4 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "meen")
                fragment.startActivity(intent)
            }

            5 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "vrushabh")
                fragment.startActivity(intent)
            }

            6 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "mithun")
                fragment.startActivity(intent)
            }

            7 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "kark")
                fragment.startActivity(intent)
            }

            8-> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "singh")
                fragment.startActivity(intent)
            }

            9 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "kanya")
                fragment.startActivity(intent)
            }

            10 -> {
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "tula")
                fragment.startActivity(intent)
            }

            else -> {
                // This branch covers index 11, which ValraRioFragment gives to vrushik. It also
                // catches any other value, negative or above 11, so an unexpected index still
                // opens the vrushik topic rather than failing.
                val intent = Intent(fragment.requireContext(), RashiTopicActivity::class.java)
                intent.putExtra("rashiname", "vrushik")
                fragment.startActivity(intent)
            }
        }
    }
}
