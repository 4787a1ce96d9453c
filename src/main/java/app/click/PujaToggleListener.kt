/*
 * Starts or stops the whole puja scene in one click, with the screen's isFirstSoundPlaying flag as
 * the on/off state. Starting shows and plays the Lottie view, sets the three temple bells swaying,
 * runs the swing and thali animators, and opens four looping MediaPlayers. Stopping undoes each of
 * those steps and resets view offsets. Players 3 and 4 are fields that the bell and ghanti toggles
 * also assign, so the start path releases any player those toggles left running.
 */
package app.click

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.view.View
import android.view.animation.LinearInterpolator
import com.drateria.hindicalendar.R
import com.drateria.hindicalendar.gods.GodsDetailsActivity

/**
 * Both animators are supplied by the caller. swingAnimator has its timing set here on every start,
 * while thaliAnimator is started exactly as it was given.
 */
class PujaToggleListener(
    val activity: GodsDetailsActivity,
    val swingAnimator: ObjectAnimator,
    val thaliAnimator: ObjectAnimator
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            if (!isFirstSoundPlaying) {
                // Start animations and music
                lottieView.visibility = View.VISIBLE
                lottieView.playAnimation()

                GodsDetailsActivity.toggleSway(templeBells1, true)
                GodsDetailsActivity.toggleSway(templeBells2, true)
                GodsDetailsActivity.toggleSway(templeBells3, true)

                // With a 2000 ms duration, INFINITE repeats in RESTART mode and a linear
                // interpolator, the swing runs one even pass every two seconds until the stop
                // branch cancels it.
                swingAnimator.apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                    start()
                }

                thaliAnimator.start()

                // Start audio
                mediaPlayer1 = MediaPlayer.create(activity, R.raw.natural)
                mediaPlayer1.isLooping = true
                mediaPlayer1.start()

                mediaPlayer2 = MediaPlayer.create(activity, R.raw.fan)
                mediaPlayer2.isLooping = true
                mediaPlayer2.start()

                // The bell and ghanti toggles share these two fields; release what they left playing.
                if (isSecondSoundPlaying) mediaPlayer3.release()
                mediaPlayer3 = MediaPlayer.create(activity, R.raw.bell)
                mediaPlayer3.isLooping = true
                mediaPlayer3.start()

                if (isThirdSoundPlaying) mediaPlayer4.release()
                mediaPlayer4 = MediaPlayer.create(activity, R.raw.mantra)
                mediaPlayer4.isLooping = true
                mediaPlayer4.start()

                // The flag is set only after all four players have started, so the next click
                // takes the stop branch.
                isFirstSoundPlaying = true
            } else {
                // Stop everything and reset
                try {
                    // Every stop call comes before any release. If any stop throws, the catch
                    // below releases all four players instead.
                    mediaPlayer1.stop()
                    mediaPlayer2.stop()
                    mediaPlayer3.stop()
                    mediaPlayer4.stop()

                    mediaPlayer1.release()
                    mediaPlayer2.release()
                    mediaPlayer3.release()
                    mediaPlayer4.release()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    // A player the bell or ghanti toggle already released throws on stop; release
                    // also stops playback, so the rest are freed here.
                    mediaPlayer1.release()
                    mediaPlayer2.release()
                    mediaPlayer3.release()
                    mediaPlayer4.release()
                }

                // cancel() halts the animators wherever they are. The translations are then zeroed
                // because cancelling leaves the views at their last animated offset.
                swingAnimator.cancel()
                pujaThali.translationX = 0f
                pujaThali.translationY = 0f

                thaliAnimator.cancel()
                ghantiIcon.translationX = 0f
                ghantiIcon.translationY = 0f

                lottieView.cancelAnimation()
                // Resetting progress to 0 makes the next playAnimation start from the first frame.
                // INVISIBLE hides the view but keeps its layout space.
                lottieView.progress = 0f
                lottieView.visibility = View.INVISIBLE

                GodsDetailsActivity.toggleSway(templeBells1, false)
                GodsDetailsActivity.toggleSway(templeBells2, false)
                GodsDetailsActivity.toggleSway(templeBells3, false)

                // The flag is cleared last, so the next click takes the start path again.
                isFirstSoundPlaying = false
            }
        }
    }
}
