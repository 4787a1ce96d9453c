/*
 * Robolectric tests for the gods screens. List cards send a gcode from 1 to 10, the details screen
 * picks an image for it, and the details buttons turn looping MediaPlayers and animations on and
 * off. The choreographer is paused so animations move only as frames() advances the clock, and
 * each raw sound is registered with ShadowMediaPlayer before every test. Players are checked by
 * reference: released() reads the state of an instance captured earlier, while on() reads whatever
 * player a field holds now, so the tests can tell a released player from the one that replaced it.
 */
package com.drateria.hindicalendar

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import com.drateria.hindicalendar.gods.GodsDetailsActivity
import com.drateria.hindicalendar.gods.GodsListActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

/** Issue 10: the gods list, a god's image, and the aarti, bell, flower and ghanti buttons. */
@RunWith(RobolectricTestRunner::class)
class GodsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun frames() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // one frame per step
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * Builds an activity from an intent and drains the looper so its startup work has run.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    private fun god(code: Int): ActivityController<GodsDetailsActivity> {
        ShadowChoreographer.setPaused(true) // the animations then move only as frames() moves the clock
        return Robolectric.buildActivity(GodsDetailsActivity::class.java,
            Intent(app, GodsDetailsActivity::class.java).putExtra("gcode", code)).setup().also { idle() }
    }
    /**
     * Robolectric records the resource id a drawable was created from, and that id identifies the
     * god's image.
     */
    private fun image(a: GodsDetailsActivity) = shadowOf(a.godsImageView.drawable).createdFromResId
    private fun bells(a: GodsDetailsActivity) = listOf(a.templeBells1, a.templeBells2, a.templeBells3)
    /**
     * A playing player must come from the expected raw resource and must loop.
     */
    private fun on(p: MediaPlayer, raw: Int) { assertEquals(raw, shadowOf(p).sourceResId); assertTrue(p.isPlaying && p.isLooping) }
    /**
     * END is the state a player reaches after release().
     */
    private fun released(p: MediaPlayer) = assertEquals(State.END, shadowOf(p).state)

    @Before fun registerSounds() {
        for (raw in listOf(R.raw.natural, R.raw.fan, R.raw.bell, R.raw.mantra))
            // ShadowMediaPlayer needs media info for each data source it loads, keyed here by the
            // android.resource URI of each raw id. MediaInfo(1000, 0) gives a one-second clip with
            // no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$raw"), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    @Test fun listToGodWithImage() {
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        click(main, R.id.aratiBtn)
        val list = open(GodsListActivity::class.java, shadowOf(main).nextStartedActivity)
        click(list, R.id.ganeshBtn)
        assertEquals(R.drawable.img_39, image(open(GodsDetailsActivity::class.java, shadowOf(list).nextStartedActivity)))
    }

    @Test fun tenCardsOpenTheirGodAndBackGoesHome() {
        val list = open(GodsListActivity::class.java, Intent(app, GodsListActivity::class.java))
        listOf(R.id.ambikaMaaBtn to R.drawable.raj_15, R.id.durgaMaaBtn to R.drawable.img_34, R.id.ganeshBtn to R.drawable.img_39,
            R.id.krishnaBtn to R.drawable.img_53, R.id.laxmiBtn to R.drawable.img_56, R.id.shivBtn to R.drawable.img_91,
            R.id.balajiBtn to R.drawable.img_10, R.id.kaliBtn to R.drawable.img_49, R.id.ramBtn to R.drawable.img_87,
            R.id.saraswatiBtn to R.drawable.img_90
        ).forEachIndexed { i, (card, drawable) ->
            click(list, card)
            val sent = shadowOf(list).nextStartedActivity
            // Cards map to gcode in list order, so the card at index i sends i + 1.
            assertEquals(i + 1, sent.getIntExtra("gcode", 0))
            assertEquals(drawable, image(open(GodsDetailsActivity::class.java, sent)))
        }
        // The back button starts MainActivity and finishes the list.
        click(list, R.id.backBtn)
        assertEquals(MainActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertTrue(list.isFinishing)
    }

    @Test fun aartiStartsAndStopsTheWholeScene() {
        // Turning aarti on starts four players, shows the lottie view, runs the ValueAnimator kept
        // in each bell's tag and moves the thali and the ghanti. A second press releases every
        // player and puts every view back at zero.
        val a = god(4).get()
        click(a, R.id.aratiBtn); frames()
        val players = listOf(a.mediaPlayer1, a.mediaPlayer2, a.mediaPlayer3, a.mediaPlayer4)
        players.zip(listOf(R.raw.natural, R.raw.fan, R.raw.bell, R.raw.mantra)).forEach { (p, raw) -> on(p, raw) }
        assertEquals(View.VISIBLE, a.lottieView.visibility)
        bells(a).forEach { assertTrue((it.tag as ValueAnimator).isRunning); assertNotEquals(0f, it.rotation) }
        assertNotEquals(0f, a.pujaThali.translationX)
        assertNotEquals(0f, a.ghantiIcon.translationX)
        click(a, R.id.aratiBtn)
        players.forEach { released(it) }
        assertEquals(View.INVISIBLE, a.lottieView.visibility)
        bells(a).forEach { assertFalse((it.tag as ValueAnimator).isRunning); assertEquals(0f, it.rotation) }
        assertEquals(0f, a.pujaThali.translationX)
        assertEquals(0f, a.ghantiIcon.translationX)
    }

    @Test fun bellTogglesSwayAndBellSoundAndFlowerShowsLottie() {
        val a = god(6).get()
        // The bell button drives only the bell player and the sway, and the lottie view stays
        // hidden until the flower button is pressed.
        click(a, R.id.bellBtn); frames()
        val bell = a.mediaPlayer3
        on(bell, R.raw.bell)
        bells(a).forEach { assertNotEquals(0f, it.rotation) }
        click(a, R.id.bellBtn)
        released(bell)
        bells(a).forEach { assertEquals(0f, it.rotation) }
        assertEquals(View.INVISIBLE, a.lottieView.visibility)
        click(a, R.id.flowerBtn)
        assertEquals(View.VISIBLE, a.lottieView.visibility)
    }

    @Test fun pujaOnReleasesTheGhantiAndBellPlayers() {
        val a = god(3).get()
        // Ghanti and bell are both on before aarti starts.
        click(a, R.id.ghnatiBtn); click(a, R.id.bellBtn)
        val ghanti = a.mediaPlayer4
        val bell = a.mediaPlayer3
        click(a, R.id.aratiBtn)
        // Starting aarti releases those players, and the fields now hold new players for the
        // puja's mantra and bell.
        released(ghanti); released(bell)
        on(a.mediaPlayer4, R.raw.mantra); on(a.mediaPlayer3, R.raw.bell)
    }

    @Test fun ghantiAndBellDuringPujaReleaseThePujasPlayers() {
        val a = god(5).get()
        click(a, R.id.aratiBtn)
        val puja = listOf(a.mediaPlayer3, a.mediaPlayer4)
        // Pressing ghanti and bell during aarti releases aarti's own players and starts new ones.
        click(a, R.id.ghnatiBtn); click(a, R.id.bellBtn)
        puja.forEach { released(it) }
        on(a.mediaPlayer4, R.raw.mantra); on(a.mediaPlayer3, R.raw.bell)
    }

    @Test fun ghantiTogglesMotionAndMantraAndOnStopReleases() {
        val controller = god(9)
        val a = controller.get()
        click(a, R.id.ghnatiBtn); frames()
        val first = a.mediaPlayer4
        on(first, R.raw.mantra)
        assertNotEquals(0f, a.ghantiIcon.translationX)
        click(a, R.id.ghnatiBtn)
        released(first)
        assertEquals(0f, a.ghantiIcon.translationX)
        // The third click starts a new ghanti player, which pause and stop must release.
        click(a, R.id.ghnatiBtn)
        controller.pause().stop()
        released(a.mediaPlayer4)
    }
}
