/*
 * Shows a screen of twelve sign image buttons and a back button, and opens
 * DailyRashiDetailsActivity with an Int extra "rashiname" from 1 to 12 that names the tapped sign.
 * Before the listeners are wired, it checks for an active network. If none is found, it shows a
 * dialog that the user must answer, which either relaunches the app's launcher entry or closes
 * this screen. The extra numbers must match the number-to-key table in DailyRashiDetailsActivity,
 * which is why dhanu is 11 and makar is 9 here even though the fields are declared in a different
 * order.
 */
package com.drateria.hindicalendar.dailyrashi

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.drateria.hindicalendar.R

class DailyRashiActivity : AppCompatActivity() {

    /**
     * Back button, which only finishes this activity and returns to whatever started it.
     */
    lateinit var backBtn : ImageView
    /**
     * Each sign button below is assigned from the layout in onCreate and bound to one fixed
     * "rashiname" number.
     */
    lateinit var meshBtn : ImageView
    lateinit var vrushabhBtn : ImageView
    lateinit var mithunBtn : ImageView
    lateinit var karkBtn : ImageView

    lateinit var singhBtn : ImageView
    lateinit var kanyaBtn : ImageView
    lateinit var tulaBtn : ImageView
    lateinit var vrushikBtn : ImageView
    lateinit var dhanuBtn : ImageView

    lateinit var makarBtn : ImageView
    lateinit var kumbhBtn : ImageView
    lateinit var meenBtn : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_daily_rashi)
        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under the status and navigation bars. The insets are returned unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        backBtn = findViewById(R.id.back_btn)

        meshBtn = findViewById(R.id.mesh_btn)
        vrushabhBtn = findViewById(R.id.vrishabha_btn)
        mithunBtn = findViewById(R.id.mithun_btn)
        karkBtn = findViewById(R.id.kark_btn)

        singhBtn = findViewById(R.id.singh_btn)
        kanyaBtn = findViewById(R.id.kanya_btn)
        tulaBtn = findViewById(R.id.tula_btn)
        vrushikBtn = findViewById(R.id.vrishchika_btn)

        makarBtn = findViewById(R.id.makara_btn)
        kumbhBtn = findViewById(R.id.kumbha_btn)
        dhanuBtn = findViewById(R.id.dhanu_btn)
        meenBtn = findViewById(R.id.meena_btn)


        //Check internet connection
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no default network is up. This checks only that some
        // network exists, not that it can reach Firestore.
        val activeNetwork = cm.activeNetworkInfo

        if (activeNetwork == null) {
            val builder : AlertDialog.Builder = AlertDialog.Builder(this)
            // setCancelable(false) blocks back-press and outside taps from closing the dialog, so
            // the user must choose Retry or Cancel.
            builder.setMessage("Make sure that WI-FI or mobile data is turned on, then try again")
                .setCancelable(false)
                .setPositiveButton("Retry")
                { dialog, id ->
                    val i = getBaseContext().packageManager
                        .getLaunchIntentForPackage(getBaseContext().packageName)
                    // Retry starts the package's launcher intent, so the app restarts from its
                    // launch screen rather than reopening this one. CLEAR_TOP removes activities
                    // above an existing instance of that screen, and finish() drops this one.
                    i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(i)
                    finish()
                }
                .setNegativeButton("Cancel"
                ) { arg0, arg1 -> finish() }
            val alert: AlertDialog = builder.create()
            alert.setTitle("No Internet Connection")
            alert.setIcon(R.drawable.ic_no_internet_logo)
            alert.show()
        }
        // The listeners are attached even when the dialog is showing, but the dialog sits on top
        // and takes the taps until it is answered.
        backBtn.setOnClickListener {
            finish()
        }
        meshBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            // DailyRashiDetailsActivity maps this number to a Firestore field key; for example, 1
            // becomes "mesh" and 12 becomes "meena".
            intent.putExtra("rashiname", 1)
            startActivity(intent)
        }
        vrushabhBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 2)
            startActivity(intent)
        }
        mithunBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 3)
            startActivity(intent)
        }
        karkBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 4)
            startActivity(intent)
        }
        singhBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 5)
            startActivity(intent)
        }
        kanyaBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 6)
            startActivity(intent)
        }
        tulaBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 7)
            startActivity(intent)
        }
        vrushikBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 8)
            startActivity(intent)
        }
        makarBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 9)
            startActivity(intent)
        }
        kumbhBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 10)
            startActivity(intent)
        }
        // dhanu sends 11 and makar sends 9 because the details screen maps 9 to "makara" and 11 to
        // "dhanu". Changing either number here alone would load the wrong sign.
        dhanuBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 11)
            startActivity(intent)
        }
        meenBtn.setOnClickListener {
            val intent = Intent(this, DailyRashiDetailsActivity::class.java)
            intent.putExtra("rashiname", 12)
            startActivity(intent)
        }
    }
}
