/*
 * Converts the device clock to local time of day and hands the three clock units to the UI thread,
 * because a TimerTask runs on the timer's own thread.
 */
package app.calendar

import java.util.Calendar
import java.util.TimerTask

/**
 * Each tick posts the local time of day to the fragment's clock as ghadi, pal and vipala
 * (1 ghadi = 24 min, 1 pal = 24 s, 1 vipala = 0.4 s).
 */
class ClockUpdateTask(val fragment: CalendarDayFragment) : TimerTask() {
    override fun run() {
        val now = Calendar.getInstance()
        post(now.timeInMillis + now[Calendar.ZONE_OFFSET] + now[Calendar.DST_OFFSET])
    }

    /** [localMs] is local time in ms since the epoch; only its time of day counts. */
    fun post(localMs: Long) {
        // Example: 12:30 local is 45,000,000 ms into the day, which is 112,500 vipala, giving
        // ghadi 31, pal 15 and vipala 0.
        val vipala = (localMs % 86_400_000 / 400).toInt()
        // Once the fragment has no activity, the tick is dropped.
        fragment.activity?.runOnUiThread(TimeTextUpdater(fragment, vipala / 3600, vipala / 60 % 60, vipala % 60))
    }
}
