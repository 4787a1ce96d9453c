/*
 * A single one-argument callback that switches on an integer kind to run one of several unrelated
 * actions. The argument passed to invoke is the input, and target supplies the context. The
 * actions are: cutting a substring, resuming a continuation, recording a database failure and
 * unregistering its file, releasing a semaphore, launching an update flow, filling a daily rashi
 * text view from a document snapshot, and showing a day-details dialog from SQLite. Because target
 * is typed Any?, each kind must be paired with a target of the matching type at construction, or
 * invoke fails with a ClassCastException.
 */
package app.rashi.calendar

import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.calendar2.CalendarDay
import app.calendar2.MonthCalendarFragment
import app.intentresult.IntentSenderRequest
import appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.firestore.DocumentSnapshot
import com.drateria.hindicalendar.R
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity
import datastore.FailedState
import datastore.SharedDatabase
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Semaphore

/**
 * Shared one-argument callback; [kind] selects the action to run and [target] is the object it works on.
 */
class ActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind to 4 and keeps the launcher as target, so invoke later receives an AppUpdateInfo
     * and launches through that launcher.
     */
    constructor(updateTriggerManager: AppUpdateManager, updateLauncher: ActivityResultLauncher<IntentSenderRequest>) : this(4, updateLauncher)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val range = o as IntRange
                val text = target as String
                // IntRange.last is inclusive but the subSequence end is exclusive, hence the +1;
                // for example 2..4 on "abcdef" yields "cde", and a range past the text's end
                // throws IndexOutOfBoundsException.
                return text.subSequence(range.first, range.last + 1).toString()
            }
            // The argument is ignored; the stored continuation is resumed with a successful Unit.
            1 -> {
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            2 -> {
                // A null argument means completion without error, so the state flow is left
                // unchanged; in both cases the file is unregistered below.
                val error = o as Throwable?
                if (error != null) {
                    (target as SharedDatabase).stateFlow.value = FailedState(error)
                }
                val lock = SharedDatabase.activeFilesLock
                val store = target as SharedDatabase
                // The removal runs under the shared lock, so it cannot interleave with other code
                // that takes activeFilesLock; entries are keyed by absolute path.
                synchronized(lock) {
                    SharedDatabase.activeFiles.remove(store.file.absolutePath)
                }
                return Unit
            }
            // The argument is ignored and one permit is released.
            3 -> {
                (target as Semaphore).release()
                return Unit
            }
            4 -> {
                val info = o as AppUpdateInfo
                // Nothing is launched unless an update is available and updateIntent is
                // non-null. Otherwise this returns Unit without effect.
                if (info.updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Both update options are always set here, so this check never fails.
                    val flags = (0 or 1 or 2).toByte()
                    // With both bits set the value is 3; if a bit were clear, its property name
                    // would be listed, e.g. a value of 1 gives "Missing required properties:
                    // allowAssetPackDeletion".
                    if (flags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((flags.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((flags.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val intent: PendingIntent? = info.updateIntent
                    if (intent != null) {
                        val optionFlags = (0 or 1 or 2).toByte()
                        if (optionFlags.toInt() != 3) {
                            val builder = StringBuilder()
                            if ((optionFlags.toInt() and 1) == 0) {
                                builder.append(" appUpdateType")
                            }
                            if ((optionFlags.toInt() and 2) == 0) {
                                builder.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + builder.toString())
                        }
                        val updateLauncher = target as ActivityResultLauncher<IntentSenderRequest>
                        // Setting the flag before launching means the same AppUpdateInfo starts
                        // the flow at most once, even if this callback sees it again.
                        if (!info.updateFlowStarted) {
                            info.updateFlowStarted = true
                            val sender = intent.intentSender
                            // The request carries no fill-in intent and zero flag masks and
                            // values.
                            updateLauncher.launch(IntentSenderRequest(sender, null, 0, 0))
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val snapshot = o as DocumentSnapshot
                val activity = target as DailyRashiDetailsActivity
                // The loading animation and background are cleared first, so they end on every
                // branch below, including when the document is missing.
                activity.dailyRashiText.clearAnimation()
                activity.dailyRashiText.setBackgroundColor(Color.TRANSPARENT)
                if (snapshot.exists()) {
                    // Entries are stored per day of the month, keyed by rashi
                    val dayEntry = snapshot.get(Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()) as? Map<*, *>
                    // The safe casts collapse a missing day key, a non-map entry, a missing rashi
                    // key or a non-string value into null, all of which lead to the fallback text;
                    // for example, on the 7th the field "7" is read.
                    val rashiText = dayEntry?.get(activity.rashiName) as? String
                    // An empty string is treated the same as a missing entry.
                    if (rashiText != null && rashiText.length != 0) {
                        activity.dailyRashiText.text = rashiText
                    } else {
                        activity.dailyRashiText.text = "\u0927\u0928\u0941 \u0930\u093e\u0936\u093f \u0915\u093e \u0935\u093f\u0935\u0930\u0923 \u0909\u092a\u0932\u092c\u094d\u0927 \u0928\u0939\u0940\u0902 \u0939\u0948\u0964"
                    }
                } else {
                    // A different message is shown when the document itself does not exist.
                    activity.dailyRashiText.text = "\u0930\u093e\u0936\u093f\u092b\u0932 \u0926\u0938\u094d\u0924\u093e\u0935\u0947\u091c\u093c \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e\u0964"
                }
                return Unit
            }
            6 -> {
                val day = o as CalendarDay
                val fragment = target as MonthCalendarFragment
                // The layout is inflated without a parent; the dialog becomes its container
                // through setView.
                val view: View = LayoutInflater.from(fragment.requireContext()).inflate(2131427388, null)
                val dialog: Dialog = AlertDialog.Builder(fragment.requireContext()).setView(view).create()
                val txtDate: TextView = view.findViewById(2131231317)
                val txtSunTimes: TextView = view.findViewById(2131231324)
                val txtInfo: TextView = view.findViewById(2131231315)
                val txtTithi: TextView = view.findViewById(2131231320)
                val txtFestivals: TextView = view.findViewById(2131231319)
                val btnClose: Button = view.findViewById(R.id.btnClose)

                // Get selected date
                val selectedDate = day.date

                // Query SQLite database
                val cursor = fragment.database.rawQuery("SELECT * FROM calendar25 WHERE date = ?", arrayOf(selectedDate))

                // If no row matches the date, the festival query is skipped and the dialog still
                // opens, showing the layout's own texts.
                if (cursor.moveToFirst()) {
                    val date = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    val sunrise = cursor.getString(cursor.getColumnIndexOrThrow("sunrise"))
                    val sunset = cursor.getString(cursor.getColumnIndexOrThrow("sunset"))
                    val paksh = cursor.getString(cursor.getColumnIndexOrThrow("paksh"))
                    val tithi = cursor.getString(cursor.getColumnIndexOrThrow("tithi"))
                    val karan = cursor.getString(cursor.getColumnIndexOrThrow("karan"))
                    val abhijit = cursor.getString(cursor.getColumnIndexOrThrow("abhijit"))

                    // The date shown is the stored column value, not day.date.
                    txtDate.text = "Date: $date"
                    txtSunTimes.text = "🌅 Sunrise: $sunrise \n🌄 Sunset: $sunset"
                    txtTithi.text = "🔥 Paksh: $paksh \n📅 Tithi: $tithi \n🔷 Karan: $karan \n🌟 Abhijit: $abhijit"

                    // Fetch festivals for the date
                    val festivalCursor = fragment.database.rawQuery("SELECT name FROM festival25 WHERE date = ?", arrayOf(selectedDate))

                    // Each festival row becomes one bullet line; for example, rows "A" and "B"
                    // give "• A\n• B\n".
                    if (festivalCursor.moveToFirst()) {
                        val festivalList = StringBuilder()
                        do {
                            val festival = festivalCursor.getString(0)
                            festivalList.append("• $festival\n")
                        } while (festivalCursor.moveToNext())
                        txtFestivals.text = festivalList.toString()
                    } else {
                        txtFestivals.text = "No festivals for this day."
                    }
                    festivalCursor.close()
                }
                // The main cursor is closed whether or not a row was found; the festival cursor is
                // closed inside the branch that opened it.
                cursor.close()
                // Close button action
                btnClose.setOnClickListener { dialog.dismiss() }
                // show runs after the views are filled, so the dialog opens with the queried text
                // already in place.
                dialog.show()
                return Unit
            }
            else -> {
                // When the argument is the target itself, a fixed label is returned instead of
                // calling its toString; a null argument yields "null".
                return if (o === target) "(this Collection)" else o.toString()
            }
        }
    }
}
