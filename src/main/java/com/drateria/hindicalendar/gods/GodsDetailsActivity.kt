/*
 * Shows one deity image picked by the "gcode" extra and builds the animations for a worship
 * screen: a puja thali and a bell icon each moved around a circle through translation keyframes,
 * plus a hidden, endlessly repeating Lottie explosion. onCreate builds the animators but starts
 * none of them; it hands them, with the activity, to the click listeners on the arati and ghanti
 * buttons. The companion's toggleSway starts or stops a swing on any ImageView and keeps the
 * running animator in the view's tag so that a later call can cancel it. onStop releases whichever
 * of the four media players have been assigned.
 */
package com.drateria.hindicalendar.gods

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.enableEdgeToEdge

import app.click.GhantiClickListener
import app.click.PujaToggleListener
import app.click.TempleClickListener

import app.listeners.SwayUpdateListener
import app.listeners.SwitchDispatcher

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import com.drateria.hindicalendar.R

import androidx.appcompat.app.AppCompatActivity

import androidx.core.view.ViewCompat

class GodsDetailsActivity : AppCompatActivity() {

    lateinit var templeBells1            :ImageView           ;lateinit var templeBells2          :ImageView
    lateinit var templeBells3            :ImageView           ;lateinit var pujaThali             :ImageView
    lateinit var godsImageView           :ImageView           ;lateinit var ghantiIcon            :ImageView
    lateinit var mediaPlayer1            :MediaPlayer         ;lateinit var mediaPlayer2          :MediaPlayer
    lateinit var mediaPlayer3            :MediaPlayer         ;lateinit var mediaPlayer4          :MediaPlayer
    lateinit var lottieView              :LottieAnimationView ;lateinit var aratiBtn              :RelativeLayout
    lateinit var bellBtn                 :RelativeLayout      ;lateinit var flowerBtn             :RelativeLayout
    lateinit var ghnatiBtn               :RelativeLayout      ;var isFirstSoundPlaying        =false
    var isSecondSoundPlaying             =false               ;var isThirdSoundPlaying            =false
    /**
     * Starts at 1 and is replaced by the "gcode" extra in onCreate, so a missing extra and a
     * missing key both end up as 1.
     */
    var godCode                          =1

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState) ; enableEdgeToEdge(); setContentView(R.layout.god_activity_fourth); ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.godsParentRelayout), SwitchDispatcher(10))
        intent.extras?.also {
            godCode=it.getInt("gcode",1)
        }
        templeBells1=findViewById(R.id.decorImageOne)
        templeBells2=findViewById(R.id.decorImageTwo)
        templeBells3=findViewById(R.id.decorImageThree)
        pujaThali=findViewById(R.id.pujaThali)
        godsImageView=findViewById(R.id.godsImageView)
        lottieView= findViewById(R.id.explosionLottieView)
        aratiBtn=findViewById(R.id.aratiBtn)
        bellBtn=findViewById(R.id.bellBtn)
        flowerBtn=findViewById(R.id.flowerBtn)
        ghnatiBtn=findViewById(R.id.ghnatiBtn)
        ghantiIcon=findViewById(R.id.ghantiIcon)

        // Only codes 1 to 10 set an image; any other code leaves whatever image the layout gives
        // godsImageView.
        when (godCode) {
            1  -> godsImageView.setImageResource(R.drawable.raj_15)
            2  -> godsImageView.setImageResource(R.drawable.img_34)
            3  -> godsImageView.setImageResource(R.drawable.img_39)
            4  -> godsImageView.setImageResource(R.drawable.img_53)
            5  -> godsImageView.setImageResource(R.drawable.img_56)
            6  -> godsImageView.setImageResource(R.drawable.img_91)
            7  -> godsImageView.setImageResource(R.drawable.img_10)
            8  -> godsImageView.setImageResource(R.drawable.img_49)
            9  -> godsImageView.setImageResource(R.drawable.img_87)
            10 -> godsImageView.setImageResource(R.drawable.img_90)

        }



        // Define the path for the puja thali to rotate within a circle
        val thaliCircularPath=Path().apply {
            // The circle is centred on the thali's own half width and half height with a radius of
            // 100 px. The sampled points are used directly as translationX/Y values, so the view
            // is shifted by the centre plus the radius, not by the radius alone.
            addCircle(pujaThali.width/2f,pujaThali.height/2f,100f,Path.Direction.CW)
        }

        // 1. Get the total length of the rotation path
        val pathMeasure=PathMeasure(thaliCircularPath,false)
        val pathLength=pathMeasure.length

        // 2. Calculate the x and y positions and tangents at different points along the path
        val thaliAnimationPathPoints=mutableListOf<FloatArray>()
        var distanceAlongPath=0f
        val pos=FloatArray(2)
        val tan=FloatArray(2)

        // Each step is 1% of the length. For the 100 px radius the length is about 628.3 and a
        // step about 6.28, which gives roughly 100 samples. clone() is needed because getPosTan
        // reuses pos, and without it every list entry would be the same array holding the last
        // point.
        while (distanceAlongPath<=pathLength) {
            pathMeasure.getPosTan(distanceAlongPath,pos,tan)
            thaliAnimationPathPoints.add(pos.clone()) // Store x, y position
            distanceAlongPath+=pathLength*0.01f // Adjust the step size as needed for smoothness
        }
        // 3. Create keyframes for x and y translation
        val thaliAnimationTranslateXKeyframes= thaliAnimationPathPoints.mapIndexed { index,floats ->
            Keyframe.ofFloat(index.toFloat()/ thaliAnimationPathPoints.size,floats[0])
        }.toTypedArray()

        val thaliAnimationTranslateYKeyframes= thaliAnimationPathPoints.mapIndexed { index,floats ->
            Keyframe.ofFloat(index.toFloat()/ thaliAnimationPathPoints.size,floats[1])
        }.toTypedArray()

        // The property names are resolved to the View's setTranslationX and setTranslationY
        // setters when the animator runs, so a misspelled name would move nothing.
        val xThaliAnimationTranslation=PropertyValuesHolder.ofKeyframe("translationX",*thaliAnimationTranslateXKeyframes)
        val yThaliAnimationTranslation=PropertyValuesHolder.ofKeyframe("translationY",*thaliAnimationTranslateYKeyframes)

        // The thali animator gets no duration, repeat or interpolator here. It is only handed to
        // PujaToggleListener below.
        val thaliAnimator=ObjectAnimator.ofPropertyValuesHolder(pujaThali,
            xThaliAnimationTranslation,
            yThaliAnimationTranslation)

        //***************************Lottie Explosion Animation Configuration*************************************//
        lottieView.apply {
            // The view is loaded, set to loop forever and hidden, but it is never played in this
            // class.
            setAnimation(R.raw.explosion_wave)
            repeatCount=LottieDrawable.INFINITE
            visibility=View.INVISIBLE
        }
        //*********************************** Configuring Continuous Rotation Of Bell *****************************************//
            val bellCircularPath=Path().apply {
                // The bell follows the same sampling as the thali, on a 130 px circle: the length
                // is about 816.8 and each 1% step about 8.17.
                addCircle(ghantiIcon.width/2f,ghantiIcon.height/2f,130f,Path.Direction.CW)
            }

            val measure=PathMeasure(bellCircularPath,false)
            val length=measure.length
            val bellAnimationPathPoints=mutableListOf<FloatArray>()
            var distance=0f
            val pos1=FloatArray(2)
            val tan1=FloatArray(2)

            while (distance<=length) {
                measure.getPosTan(distance,pos1,tan1)
                bellAnimationPathPoints.add(pos1.clone()) // Store x, y position
                distance+=length*0.01f // Adjust the step size as needed for smoothness
            }

            // 3. Create keyframes for x and y translation
            val bellAnimationTranslateXKeyFrames= bellAnimationPathPoints.mapIndexed { index,floats ->
                Keyframe.ofFloat(index.toFloat()/ bellAnimationPathPoints.size,floats[0])
            }.toTypedArray()

            val bellAnimationTranslateYKeyFrames= bellAnimationPathPoints.mapIndexed { index,floats ->
                Keyframe.ofFloat(index.toFloat()/ bellAnimationPathPoints.size,floats[1])
            }.toTypedArray()

            val bellAnimationXTranslation=PropertyValuesHolder.ofKeyframe("translationX",*bellAnimationTranslateXKeyFrames)
            val bellAnimationYTranslation=PropertyValuesHolder.ofKeyframe("translationY",*bellAnimationTranslateYKeyFrames)

            val bellAnimator=ObjectAnimator.ofPropertyValuesHolder(ghantiIcon,bellAnimationXTranslation,bellAnimationYTranslation)

            // Each lap takes 2000 ms. RESTART with a LinearInterpolator moves the bell at a
            // constant speed and jumps it back to the first keyframe at the start of every lap.
            bellAnimator.duration=2000 // Duration in milliseconds
            bellAnimator.repeatCount=ValueAnimator.INFINITE
            bellAnimator.repeatMode=ValueAnimator.RESTART
            bellAnimator.interpolator=LinearInterpolator()


        //*************************************** OnClickListener ****************************************//
        aratiBtn.setOnClickListener(PujaToggleListener(this,thaliAnimator,bellAnimator))
        bellBtn.setOnClickListener(TempleClickListener(this,0))
        flowerBtn.setOnClickListener(TempleClickListener(this,1))
        ghnatiBtn.setOnClickListener(GhantiClickListener(this,0,bellAnimator))

    }

    /**
     * isInitialized guards each release, because reading a lateinit player that was never assigned
     * would throw UninitializedPropertyAccessException.
     */
    override fun onStop() {
        super.onStop()
        if (::mediaPlayer1.isInitialized) mediaPlayer1.release()
        if (::mediaPlayer2.isInitialized) mediaPlayer2.release()
        if (::mediaPlayer3.isInitialized) mediaPlayer3.release()
        if (::mediaPlayer4.isInitialized) mediaPlayer4.release()
    }

    companion object {
        /**
         * The pivot is set to the top centre before the animator starts, so any rotation turns the
         * view about its top edge. A true argument starts a new animator; a false one cancels the
         * one stored in the tag.
         */
        fun toggleSway(view: ImageView, shouldSway: Boolean) {
            val pivotX = view.width / 2f
            val pivotY = 0f
            view.pivotX = pivotX
            view.pivotY = pivotY
            if (shouldSway) {

                // The values run from -8 to 8 over 1500 ms and then back in REVERSE, so one full
                // swing cycle takes 3000 ms. AccelerateDecelerateInterpolator slows the motion at
                // each end.
                val animator = ValueAnimator.ofFloat(-8f, 8f).apply {
                    duration = 1500L
                    startDelay = 0L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()

                    // SwayUpdateListener receives each animated value together with the view.
                    addUpdateListener(SwayUpdateListener(2,view))
                }
                animator.start()

                // The tag keeps the animator so that the stop branch can reach it without a field
                // of its own.
                view.tag = animator
            }
            else {
                (view.tag as? ValueAnimator)?.cancel()
                view.rotation = 0f
            }
        }
        private const val DEFAULT_GOD_CODE=0
    }
}
