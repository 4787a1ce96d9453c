/*
 * Shows ten deity cards and a back button, and gives each one a GodsNavListener with its own
 * integer code: 4 to 10 for the first seven cards, 0 to 2 for the last three and 3 for the back
 * button. openGodDetails opens GodsDetailsActivity with a code stored under the "gcode" extra,
 * which that screen reads in onCreate.
 */
package com.drateria.hindicalendar.gods

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge

import app.click.GodsNavListener

import app.listeners.SwitchDispatcher

import com.google.android.material.card.MaterialCardView

import com.drateria.hindicalendar.R

import androidx.appcompat.app.AppCompatActivity

import androidx.core.view.ViewCompat

class GodsListActivity : AppCompatActivity() {
    lateinit var ambikaMaaBtn      : MaterialCardView;lateinit var durgaMaaBtn        : MaterialCardView
    lateinit var ganeshBtn         : MaterialCardView;lateinit var krishnaBtn         : MaterialCardView
    lateinit var laxmiBtn          : MaterialCardView;lateinit var shivBtn            : MaterialCardView
    lateinit var balajiBtn         : MaterialCardView;lateinit var kaliBtn            : MaterialCardView
    lateinit var ramBtn            : MaterialCardView;lateinit var saraswatiBtn       : MaterialCardView
    lateinit var backBtn           : ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       enableEdgeToEdge()
        setContentView(R.layout.god_activity_second)
        // The same SwitchDispatcher class serves the details screen, which passes 10 instead of
        // 11.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.godsParentRelayout), SwitchDispatcher(11))

        ambikaMaaBtn=findViewById(R.id.ambikaMaaBtn)
        durgaMaaBtn=findViewById(R.id.durgaMaaBtn)
        ganeshBtn=findViewById(R.id.ganeshBtn)
        krishnaBtn=findViewById(R.id.krishnaBtn)
        laxmiBtn=findViewById(R.id.laxmiBtn)
        shivBtn=findViewById(R.id.shivBtn)
        balajiBtn=findViewById(R.id.balajiBtn)
        kaliBtn=findViewById(R.id.kaliBtn)
        ramBtn=findViewById(R.id.ramBtn)
        saraswatiBtn=findViewById(R.id.saraswatiBtn)
        backBtn=findViewById(R.id.backBtn)

        // The eleven codes are all different, so each listener can tell its view apart. Nothing
        // here ties these codes to the 1 to 10 image codes that GodsDetailsActivity checks.
        ambikaMaaBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,4))
        }
        durgaMaaBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,5))
        }
        ganeshBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,6))
        }
        krishnaBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,7))
        }
        laxmiBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,8))
        }
        shivBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,9))
        }
        balajiBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,10))
        }
        kaliBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,0))
        }
        ramBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,1))
        }
        saraswatiBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,2))
        }
        backBtn.apply {
            setOnClickListener(GodsNavListener(this@GodsListActivity,3))
        }
    }
    /**
     * The key "gcode" must match the one GodsDetailsActivity reads. A code outside 1 to 10, for
     * example 0, opens that screen with the layout's default image.
     */
    fun openGodDetails(godCode:Int) {
        val intent = Intent(this, GodsDetailsActivity::class.java)
        // The code is stored as an Int extra, which getInt on the other side reads back. A missing
        // extra falls back to 1 there.
        intent.putExtra("gcode", godCode)
        startActivity(intent)
    }
    companion object {
        private const val DEFAULT_GOD_CODE=0
    }
}
