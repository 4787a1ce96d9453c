/*
 * Sets the owner's clockText to the given ghadi, pal and vipala counts whenever it is run.
 */
package app.calendar

class TimeTextUpdater(val owner: CalendarDayFragment,
                      val ghadiInt: Int,
                      val palInt: Int,
                      val vipalInt: Int) : Runnable {
    override fun run() {
        owner.clockText.text = "Ghadi: $ghadiInt | Pal: $palInt | Vipala: $vipalInt"
    }
}
