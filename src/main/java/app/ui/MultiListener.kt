package app.ui

import N.K_2
import N.j0_2
import N.o

import O.r_2

import P0.v_2

import T1.Q0_2

import app.ui.g

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.M_2
import androidx.lifecycle.L_2
import androidx.lifecycle.O_2
import androidx.lifecycle.S_2
import androidx.viewpager2.widget.ViewPager2

import app.main.NavigationItemListener

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import k.D_2
import k.l_2
import k.n_2
import k.w_2

import l.H0_2
import l.a0_2

import n0.G_2
import n0.H_2
import n0.e0_2

/**
 * One class serves many single-method callback interfaces. `kind` picks the behaviour where
 * methods need it, and `target` holds the object each method casts to, so the constructor used
 * decides which methods can run without a cast failure.
 */
class MultiListener @JvmOverloads constructor(val kind: Int, var target: Any? = null) :
    r_2, S_2, H0_2, w_2, a0_2, k.j_2, e0_2, o {
    constructor(view: TextView) : this(0, g(view))
    private fun ignore(menu: l_2) {}

    /**
     * The map is copied before being wrapped read-only, so later changes to values.a do not show
     * through this target.
     */
    constructor(values: v_2) : this(2, Collections.unmodifiableMap(HashMap(values.a)) as Any)

    /**
     * Kind 7; only e reads this array.
     */
    constructor(initializers: Array<f0.d_2>) : this(7, initializers as Any)

    override fun a(
        menu: l_2,
        closing: Boolean
    ) {
        if (menu is D_2) {
            menu.N.k().c(false)
        }
        (target as l.k_2).s?.a(menu, closing)
    }

    override fun <T : O_2> b(modelClass: Class<T>): T {
        // This factory has no creation without extras; callers must go through e.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun c(
        menu: l_2,
        item: n_2
    ) {
        val op = (target as k.f_2)
        // A null token clears every pending callback and message on this handler, not just those
        // for this menu.
        op.t.removeCallbacksAndMessages(null)
        val items = op.v
        var index = -1
        for (i in items.indices) { if (menu === (items[i] as k.e_2).b) { index = i; break } }
        // A menu not owned by any entry in op.v schedules nothing.
        if (index == -1) return
        // The item after the one that owns this menu, if any
        val nextItem = if (index + 1 < items.size) items[index + 1] as k.e_2 else null
        val runnable = Q0_2(this, nextItem, item, menu, 10)
        // The menu is the token so r can cancel exactly this posting. It runs 200 ms later on the
        // uptime clock, which stops during deep sleep.
        op.t.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200)
    }

    override fun d(
        menu: l_2
    ): Boolean {
        val op = (target as l.k_2)
        // Returns false for op.q without changing op.M.
        if (menu === op.q) return false
        op.M = (menu as D_2).O.o
        return op.s?.d(menu) ?: false
    }

    override fun <T : O_2> e(
        modelClass: Class<T>,
        extras: f0.c_2
    ): T {
        val initializers = target as Array<f0.d_2>
        var vm: L_2? = null
        // Matching uses == on Class objects, so a subclass of modelClass does not match, and the
        // loop keeps going after a hit.
        for (initializer in initializers) {
            if (initializer.a == modelClass) {
                vm = L_2()
            }
        }
        @Suppress("UNCHECKED_CAST")
        if (vm == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }        else
            return vm as T
    }

    override fun f(
        menu: l_2?,
        item: MenuItem
    ): Boolean {
        // Kind 15 handles no item and returns false. Every other kind needs target to be a
        // NavigationView.
        return when (kind) {
            15 -> false
            else -> {
                // With no listener set, the item is reported as not handled.
                val listener = (target as NavigationView).x ?: return false
                val context = (listener as NavigationItemListener).context
                // Ids not listed here still fall through to true, so the click counts as consumed.
                when (item.itemId) {
                    2131230939 -> {
                        // SENDTO with a mailto: URI limits the choice to apps that handle email.
                        val intent = Intent("android.intent.action.SENDTO")
                        intent.data = Uri.parse("mailto:support@mail.example")
                        intent.putExtra("android.intent.extra.EMAIL", "support@mail.example")
                        intent.putExtra("android.intent.extra.SUBJECT", "Feedback")
                        context.startActivity(intent)
                    }
                    2131230728 -> {
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://policy.example/privacy")
                            )
                        )
                    }
                    2131230729 -> {
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.hindicalendar")
                            )
                        )
                    }
                    2131230735 -> {
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra(
                            "android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=com.example.hindicalendar"
                        )
                        // The chooser shows the picker every time instead of using a remembered
                        // default app.
                        context.startActivity(Intent.createChooser(intent, "Share this URL via"))
                    }
                }
                true
            }
        }
    }

    override fun g(view: View): Boolean {
        // Kind 6 completes a swipe dismissal. Any other kind treats the view as a ViewPager2 and
        // goes back one page.
        when(kind){
            6->{
                val behavior = target as SwipeDismissBehavior<*>
                val canSwipe = behavior.v(view)
                    if (canSwipe) {
                        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                        val direction = behavior.s
                        // The view slides to the left (-1) for direction 0 in RTL or direction 1
                        // in LTR. Example: width 300, LTR, direction 1 gives an offset of -300.
                        val multiplier =
                            if (direction == 0 && isRtl || direction == 1 && !isRtl) -1 else 1
                        K_2.k(view, multiplier * view.width)
                        // Alpha is cleared as well as offset, so the view stays invisible even if
                        // the offset leaves part of it on screen.
                        view.alpha = 0f
                        behavior.p?.a(view)
                    } else {
                        return false

                    }
                return true
            }
            else->{
                // This is the page before the current one; on page 0 it is -1.
                val pos = (view as ViewPager2).currentItem + (-1)
                val viewPager = (target as A.j_2).r as ViewPager2
                // The page changes only while viewPager.F is set, yet true is returned either way.
                if (viewPager.F) {
                    viewPager.b(pos)
                }
            }
        }
        return true
    }

    override fun h(index: Int): View? {
        return (target as G_2).u(index)
    }

    override fun i(value: Int) {
    }

    override fun j(): Int {
        return (target as G_2).let { it.o - it.D() }
    }

    override fun k(): Int {
        return (target as G_2).G()
    }

    override fun l(value: Int){
    }

    override fun m(view: View): Int {
        val p: H_2 = view.getLayoutParams() as H_2
         // Example: bottom 100, b.bottom 8, margin 4 gives 112.
         return view.bottom + (view.getLayoutParams() as H_2).b.bottom + p.bottomMargin
    }

    override fun n(
        view: View,
        insets: j0_2
    ): j0_2 {
        // Three inset values are stored before e() runs. The insets come back unchanged, so they
        // are not consumed for child views.
        val state = target as y2.g
        state.l = insets.a()
        state.m = insets.b()
        state.n = insets.c()
        state.e()
        return insets
    }

    override fun o(view: View): Int {
        val p: H_2 = view.getLayoutParams() as H_2
        // Example: top 100, b.top 8, margin 4 gives 88.
        return view.top - (view.getLayoutParams() as H_2).b.top - p.topMargin
    }

    override fun p(
        position: Int,
        positionOffset: Float
    ) {
    }

    override fun q(menu: l_2) {
       when(kind){
           15->{
               val toolbar = target as Toolbar
               val presenter = toolbar.o.H
               // Listeners are notified only when there is no presenter or its l() returns false.
               if (presenter == null || !presenter.l())
                   // Iteration runs over a snapshot, so entries added or removed during the loop
                   // do not affect this pass.
                   for (entry in toolbar.U.q as CopyOnWriteArrayList<M_2>
                   ) {
                       entry.a.s(menu)
                   }
           }
           else -> return
       }
    }

    override fun r(
        menu: l_2,
        item: n_2
    ) {
        (target as k.f_2).run { t.removeCallbacksAndMessages(menu) }

    }

}
