/*
 * Offers six muhurat topics as cards. Each card's click opens MuhuratDetailsActivity through
 * openMuhuratDetailsActivity, with a fixed code from 1 to 6 under the "mcode" extra. These codes
 * must stay in step with the when block in MuhuratDetailsActivity, which turns each code into a
 * text asset. The back icon hands the press to onBackPressedDispatcher, so any registered
 * callbacks run before the default finish.
 */
package com.drateria.hindicalendar.muhurat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.card.MaterialCardView
import com.drateria.hindicalendar.R

class MuhuratListActivity : AppCompatActivity() {
    lateinit var grihPrabeshBtn : MaterialCardView
    lateinit var marriageBtn : MaterialCardView
    lateinit var mundanBtn : MaterialCardView
    lateinit var namakaranBtn : MaterialCardView
    lateinit var vehicleBtn : MaterialCardView
    lateinit var annapBtn : MaterialCardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_muhurat_list)
        val mainView = findViewById<View>(R.id.main)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets without consuming them lets child views still receive them.
            insets
        }
        grihPrabeshBtn = findViewById<MaterialCardView>(R.id.grihPrabeshBtn)
        marriageBtn = findViewById<MaterialCardView>(R.id.marriageBtn)
        mundanBtn = findViewById<MaterialCardView>(R.id.mundanBtn)
        namakaranBtn = findViewById<MaterialCardView>(R.id.namakaranBtn)
        vehicleBtn = findViewById<MaterialCardView>(R.id.vehicleBtn)
        annapBtn = findViewById<MaterialCardView>(R.id.annaPManBtn)


        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Each card's code picks its asset in the details screen: 1 gives grihprabesh.txt, 2
        // marriagemuhurat.txt, 3 mundan.txt, 4 namakaran.txt, 5 vehicle.txt and 6 ann.txt.
        grihPrabeshBtn.setOnClickListener {
            openMuhuratDetailsActivity(1)
        }
        marriageBtn.setOnClickListener {
            openMuhuratDetailsActivity(2)
        }
        mundanBtn.setOnClickListener {
            openMuhuratDetailsActivity(3)
        }
        namakaranBtn.setOnClickListener {
            openMuhuratDetailsActivity(4)
        }
        vehicleBtn.setOnClickListener {
            openMuhuratDetailsActivity(5)
        }
        annapBtn.setOnClickListener {
            openMuhuratDetailsActivity(6)
        }
    }

    /**
     * Each call starts a new details activity on top of this one, so going back returns to this
     * list. The key "mcode" must match the one MuhuratDetailsActivity reads.
     */
    fun openMuhuratDetailsActivity(code: Int) {
        val intent = Intent(this, MuhuratDetailsActivity::class.java)
        intent.putExtra("mcode", code)
        startActivity(intent)
    }
}
