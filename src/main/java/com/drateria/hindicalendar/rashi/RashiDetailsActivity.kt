/*
 * Shows one block of horoscope text for a rashi and a topic, loaded from a bundled asset file.
 * onCreate inflates the layout, turns on edge-to-edge drawing with an insets listener, and wires
 * the back button. It then reads a rashi key and a topic number from the launching intent's
 * extras. A nested when turns those two values into one asset name, and readAssetText loads that
 * file synchronously into the single TextView. No state is saved, so each onCreate rebuilds the
 * text from the intent extras.
 */
package com.drateria.hindicalendar.rashi

import com.drateria.hindicalendar.R

import androidx.core.view.ViewCompat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge

import app.calendar2.WindowInsetsPadder

import androidx.appcompat.app.AppCompatActivity

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Screen driven only by the intent extras "rashiname" and "id", with no result passed back to the
 * caller.
 */
class RashiDetailsActivity : AppCompatActivity() {
    /**
     * Bound in onCreate right after setContentView, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rashiTextView: TextView
    /**
     * Back arrow in the layout. Its click runs the same path as the system back action.
     */
    lateinit var backBtn: ImageView
    /**
     * Topic number, 1 to 11, that picks the file within a rashi's branch. It starts at 1, so a
     * launch without an "id" extra shows the summary topic.
     */
    var rashiIndex = 1
    /**
     * Key matched by the outer when. It must equal one of the twelve string literals there
     * exactly, or no text is loaded. The default "mesh" with index 1 resolves to summarymesha.txt
     * when the intent has no extras.
     */
    var rashiName = "mesh"

    companion object {
        /**
         * Zero lies outside the 1 to 11 range the inner when handles, so an index equal to this
         * constant leaves the text view with whatever the layout supplies.
         */
        const val NO_INDEX = 0
    }

    /**
     * The order matters: setContentView must run before any findViewById, and both lateinit fields
     * must be bound before the click listener and the text assignments below touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so the window draws behind the system bars from the first
        // frame, and the listener set below then receives the bar insets.
        enableEdgeToEdge()
        setContentView(R.layout.activity_rashi_details)
        val mainLayout = findViewById<View>(R.id.detail_main_layout)
        // Attached to the root layout so insets dispatched to the window reach it. What is done
        // with them, and with the 4, is decided inside WindowInsetsPadder.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, WindowInsetsPadder(4))
        rashiTextView = findViewById(R.id.details_text)
        backBtn = findViewById(R.id.text_back_btn)
        // extras is null when the intent carries none, and then both fields keep their defaults.
        val bundle = intent.extras
        if (bundle != null) {
            // The fallback is the field's current value, 1, so a missing "id" keeps the summary
            // topic. A value stored under "id" with a non-int type also comes back as that
            // default.
            rashiIndex = bundle.getInt("id", rashiIndex)
            // Falls back to "mesh" when the key is absent. Matching below is exact and
            // case-sensitive, so "Mesh" or "mesh " selects no branch at all.
            rashiName = bundle.getString("rashiname", "mesh")
        }
        backBtn.setOnClickListener {
            // Goes through the activity's back handling, so any registered back callbacks run
            // first. With none, the activity finishes and the previous screen returns.
            onBackPressed()
        }


        // Two-level lookup: the rashi key picks a branch, then the topic number picks one literal
        // asset name. The branches share one topic order: 1 summary, 2 business, 3 career, 4
        // education, 5 health, 6 home or house life, 7 love, 8 upay, 9 vehicle, 10 wealth, 11
        // wedding or married life. Neither when has an else, so an unknown key or an index outside
        // 1 to 11 leaves the text unchanged. For example, "kumbh" with id 4 reads
        // educationkumbh.txt.
        when (rashiName) {


            "mesh" -> {
                // Files for this key end in "mesha" rather than the key itself, so a new mesh
                // topic file has to follow that suffix.
                when (rashiIndex) {
                    1 -> {
                        // Index 1 is the summary, which is also what appears when the intent gives
                        // no "id".
                        rashiTextView.text = readAssetText("summarymesha.txt")

                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessmesha.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careermesha.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationmesha.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthmesha.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifemesha.txt")
                    }

                    7 -> {

                        rashiTextView.text = readAssetText("lovemesha.txt")

                    }


                    8 -> {

                        rashiTextView.text = readAssetText("upaymesha.txt")
                    }


                    9 -> {

                        rashiTextView.text = readAssetText("vehiclemesha.txt")
                    }

                    10 -> {


                        rashiTextView.text = readAssetText("wealthmesha.txt")

                    }

                    11 -> {

                        // Slot 11 here reads a "weddinglife" file. Other branches use
                        // "marriedlife" or "wedding" for the same slot, so this name has to be
                        // checked per rashi.
                        rashiTextView.text = readAssetText("weddinglifemesha.txt")
                    }
                }

            }

            "vrushik" -> {
                // These file names keep the key unchanged as their suffix: id 8 gives
                // upayvrushik.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summaryvrushik.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessvrushik.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careervrushik.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationvrushik.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthvrushik.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifevrushik.txt")
                    }

                    7 -> {

                        rashiTextView.text = readAssetText("lovevrushik.txt")


                    }


                    8 -> {

                        rashiTextView.text = readAssetText("upayvrushik.txt")
                    }


                    9 -> {

                        rashiTextView.text = readAssetText("vehiclevrushik.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthvrushik.txt")


                    }

                    11 -> {

                        rashiTextView.text = readAssetText("marriedlifevrushik.txt")

                    }
                }

            }

            "meen" -> {
                // The "meen" key maps to files ending in "meena": id 5 gives healthmeena.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarymeena.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessmeena.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careermeena.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationmeena.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthmeena.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifemeena.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovemeena.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaymeena.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclemeena.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthmeena.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifemeena.txt")
                    }
                }

            }

            "makar" -> {
                // The suffix equals the key: id 11 reads marriedlifemakar.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarymakar.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessmakar.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careermakar.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationmakar.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthmakar.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifemakar.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovemakar.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaymakar.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclemakar.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthmakar.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifemakar.txt")
                    }
                }

            }


            "vrushabh" -> {
                // The "vrushabh" key reads files ending in "brusha", so the file names cannot be
                // built from the key. For example, id 1 gives summarybrusha.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarybrusha.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessbrusha.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careerbrusha.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationbrusha.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthbrusha.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifebrusha.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovebrusha.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaybrusha.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclebrusha.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthbrusha.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("weddinglifebrusha.txt")
                    }
                }

            }

            "mithun" -> {
                // Slot 6 in this branch is a "houselife" file rather than "homelife". For example,
                // id 9 gives vehiclemithun.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarymithun.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessmithun.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careermithunr.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationmithun.txt")
                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthmithun.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("houselifemithun.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovemithun.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaymithun.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclemithun.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthmithun.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("weddinglifemithun.txt")
                    }
                }

            }

            "singh" -> {
                // Each name here is a separate literal, so renaming one asset means editing
                // exactly that string and no others.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarysingha.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businesssingha.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careersingha.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educatrionsingha.txt")

                    }
                    5 -> {
                        rashiTextView.text = readAssetText("healthsingha.txt")
                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifesingha.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovesingha.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaysingh.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclesingha.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthsingha.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifesingha.txt")
                    }
                }

            }

            "kanya" -> {
                // The suffix equals the key: id 7 reads lovekanya.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarykanya.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businesskanya.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careerkanya.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationkanya.txt")
                    }

                    5 -> {
                        rashiTextView.text = readAssetText("healthkanya.txt")

                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifekanya.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovekanya.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaykanya.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclekanya.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthkanya.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifekanya.txt")
                    }
                }

            }

            "kark" -> {
                // Slot 6 reads a "houselife" file and slot 11 a "wedding" file. For example, id 2
                // gives businesskark.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarykark.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businesskark.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careeekark.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationkark.txt")
                    }

                    5 -> {
                        rashiTextView.text = readAssetText("healthkark.txt")

                    }
                    6 -> {
                        rashiTextView.text = readAssetText("houselifekark.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovekark.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaykark.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclekark.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthkark.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("weddingkark.txt")
                    }
                }

            }

            "dhanu" -> {
                // The suffix equals the key: id 10 reads wealthdhanu.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarydhanu.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businessdhanu.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careerdhanu.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationdhanu.txt")
                    }

                    5 -> {
                        rashiTextView.text = readAssetText("healthdhanu.txt")

                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifedhanu.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovedhanu.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaydhanu.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehicledhanu.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthdhanu.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifedhanu.txt")
                    }
                }

            }

            "tula" -> {
                // The suffix equals the key: id 3 reads careertula.txt.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarytula.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businesstula.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careertula.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationtula.txt")
                    }

                    5 -> {
                        rashiTextView.text = readAssetText("healthtula.txt")

                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifetula.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovetula.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaytula.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehicletula.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthtula.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifetula.txt")
                    }
                }

            }

            "kumbh" -> {
                // This is the last branch, so adding a thirteenth key means adding another branch
                // with all eleven names.
                when (rashiIndex) {
                    1 -> {
                        rashiTextView.text = readAssetText("summarykumbh.txt")
                    }
                    2 -> {
                        rashiTextView.text = readAssetText("businesskumbh.txt")
                    }
                    3 -> {
                        rashiTextView.text = readAssetText("careerkumbh.txt")
                    }
                    4 -> {
                        rashiTextView.text = readAssetText("educationkumbh.txt")
                    }

                    5 -> {
                        rashiTextView.text = readAssetText("healthkumbh.txt")

                    }
                    6 -> {
                        rashiTextView.text = readAssetText("homelifekumbh.txt")
                    }

                    7 -> {
                        rashiTextView.text = readAssetText("lovekumbh.txt")
                    }


                    8 -> {
                        rashiTextView.text = readAssetText("upaykumbh.txt")
                    }


                    9 -> {
                        rashiTextView.text = readAssetText("vehiclekumbh.txt")
                    }

                    10 -> {
                        rashiTextView.text = readAssetText("wealthkumbh.txt")

                    }

                    11 -> {
                        rashiTextView.text = readAssetText("marriedlifekumbh.txt")
                    }
                }

            }


        }


    }

    /**
     * Reads an asset by its relative name and returns its text with every line ending, whether
     * "\n" or "\r\n", turned into one "\n". A newline is also added after the last line even when
     * the file has none, so lines "a" and "b" give "a\nb\n". Bytes are decoded with the default
     * charset. A failure such as a missing asset is printed and swallowed, so the caller gets an
     * empty string or the lines read so far, never an exception.
     */
    fun readAssetText(name: String): String {
        // Declared outside the try so lines already read survive a failure partway through the
        // file.
        val stringBuilder = StringBuilder()
        try {
            // Throws for a name that is not in the packaged assets. The catch below turns that
            // into an empty result.
            val raw = assets.open(name)
            val reader = BufferedReader(InputStreamReader(raw))
            // readLine returns null only at the end of the stream, which ends the loop. An empty
            // file therefore yields no lines and an empty string.
            var mLine = reader.readLine()
            while (mLine != null) {
                stringBuilder.append(mLine)
                // Added back after each line because readLine strips the terminator. This is also
                // why the final line gets a trailing newline.
                stringBuilder.append("\n")
                mLine = reader.readLine()
            }
            reader.close()
        } catch (e: Exception) {
            // Only logs the stack trace, so the screen shows empty or partial text instead of
            // crashing.
            e.printStackTrace()
        }
        // The result is always a non-null String, so the text assignments in onCreate never need a
        // null check.
        return stringBuilder.toString()

    }

}
