/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 toggles the swaying of the three
 * temple bells together with a looping bell sound, using the screen's isSecondSoundPlaying flag as
 * the on/off state. Any other kind only shows and plays the Lottie view. The mediaPlayer3 field is
 * also assigned by the puja toggle, so this listener and the puja toggle can each replace the
 * other's player.
 */
package app.click

import android.media.MediaPlayer
import android.view.View
import com.drateria.hindicalendar.R
import com.drateria.hindicalendar.gods.GodsDetailsActivity

class TempleClickListener(
    val activity: GodsDetailsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> { // sound toggle
                with(activity) {
                    // This flag is the only state for this toggle, and each click flips it.
                    if (!isSecondSoundPlaying) {
                        GodsDetailsActivity.toggleSway(templeBells1, true)
                        GodsDetailsActivity.toggleSway(templeBells2, true)
                        GodsDetailsActivity.toggleSway(templeBells3, true)

                        // mediaPlayer3 is the same field the puja toggle assigns, so whichever
                        // click ran last owns it; the puja's bell player is released first.
                        if (isFirstSoundPlaying) mediaPlayer3.release()
                        mediaPlayer3 = MediaPlayer.create(activity, R.raw.bell)
                        mediaPlayer3.isLooping = true
                        mediaPlayer3.start()

                        isSecondSoundPlaying = true
                    } else {
                        // stop throws IllegalStateException if the player was already released,
                        // for example by the puja toggle's stop path. The catch lets the sway and
                        // the flag still reset.
                        try {
                            mediaPlayer3.stop()
                            mediaPlayer3.release()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }

                        GodsDetailsActivity.toggleSway(templeBells1, false)
                        GodsDetailsActivity.toggleSway(templeBells2, false)
                        GodsDetailsActivity.toggleSway(templeBells3, false)

                        isSecondSoundPlaying = false
                    }
                }
            }
            else -> { // op-lottie
                // This branch changes no sound flag and does nothing to hide the view again; only
                // the puja toggle's stop path cancels and hides the Lottie view.
                activity.lottieView.visibility = View.VISIBLE
                activity.lottieView.playAnimation()
            }
        }
    }
}
