/*
 * Lists eleven topics for one rashi and shows a short preview of its summary. onCreate reads the
 * rashi name from the "rashiname" extra, defaulting to "mesh". It binds each topic card through
 * setupButton to a topic id from 1 to 11 and picks that rashi's summary asset in a when block.
 * readAsset loads the asset, and the first 60 characters plus "......" become the preview. A card
 * click forwards both the id and the rashi name to RashiDetailsActivity through
 * openRashiDetailActivity.
 */
package com.drateria.hindicalendar.rashi

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.card.MaterialCardView
import com.drateria.hindicalendar.R

import java.io.BufferedReader
import java.io.InputStreamReader

class RashiTopicActivity : AppCompatActivity() {
    lateinit var summaryBtn : MaterialCardView
    lateinit var businessBtn : MaterialCardView
    lateinit var careerBtn : MaterialCardView
    lateinit var eduBtn : MaterialCardView
    lateinit var healthBtn : MaterialCardView
    lateinit var houseBtn : MaterialCardView
    lateinit var loveBtn : MaterialCardView
    lateinit var upayBtn : MaterialCardView
    lateinit var vehicleBtn : MaterialCardView
    lateinit var wealthBtn : MaterialCardView
    lateinit var weddingBtn : MaterialCardView
    lateinit var summTextView: TextView
    lateinit var backBtn: ImageView

    /**
     * Every card's click handler reads this value, and onCreate assigns it from the intent before
     * the cards are bound.
     */
    var rashiName:String = defaultName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_rashi_topic)
        val mainView = findViewById<View>(R.id.main)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        summaryBtn = findViewById<MaterialCardView>(R.id.summaryBtn)
        businessBtn = findViewById<MaterialCardView>(R.id.businessBtn)
        careerBtn = findViewById<MaterialCardView>(R.id.careerBtn)
        eduBtn = findViewById<MaterialCardView>(R.id.eduBtn)
        healthBtn = findViewById<MaterialCardView>(R.id.healthBtn)
        houseBtn = findViewById<MaterialCardView>(R.id.houseBtn)
        loveBtn = findViewById<MaterialCardView>(R.id.loveBtn)
        upayBtn = findViewById<MaterialCardView>(R.id.upayBtn)
        vehicleBtn = findViewById<MaterialCardView>(R.id.vehicleBtn)
        wealthBtn = findViewById<MaterialCardView>(R.id.wealthBtn)
        weddingBtn = findViewById<MaterialCardView>(R.id.weddingBtn)
        summTextView = findViewById<TextView>(R.id.summary2TxtView)
        backBtn = findViewById<ImageView>(R.id.backBtn)

        val extras = intent.extras
        extras?.let {
            // getString returns the default only when the key is absent or maps to null. An
            // unknown name is kept as it is and then matches no branch below.
            rashiName = it.getString(intentKey, defaultName)
        }

        // Topic ids run 1 to 11 in this order: summary, business, career, education, health,
        // house, love, upay, vehicle, wealth, wedding. They are sent on under the key "id".
        setupButton(summaryBtn, 1)
        setupButton(businessBtn, 2)
        setupButton(careerBtn, 3)
        setupButton(eduBtn, 4)
        setupButton(healthBtn, 5)
        setupButton(houseBtn, 6)
        setupButton(loveBtn, 7)
        setupButton(upayBtn, 8)
        setupButton(vehicleBtn, 9)
        setupButton(wealthBtn, 10)
        setupButton(weddingBtn, 11)
        backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Twelve names are matched, each to its own summary asset. A name outside them leaves
        // summTextView with the text the layout gives it. substring(0,60) needs the loaded text to
        // hold at least 60 characters, counting the newlines readAsset adds. For example, with a
        // 40-character first line, the preview is those 40 characters, the newline and 19
        // characters of the next line, then "......", 66 characters in all.
        when(rashiName){
            "mesh"->{
                summTextView.text = readAsset("summarymesha.txt").substring(0,60) + "......"
            }
            "vrushabh"->{
                summTextView.text = readAsset("summarybrusha.txt").substring(0,60) + "......"
            }
            "mithun"->{
                summTextView.text = readAsset("summarymithun.txt").substring(0,60) + "......"
            }
            "kark"->{
                summTextView.text = readAsset("summarykark.txt").substring(0,60) + "......"
            }
            "singh"->{
                summTextView.text = readAsset("summarysingha.txt").substring(0,60) + "......"
            }
            "kanya"->{
                summTextView.text = readAsset("summarykanya.txt").substring(0,60) + "......"
            }
            "tula"->{
                summTextView.text = readAsset("summarytula.txt").substring(0,60) + "......"
            }
            "vrushik"->{
                summTextView.text = readAsset("summaryvrushik.txt").substring(0,60) + "......"
            }
            "dhanu"->{
                summTextView.text = readAsset("summarydhanu.txt").substring(0,60) + "......"
            }
            "makar"->{
                summTextView.text = readAsset("summarymakar.txt").substring(0,60) + "......"
            }
            "kumbh"->{
                summTextView.text = readAsset("summarykumbh.txt").substring(0,60) + "......"
            }
            "meen"->{
                summTextView.text = readAsset("summarymeena.txt").substring(0,60) + "......"
            }
        }
    }
    /**
     * Works like the loader in the muhurat details screen. It appends "\n" after each line, prints
     * and swallows any exception, and returns the text read so far, which is empty if the asset
     * could not be opened.
     */
    fun readAsset(fileName: String): String {
        val stringBuilder = StringBuilder()

        try {
            val assetManager = assets
            val inputStream = assetManager.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))

            var line: String? = reader.readLine()
            while (line != null) {
                stringBuilder.append(line).append("\n")
                line = reader.readLine()
            }

            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
    /**
     * The listener passes the rashiName property as it is at click time, not a copy taken when the
     * listener is set.
     */
    fun setupButton(button: MaterialCardView, buttonId: Int) {
        button.setOnClickListener {
            openRashiDetailActivity(buttonId, rashiName)
        }
    }
    /**
     * The rashiName parameter shadows the property of the same name. The name is sent under
     * intentKey, the same key this screen reads its own name from.
     */
    fun openRashiDetailActivity(id: Int, rashiName: String) {
        val intent = Intent(this, RashiDetailsActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra(intentKey, rashiName)
        startActivity(intent)
    }

    companion object{
        private const val defaultName = "mesh"
        private const val intentKey = "rashiname"
    }
}
