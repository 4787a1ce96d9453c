package com.drateria.hindicalendar

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.listeners.ClickListener
import main.NavigationItemListener
import main.TabConfigurator
import main.TabSelectedListener
import main.ViewPagerAdapter

/**
 * Hosts the three main tabs in a ViewPager2, the side drawer, a Play in-app update check and the
 * notification permission request.
 */
class MainActivity : AppCompatActivity() {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationBtn: ImageView
    lateinit var navigationView: NavigationView

    // 1. Initialize the launcher for requesting permission
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // You can show a quick toast here if you want to inform the user
    }

    companion object {
        /**
         * Tab positions are 0-based, so 0 is the first tab. TabSelectedListener receives this
         * constant, while TabConfigurator receives a literal 0.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        // Edge-to-edge lets content draw under the system bars. Padding the root by the bar insets
        // keeps it clear of them, and returning the insets unconsumed still lets child views read
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // --- IDs for XML Views ---
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.view_pager)
        // The drawer is the same root view that gets the inset padding above.
        drawerLayout = findViewById(R.id.main)
        navigationBtn = findViewById(R.id.navigation_btn)
        navigationView = findViewById(R.id.navigationView)

        val viewtoppings = findViewById<View>(R.id.view_top)
        // If Android version is 15 (API 35) or higher, make the view visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above this view is made visible. Below API 35 it keeps the visibility
            // set in the layout.
            viewtoppings.visibility = View.VISIBLE
        }
        val pagerAdapter = ViewPagerAdapter(this)
        viewPager.adapter = pagerAdapter

        // Titles and icons are paired by index, so both lists must keep the same order and length
        // as the pager's pages.
        val tabTitles = listOf("कैलेंडर", "राशिफल", "त्योहार")

        val tabIcons = listOf(
            R.drawable.ic_calendar, // Your calendar icon from res/drawable
            R.drawable.ic_rashifl, // Your rashifal icon from res/drawable
            R.drawable.ic_tyohar  // Your tyohar icon from res/drawable
        )


        // attach() needs viewPager.adapter to be set first. TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(
            tabLayout, viewPager,
            TabConfigurator(this, tabIcons, tabTitles, 0)
        ).attach()

        // This listener reacts to tab selection changes
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this, DEFAULT_INDEX))

        // --- Navigation Listeners ---
        // This makes the NavigationView appear on top of the PagerView.
        navigationView.bringToFront()

        // This marks the default drawer item as checked.
        navigationView.setCheckedItem(R.id.nav_privacy)

        navigationBtn.setOnClickListener(ClickListener(3, this))
        // This handles clicks on items within the navigation drawer.
        navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))

        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()
        // Launchers must be registered before the activity reaches STARTED. Registering here in
        // onCreate meets that rule.
        val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            // Handle the intent's result.
        }
        // The full-screen update flow starts only when an update is available and the IMMEDIATE
        // type is allowed. In every other case, and on task failure, nothing happens.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }


        // 2. Add the runtime permission request for Android 13 (Tiramisu) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is launched
            // only when it is not already granted.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is missing, request it
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


}
