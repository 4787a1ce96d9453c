/*
 * Shows the almanac details stored for one date. onCreate binds the layout's text views, reads the
 * date from the current_date extra, opens the database and fills the views through loadDay. The
 * previous, next and back controls each get a DayClickListener that holds this activity and its
 * own index. loadDay is public but reads the db handle opened in onCreate, so any call to it must
 * come after onCreate.
 */
package com.drateria.hindicalendar

import daydetails.DayClickListener

import app.db.CalendarDatabaseHelper
import app.listeners.SwitchDispatcher

import androidx.core.view.ViewCompat

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge

import androidx.appcompat.app.AppCompatActivity

class CurrentDayDetailsActivity : AppCompatActivity() {
    /**
     * Filled from the current_date extra in onCreate; if the extras exist but lack that key, it
     * gets the literal text "null".
     */
    lateinit var currentDay: String
    lateinit var abhijitText: TextView
    lateinit var backBtn: ImageView
    lateinit var dateText: TextView
    /**
     * Opened once in onCreate and queried by each loadDay call.
     */
    lateinit var db: SQLiteDatabase
    lateinit var karanText: TextView
    lateinit var month_localText: TextView
    lateinit var moonriseText: TextView
    lateinit var moonsetText: TextView
    lateinit var moonsignText: TextView
    lateinit var nakshatraText: TextView
    lateinit var nextDayButton: Button
    lateinit var pakshText: TextView
    lateinit var prevDayButton: Button
    lateinit var sunriseText: TextView
    lateinit var sunsetText: TextView
    lateinit var sunsignText: TextView
    lateinit var tithiText: TextView
    lateinit var vikramText: TextView
    lateinit var weeknameText: TextView
    lateinit var yogText: TextView

    companion object {
        const val DEFAULT_INDEX = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        setContentView(2131427356)
        val mainView = findViewById<View>(2131231026)
        // enableEdgeToEdge above lets content draw behind the system bars, so window insets for
        // the root view are handed to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, SwitchDispatcher(4))
        // Every lookup must come before loadDay below, since loadDay writes into all of these
        // lateinit views.
        dateText = findViewById(2131230884)
        sunriseText = findViewById(2131231253)
        sunsetText = findViewById(2131231254)
        moonriseText = findViewById(2131231073)
        moonsetText = findViewById(2131231074)
        tithiText = findViewById(2131231295)
        nakshatraText = findViewById(2131231102)
        backBtn = findViewById(2131230822)
        prevDayButton = findViewById(2131231163)
        nextDayButton = findViewById(2131231116)
        vikramText = findViewById(2131231344)
        weeknameText = findViewById(2131231352)
        month_localText = findViewById(2131231065)
        pakshText = findViewById(2131231148)
        yogText = findViewById(2131231363)
        karanText = findViewById(2131231006)
        abhijitText = findViewById(2131230738)
        sunsignText = findViewById(2131231256)
        moonsignText = findViewById(2131231075)
        val extras = intent.extras
        if (extras != null) {
            currentDay = extras.getString("current_date", "null")
        }
        // The database has to be open before the first loadDay, which queries it straight away.
        db = CalendarDatabaseHelper(this).openDatabase2()
        loadDay(currentDay)
        // All three controls share one listener type with distinct indices: 0 for previous, 1 for
        // next and 2 for back. What each index does is decided inside DayClickListener.
        prevDayButton.setOnClickListener(DayClickListener(this, 0))
        nextDayButton.setOnClickListener(DayClickListener(this, 1))
        backBtn.setOnClickListener(DayClickListener(this, 2))
    }

    public fun loadDay(date: String?) {
        // A parameterised query on the date column of calendar25; only the first matching row is
        // shown, so a date stored twice still fills the views once.
        val cursor = db.rawQuery("SELECT * FROM calendar25 WHERE date = ?", arrayOf<String?>(date))
        if (cursor.moveToFirst()) {
            // Each field is a Hindi label followed by the raw column text. getColumnIndexOrThrow
            // throws if a column is absent, so the table must have every one of these names,
            // including the spelling nakashtra.
            dateText.text = "तारीख: " + cursor.getString(cursor.getColumnIndexOrThrow("date"))
            sunriseText.text = "सूर्योदय: " + cursor.getString(cursor.getColumnIndexOrThrow("sunrise"))
            sunsetText.text = "सूर्यास्त: " + cursor.getString(cursor.getColumnIndexOrThrow("sunset"))
            moonriseText.text = "चंद्रोदय: " + cursor.getString(cursor.getColumnIndexOrThrow("moonrise"))
            moonsetText.text = "चंद्रास्त: " + cursor.getString(cursor.getColumnIndexOrThrow("moonset"))
            vikramText.text = "विक्रम संवत: " + cursor.getString(cursor.getColumnIndexOrThrow("vikram"))
            month_localText.text =
                "मास (स्थानीय): " + cursor.getString(cursor.getColumnIndexOrThrow("month_local"))
            weeknameText.text = "सप्ताह का नाम: " + cursor.getString(cursor.getColumnIndexOrThrow("weekname"))
            pakshText.text = "पक्ष: " + cursor.getString(cursor.getColumnIndexOrThrow("paksh"))
            tithiText.text = "तिथि: " + cursor.getString(cursor.getColumnIndexOrThrow("tithi"))
            nakshatraText.text = "नक्षत्र: " + cursor.getString(cursor.getColumnIndexOrThrow("nakashtra"))
            yogText.text = "योग: " + cursor.getString(cursor.getColumnIndexOrThrow("yog"))
            karanText.text = "करण: " + cursor.getString(cursor.getColumnIndexOrThrow("karan"))
            sunsignText.text = "सूर्य राशि: " + cursor.getString(cursor.getColumnIndexOrThrow("sunsign"))
            moonsignText.text = "चंद्र राशि: " + cursor.getString(cursor.getColumnIndexOrThrow("moonsign"))
            abhijitText.text = "अभिजीत मुहूर्त: " + cursor.getString(cursor.getColumnIndexOrThrow("abhijit"))
        } else {
            // With no row, the date view shows a not-found message with the requested date and
            // every other view is cleared, so no values from an earlier date stay on screen.
            dateText.text = "इस तारीख के लिए कोई डेटा उपलब्ध नहीं: " + date
            sunriseText.text = ""
            sunsetText.text = ""
            moonriseText.text = ""
            moonsetText.text = ""
            vikramText.text = ""
            month_localText.text = ""
            weeknameText.text = ""
            pakshText.text = ""
            tithiText.text = ""
            nakshatraText.text = ""
            yogText.text = ""
            karanText.text = ""
            sunsignText.text = ""
            moonsignText.text = ""
            abhijitText.text = ""
        }
        // Reached on both branches, so the cursor is closed once the views are filled or cleared.
        cursor.close()
    }
}
