package app.listeners

import N.j0_2

import android.content.Context
import android.view.View

import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.drateria.hindicalendar.CurrentDayDetailsActivity
import com.drateria.hindicalendar.MainActivity
import com.drateria.hindicalendar.SplashActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiActivity
import com.drateria.hindicalendar.dailyrashi.DailyRashiDetailsActivity
import com.drateria.hindicalendar.gods.GodsDetailsActivity
import com.drateria.hindicalendar.gods.GodsListActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyRashiDetailsActivity
import com.drateria.hindicalendar.monthlyrashi.MonthlyValraRioActivity

/**
 * One class standing in for several single-method callbacks; [kind] selects
 * which behaviour a call runs.
 */
class SwitchDispatcher(val kind: Int) :
    A2.I,
    I2.l_2,
    N.o,
    c.b_2,
    LibraryVersionComponent.VersionExtractor<Any?>,
    Y1.e_2,
    k1.e_2,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
    Y1.b_2,
    Listener<Any?>,
    Y1.f_2 {

    /**
     * Kinds 21, 22, 24, 26 and 27 each pick a target; any other kind falls to
     * FcmBroadcastProcessor.c, and callers must allow for FirebaseFirestoreException.
     */
    @Throws(FirebaseFirestoreException::class)
    override fun a(p0: Y1.i_2): Any? = when (kind) {
        21 -> FirebaseAppCheckTokenProvider.c(p0)
        22 -> FirestoreClient.h(p0)
        24 -> Transaction.b(p0)
        26 -> Util.e(p0)
        27 -> FcmBroadcastProcessor.d(p0)
        else -> FcmBroadcastProcessor.c(p0)
    }

    /**
     * Kind 19 needs a CrashlyticsReport and every other kind needs a
     * MessagingClientEventExtension; any other argument type throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        19 -> DataTransportCrashlyticsReportSender.a(p0 as CrashlyticsReport)
        else -> (p0 as MessagingClientEventExtension).toByteArray()
    }

    /**
     * Runs the same way for every kind, and throws ClassCastException unless the argument is a
     * c.a_2.
     */
    override fun b(p0: Any?) {
        val result = p0 as c.a_2
        val index = MainActivity.DEFAULT_INDEX
    }

    /**
     * Every exception goes to FirebaseCrashlytics.a, whatever the kind.
     */
    override fun d(p0: Exception) {
        val e = p0
        FirebaseCrashlytics.a(e)
    }

    /**
     * The argument must be a Context; kinds 14, 15 and 16 pick a getter, and any other kind uses
     * FirebaseCommonRegistrar.a.
     */
    override fun extract(p0: Any?): String {
        val context = p0 as Context
        return when (kind) {
            14 -> FirebaseCommonRegistrar.c(context)
            15 -> FirebaseCommonRegistrar.b(context)
            16 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    /**
     * The argument must be a g3.j_2, and halfClose runs on it for every kind.
     */
    override fun g(p0: Any?) {
        val call = p0 as g3.j_2
        call.halfClose()
    }

    /**
     * Always throws, whatever the kind.
     */
    override fun get(): Any? = throw IllegalStateException()

    // Every case pads the view by the system bar insets (type mask 7).
    override fun n(view: View, inset: j0_2): j0_2 = when (kind) {
        // Kinds 7, 8, 9, 4, 12, 10, 11 and 5 differ only in the constant they read; any other kind
        // takes the else branch.
        7 -> {
            val index = SplashActivity.DEFAULT_INDEX
            val paddings = inset.a.f(7)
            // setPadding replaces the view's existing padding, so padding set in the layout is
            // lost.
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            // The inset passed in is returned as it came, not a changed copy.
            inset
        }

        8 -> {
            val index = DailyRashiActivity.DEFAULT_INDEX
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        9 -> {
            val index = DailyRashiDetailsActivity.DEFAULT_INDEX
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        4 -> {
            val index = CurrentDayDetailsActivity.DEFAULT_INDEX
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        12 -> {
            val index = MonthlyRashiDetailsActivity.ZERO_VALUE
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        10 -> {
            val index = GodsDetailsActivity.DEFAULT_GOD_CODE
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        11 -> {
            val index = GodsListActivity.DEFAULT_GOD_CODE
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        5 -> {
            val index = MainActivity.DEFAULT_INDEX
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }

        else -> {
            val index = MonthlyValraRioActivity.ZERO_VALUE
            val paddings = inset.a.f(7)
            view.setPadding(paddings.a, paddings.b, paddings.c, paddings.d)
            inset
        }
    }

    /**
     * The argument must be a String, or the cast throws ClassCastException.
     */
    override fun onValue(p0: Any?) {
        val value = p0 as String
        FirestoreClient.m(value)
    }

    /**
     * Ignores the kind.
     */
    override fun translate(p0: Any?): Any? = ImmutableSortedMap.Builder.a(p0)
}
