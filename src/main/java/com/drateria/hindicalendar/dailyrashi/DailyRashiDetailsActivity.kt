/*
 * Shows today's horoscope for one sign. onCreate turns the "rashiname" Int extra into a field key
 * such as "mesh", writes today's date, and then makes one asynchronous Firestore read of a fixed
 * document in the "dailyrashi" collection. That document's field for the sign is expected to be a
 * map holding a "daily_horoscope" string, which fills the text view when the read succeeds. Until
 * the callback runs, the text view keeps its layout content while the fade animation plays.
 */
package com.drateria.hindicalendar.dailyrashi

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.firestore.FirebaseFirestore
import com.drateria.hindicalendar.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyRashiDetailsActivity : AppCompatActivity() {

    lateinit var backBtn : ImageView
    lateinit var dailyRashiText : TextView
    lateinit var dateText : TextView

    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Defaults to 1, so a launch with no extras loads the "mesh" data.
     */
    private var rashiIndex : Int = 1
    /**
     * This value is used only when rashiIndex is outside 1 to 12; for example, an extra of 0 or 13
     * matches no branch and loads "dhanu".
     */
    var rashiName : String = "dhanu"
    /**
     * Fixed id of the single document that holds every sign's data as top-level fields.
     */
    private val documentId = "HwGtjPKziuNxqbOwQO66"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_daily_rashi_details)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        //findViews
        backBtn = findViewById(R.id.back_btn)
        dailyRashiText = findViewById(R.id.daily_horoscope_box)
        dateText = findViewById(R.id.date_box)

        val rashiIndexBundle = intent.extras
        if (rashiIndexBundle != null ) {
            // getInt also returns the default 1 when the key exists but holds a non-Int value.
            rashiIndex = rashiIndexBundle.getInt("rashiname",1)
        }
        if (rashiIndex == 1) {
            rashiName  = "mesh"
        } else if (rashiIndex == 2) {
            rashiName  = "vrishabha"
        } else if(rashiIndex == 3) {
            rashiName  = "mithun"
        } else if (rashiIndex == 4) {
            rashiName  = "kark"
        } else if(rashiIndex == 5){
            rashiName  = "simha"
        }
        else if (rashiIndex == 6){
            rashiName  = "kanya"
        } else if (rashiIndex == 7){
            rashiName  = "tula"
        } else if (rashiIndex == 8) {
            rashiName  = "vrishchika"
        } else if(rashiIndex == 9) {
            rashiName  = "makara"
        } else if (rashiIndex == 10) {
            rashiName  = "kumbha"
        } else if (rashiIndex == 11) {
            rashiName  = "dhanu"
        } else if (rashiIndex == 12) {
            rashiName  = "meena"
        }

        backBtn.setOnClickListener {
            finish()
        }
        // Load the animation
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.text_flag)
        // Start the animation on the TextView
        dailyRashiText.startAnimation(fadeInAnimation)

        val currentdate = Date()
        // Locale.ENGLISH keeps English month names whatever the device language is.
        val dateformat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        // The date comes from the device clock and default time zone, not from the document, so
        // the two can disagree.
        val checkdate = dateformat.format(currentdate)
        dateText.text = "Date: "+ checkdate


        firestore.collection("dailyrashi")
            .document(documentId)
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // Document exists, try to get the rashi object
                    val rashiMap = document.get(rashiName) as? Map<*, *>
                    // The as? casts give null instead of throwing, so a missing field and a field
                    // of the wrong type both end in the "no hororcope data" text.
                    if (rashiMap != null) {
                        // Found the rashi data, now get the 'daily_horoscope' field
                        val horoscope = rashiMap["daily_horoscope"] as? String
                        // If the map lacks a string "daily_horoscope", horoscope is null and the
                        // view shows empty text. If the document itself does not exist, the view
                        // is left unchanged.
                        dailyRashiText.text = horoscope

                    } else {
                        // The field for the selected rashi does not exist
                        dailyRashiText.text = "no hororcope data"

                    }

                }

            }
            .addOnFailureListener { exception ->
                dailyRashiText.text = "loading horoscope failed"
            }
    }



}
