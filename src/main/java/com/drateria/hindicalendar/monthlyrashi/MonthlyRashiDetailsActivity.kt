/*
 * Shows the monthly rashi text for one month chosen by the caller. onCreate reads the int extra
 * "month_code", maps codes 1 through 7 to a bundled asset text file, loads that file through
 * readAssetText into allText, and puts it in the TextView through getAllText. Any other code,
 * including 8 to 12 sent by MonthlyValraRioActivity, shows a short toast and a Hindi placeholder
 * message instead. allText is assigned only in the 1 to 7 branches, so getAllText must not run on
 * the other path.
 */
package com.drateria.hindicalendar.monthlyrashi

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.drateria.hindicalendar.R

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class MonthlyRashiDetailsActivity : AppCompatActivity() {
    lateinit var showTextview: TextView
    private lateinit var allText:String
    var monthCode:Int = 1
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_monthly_rashi_details)
        // Only left and right system-bar insets become padding, and the insets are returned as
        // they are, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        showTextview = findViewById(R.id.showSelectedTv)
        val cancelBtn:ImageView = findViewById(R.id.calendarCancelIcon1)
        cancelBtn.setOnClickListener {
            finish()
        }

        // Missing extras or a missing key both fall back to month 1, so a launch without the extra
        // shows the January text.
        val extras = intent.extras
        if (extras != null) {
            monthCode = extras.getInt("month_code", 1)
        }

        // Each numbered branch assigns allText before getAllText reads it, because reading the
        // lateinit field first would throw.
        when (monthCode) {
            1 -> {
                allText = readAssetText("januaryrashimonthly.txt")
                showTextview.text = getAllText()
            }
            2 -> {
                allText = readAssetText("februaryrashifalmonthly.txt")
                showTextview.text = getAllText()
            }
            3 -> {
                allText = readAssetText("marchmonthlyrashi.txt")
                showTextview.text = getAllText()
            }
            4 -> {
                allText = readAssetText("aprilmonthlyrashi.txt")
                showTextview.text = getAllText()
            }
            5 -> {
                allText = readAssetText("maymonthlyrashi.txt")
                showTextview.text = getAllText()
            }
            6 -> {
                allText = readAssetText("junemonthlyrashi.txt")
                showTextview.text = getAllText()
            }
            7 -> {
                allText = readAssetText("julymonthlyrashifal.txt")
                showTextview.text = getAllText()
            }
            else -> {
                Toast.makeText(
                    this,
                    "Coming soon,Kindly update app every month for latest features",
                    Toast.LENGTH_SHORT
                )
                    .show()
                showTextview.text =
                    "जल्द ही आ रहा है, नवीनतम सुविधाओं के लिए कृपया हर महीने ऐप अपडेट करें"
            }
        }
    }

    /**
     * Builds the text one line at a time and appends a newline after every line, so the result
     * always ends with a newline when anything was read. If the asset is missing or a read fails,
     * the exception is only logged and the text read up to that point is returned.
     */
    fun readAssetText(fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream: InputStream = assets.open(fileName)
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
     * Returns the text that onCreate last loaded, which exists only after a branch for codes 1 to
     * 7 has run.
     */
    fun getAllText(): String{
        return allText;
    }
}
