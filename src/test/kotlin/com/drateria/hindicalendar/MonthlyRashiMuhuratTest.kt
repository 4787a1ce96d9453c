package com.drateria.hindicalendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drateria.hindicalendar.monthlyrashi.MonthlyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity
import com.drateria.hindicalendar.muhurat.MuhuratDetailsActivity
import com.drateria.hindicalendar.muhurat.MuhuratListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MonthlyRashiMuhuratTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainScreen(): Activity {
        TestDb.write(app, emptyList())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Clicks the view and opens the screen that the click started. */
    private fun <T : Activity> open(from: Activity, id: Int, screen: Class<T>): T {
        from.findViewById<View>(id).performClick()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    private fun asset(name: String) = app.assets.open(name).bufferedReader().readLines().joinToString("") { "$it\n" }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun monthlyRashiCardShowsMonthText() {
        val list = open(mainScreen(), R.id.monthlyRashiBtn, MonthlyValraRioActivity::class.java)
        val details = open(list, R.id.marchMonthCard, MonthlyRashiDetailsActivity::class.java)
        assertEquals(asset("marchmonthlyrashi.txt"), details.text(R.id.showSelectedTv))
    }

    @Test fun muhuratCardShowsTopicText() {
        val list = open(mainScreen(), R.id.subhaBtn, MuhuratListActivity::class.java)
        val details = open(list, R.id.namakaranBtn, MuhuratDetailsActivity::class.java)
        assertEquals(asset("namakaran.txt"), details.text(R.id.detailsTxtView))
        details.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(details.isFinishing)
    }

    @Test fun monthsWithoutTextSayComingSoon() {
        val intent = Intent(app, MonthlyRashiDetailsActivity::class.java).putExtra("month_code", 8)
        val details = Robolectric.buildActivity(MonthlyRashiDetailsActivity::class.java, intent).setup().get()
        assertEquals("Coming soon,Kindly update app every month for latest features", ShadowToast.getTextOfLatestToast())
        assertEquals("जल्द ही आ रहा है, नवीनतम सुविधाओं के लिए कृपया हर महीने ऐप अपडेट करें", details.text(R.id.showSelectedTv))
    }
}
