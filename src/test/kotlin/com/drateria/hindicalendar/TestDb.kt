package com.drateria.hindicalendar

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/** Writes the app's database file (tables calendar25 and festival25) before a screen opens it. */
object TestDb {
    val calendarColumns = listOf(
        "date", "year", "month", "day", "paksh", "tithi", "nakashtra", "month_local", "weekname",
        "sunrise", "sunset", "moonrise", "moonset", "vikram", "yog", "karan", "sunsign", "moonsign", "abhijit"
    )

    /** Each calendar row is a "d/M/yyyy" date; every other column holds "<column> <date>". */
    fun write(context: Context, dates: List<String>, festivals: List<Pair<String, String>> = emptyList()) {
        val file = context.getDatabasePath("tb2025.db")
        file.parentFile?.mkdirs()
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE calendar25 (" + calendarColumns.joinToString(" TEXT, ") + " TEXT)")
            db.execSQL("CREATE TABLE festival25 (date TEXT, name TEXT, date2 TEXT)")
            for (date in dates) {
                val (d, m, y) = date.split("/")
                val row = ContentValues()
                for (c in calendarColumns) row.put(c, "$c $date")
                row.put("date", date); row.put("year", y); row.put("month", m); row.put("day", d)
                db.insert("calendar25", null, row)
            }
            for ((date, name) in festivals) {
                db.insert("festival25", null, ContentValues().apply {
                    put("date", date); put("name", name); put("date2", "date2 $date")
                })
            }
        }
    }
}
