/*
 * Shows the full text of one muhurat topic. onCreate reads the integer code sent under "mcode",
 * maps it to a text asset, loads that asset through readAsset and puts the whole text in one
 * TextView. Codes 1 to 6 match the codes the list screen sends, and a missing extra leaves the
 * code at 1.
 */
package com.drateria.hindicalendar.muhurat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.drateria.hindicalendar.R

import java.io.BufferedReader
import java.io.InputStreamReader

class MuhuratDetailsActivity : AppCompatActivity() {
    lateinit var showTextview: TextView
    lateinit var allText:String
    /**
     * Starts at 1, so an intent without extras still opens the first topic. getInt also falls back
     * to 1 when extras exist but lack the key.
     */
    var menuCode = defaultCode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_muhurat_details)
        val mainView = findViewById<View>(R.id.main)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        showTextview = findViewById<TextView>(R.id.detailsTxtView)
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val extras = intent.extras
        extras?.let {
            menuCode = it.getInt("mcode",defaultCode)
        }
        when(menuCode){
            1->{
                allText = readAsset("grihprabesh.txt")
            }
            2->{
                allText = readAsset("marriagemuhurat.txt")
            }
            3->{
                allText = readAsset("mundan.txt")
            }
            4->{
                allText = readAsset("namakaran.txt")
            }
            5->{
                allText = readAsset("vehicle.txt")
            }
            6->{
                allText = readAsset("ann.txt")
            }
        }
        showTextview.text = allText

    }
    /**
     * Appends a newline after every line read, so the result ends with one even when the file does
     * not. On any exception, such as a missing asset, the stack trace is printed and the text read
     * so far is returned, which is an empty string if open failed.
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

    companion object{
        private const val defaultCode = 1
    }
}
