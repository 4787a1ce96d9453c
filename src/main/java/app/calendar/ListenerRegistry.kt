package app.calendar

import androidx.fragment.app.U

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fragment constructor sets kind 0 and active true; the U constructor sets kind 1 and active
 * false.
 */
class ListenerRegistry(var active: Boolean) {
    val listeners = CopyOnWriteArrayList<Any?>()

    var typeRef: kotlin.jvm.internal.i_2? = null
    var kind = 0
    var source: Any? = null

    constructor(fragment: CalendarDayFragment) : this(true) {
        kind = 0
        source = fragment
    }

    constructor(u: U) : this(false) {
        kind = 1
        source = u
    }
}
