/*
 * Lists twelve month cards and opens MonthsCalendarActivity for the card that is tapped. onCreate
 * inflates activity_month_list, binds each card by id and gives it a click listener. The listener
 * starts the calendar screen with "month_code" set from 1 for January to 12 for December.
 * MonthsCalendarActivity reads that key with a default of 1 and passes it to its pager adapter, so
 * the key string and the numbering must stay the same on both sides.
 */
package com.drateria.hindicalendar.months

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.google.android.material.card.MaterialCardView

import com.drateria.hindicalendar.R

class MonthListActivity : AppCompatActivity() {
    /**
     * Each card field is lateinit and is set in onCreate, so code that runs before onCreate must
     * not read it.
     */
    lateinit var januaryBtn: MaterialCardView
    lateinit var febBtn: MaterialCardView
    lateinit var marchBtn: MaterialCardView
    lateinit var aprilBtn: MaterialCardView
    lateinit var mayBtn: MaterialCardView
    lateinit var junBtn: MaterialCardView
    lateinit var julyBtn: MaterialCardView
    lateinit var augustBtn: MaterialCardView
    lateinit var septemberBtn: MaterialCardView
    lateinit var octoberBtn: MaterialCardView
    lateinit var novemberBtn: MaterialCardView
    lateinit var decemberBtn: MaterialCardView
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_month_list)
        // Only left and right system-bar insets become padding on the root view, and the insets
        // are returned for child views to use.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        // These lookups depend on setContentView having run first, since the ids resolve against
        // activity_month_list.
        januaryBtn = findViewById(R.id.januaryMonthCard)
        febBtn = findViewById(R.id.februaryMonthCard)
        marchBtn = findViewById(R.id.marchMonthCard)
        aprilBtn = findViewById(R.id.aprilMonthCard)
        mayBtn = findViewById(R.id.mayMonthCard)
        junBtn = findViewById(R.id.junMonthCard)
        julyBtn = findViewById(R.id.julyMonthCard)
        augustBtn = findViewById(R.id.augustMonthCard)
        septemberBtn = findViewById(R.id.septemberMonthCard)
        octoberBtn = findViewById(R.id.octoberMonthCard)
        novemberBtn = findViewById(R.id.novemberMonthCard)
        decemberBtn = findViewById(R.id.decemberMonthCard)
        val cancelBtn:ImageView = findViewById(R.id.calendarCancelIcon1)
        // Finishing closes only this list and starts no other screen.
        cancelBtn.setOnClickListener {
            finish()
        }

        // January sends 1, the code MonthsCalendarActivity would also use if the extra were
        // missing.
        januaryBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",1)
            startActivity(intent)
        }

        // Each later card sends one more than the card before it, ending with 12 for December.
        febBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",2)
            startActivity(intent)
        }

        marchBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",3)
            startActivity(intent)
        }

        aprilBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",4)
            startActivity(intent)
        }

        mayBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",5)
            startActivity(intent)
        }

        junBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",6)
            startActivity(intent)
        }

        julyBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",7)
            startActivity(intent)
        }

        // Unlike the rashi list, codes 8 to 12 are passed to CalendarPagerAdapter here, with no
        // coming-soon branch in the receiving activity.
        augustBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",8)
            startActivity(intent)
        }

        septemberBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",9)
            startActivity(intent)
        }

        octoberBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",10)
            startActivity(intent)
        }

        novemberBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",11)
            startActivity(intent)
        }

        // December sends 12, the highest month code this list produces.
        decemberBtn.setOnClickListener {
            val intent = Intent(this, MonthsCalendarActivity::class.java)
            intent.putExtra("month_code",12)
            startActivity(intent)
        }
    }
}
