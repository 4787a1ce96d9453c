/*
 * Handles a click in one of two ways, chosen by kind. With kind 0 it treats activity as the gods
 * details screen and animator as an ObjectAnimator, and toggles that animation and a looping
 * mantra sound, using the screen's isThirdSoundPlaying flag as the on/off state. With any other
 * kind it treats them as a calendar adapter and a day, and passes the day to the adapter's
 * clickListener. mediaPlayer4 is a field on the screen that the puja toggle also assigns.
 */
package app.click

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.view.View
import app.calendar2.CalendarAdapter
import app.calendar2.CalendarDay
import com.drateria.hindicalendar.R
import com.drateria.hindicalendar.gods.GodsDetailsActivity

/**
 * Both activity and animator are typed Any, and their real types depend on kind; a mismatched pair
 * fails only at click time, with a ClassCastException from the casts below.
 */
class GhantiClickListener(val activity: Any , val kind: Int, val animator: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val detailsActivity = activity as GodsDetailsActivity
                val ghantiAnimator = animator as ObjectAnimator
                with(detailsActivity) {
                    if (!isThirdSoundPlaying){
                        ghantiAnimator.start()
                        isThirdSoundPlaying = true
                        // mediaPlayer4 is shared with the puja toggle; release the puja's mantra.
                        if (isFirstSoundPlaying) mediaPlayer4.release()
                        mediaPlayer4 = MediaPlayer.create(detailsActivity, R.raw.mantra)
                        mediaPlayer4.isLooping = true
                        mediaPlayer4.start()
                    } else {
                        ghantiAnimator.cancel()
                        // Cancel leaves the icon at its last animated offset, so zeroing the
                        // translations puts it back in its layout position.
                        ghantiIcon.translationX = 0f
                        ghantiIcon.translationY = 0f
                        // stop throws IllegalStateException on a player that has already been
                        // released, for example by the puja toggle's stop path. Catching it lets
                        // the flag below still turn off.
                        try {
                            mediaPlayer4.stop()
                            mediaPlayer4.release()
                        } catch (e: IllegalStateException){
                            e.printStackTrace()
                        }
                        // The flag is cleared after the try, so a caught exception still leaves
                        // the toggle off for the next click.
                        isThirdSoundPlaying = false
                    }
                }
            }
            else -> {
                // Hands the clicked day to the adapter's click callback
                (activity as CalendarAdapter).clickListener(animator as CalendarDay)
            }
        }
    }
}
