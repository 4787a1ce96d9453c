package app.calendar2

/**
 * One filled grid cell; date is text compared against today as d/M/yyyy.
 */
data class CalendarDay(
    val date: String,
    val day: String,
    val paksh: String,
    val tithi: String,
    val nakshatra: String,
    val isFestival: Boolean,
    val isToday: Boolean,
)
