package com.drateria.hindicalendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drateria.hindicalendar.rashi.RashiDetailsActivity
import com.drateria.hindicalendar.rashi.RashiTopicActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8: second tab's twelve signs, the topic screen with its preview, and the topic text. */
@RunWith(RobolectricTestRunner::class)
class RashifalTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun asset(name: String) = app.assets.open(name).bufferedReader().readLines().joinToString("") { it + "\n" }
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun topic(name: String) = open(RashiTopicActivity::class.java, Intent(app, RashiTopicActivity::class.java).putExtra("rashiname", name))
    private fun text(name: String, id: Int) = open(RashiDetailsActivity::class.java,
        Intent(app, RashiDetailsActivity::class.java).putExtra("rashiname", name).putExtra("id", id))
        .findViewById<TextView>(R.id.details_text).text.toString()

    private fun rashiTab() = open(MainActivity::class.java, Intent(app, MainActivity::class.java)).also {
        it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); idle()
    }

    @Test fun signToTopicToText() {
        val main = rashiTab()
        click(main, R.id.img_vrushabh)
        val topic = open(RashiTopicActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals(asset("summarybrusha.txt").substring(0, 60) + "......", topic.findViewById<TextView>(R.id.summary2TxtView).text.toString())
        click(topic, R.id.careerBtn)
        val details = open(RashiDetailsActivity::class.java, shadowOf(topic).nextStartedActivity)
        assertEquals(asset("careerbrusha.txt"), details.findViewById<TextView>(R.id.details_text).text.toString())
        click(topic, R.id.backBtn)
        assertTrue(topic.isFinishing)
    }

    @Test fun twelveImagesSendTheirSign() {
        val main = rashiTab()
        mapOf(R.id.img_mesh to "mesh", R.id.img_vrushabh to "vrushabh", R.id.img_mithun to "mithun", R.id.img_kark to "kark",
            R.id.img_singh to "singh", R.id.img_kanya to "kanya", R.id.img_tula to "tula", R.id.img_vrushik to "vrushik",
            R.id.img_dhanu to "dhanu", R.id.img_makar to "makar", R.id.img_kumbh to "kumbh", R.id.img_meen to "meen"
        ).forEach { (id, name) ->
            click(main, id)
            val sent = shadowOf(main).nextStartedActivity
            assertEquals(RashiTopicActivity::class.java.name, sent.component!!.className)
            assertEquals(name, sent.getStringExtra("rashiname"))
        }
    }

    @Test fun elevenCardsSendTopicIdAndSign() {
        val topic = topic("kark")
        listOf(R.id.summaryBtn, R.id.businessBtn, R.id.careerBtn, R.id.eduBtn, R.id.healthBtn, R.id.houseBtn,
            R.id.loveBtn, R.id.upayBtn, R.id.vehicleBtn, R.id.wealthBtn, R.id.weddingBtn).forEachIndexed { i, card ->
            click(topic, card)
            val sent = shadowOf(topic).nextStartedActivity
            assertEquals(i + 1, sent.getIntExtra("id", 0))
            assertEquals("kark", sent.getStringExtra("rashiname"))
        }
    }

    @Test fun irregularAssetNamesAreRead() {
        // sign suffix, typo in the topic, "r" after the sign, short suffix, and the topic variants
        listOf(Triple("vrushabh", 1, "summarybrusha.txt"), Triple("kark", 3, "careeekark.txt"), Triple("singh", 4, "educatrionsingha.txt"),
            Triple("mithun", 3, "careermithunr.txt"), Triple("singh", 8, "upaysingh.txt"), Triple("mithun", 6, "houselifemithun.txt"),
            Triple("kark", 11, "weddingkark.txt"), Triple("vrushik", 11, "marriedlifevrushik.txt")
        ).forEach { (sign, id, file) -> assertEquals(file, asset(file), text(sign, id)) }
    }
}
