package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream

class CalendarDatabaseHelper(
    private val context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val databasePath: String =
        context.getDatabasePath(DATABASE_NAME).path

    override fun onCreate(db: SQLiteDatabase?) {
        // Not used because we copy database manually
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (newVersion > oldVersion) {
            db?.close()

            // The file must be gone first: copyDatabaseFromAssets skips the copy whenever the file
            // already exists.
            val dbFile = File(databasePath)
            if (dbFile.exists()) {
                dbFile.delete()
            }

            // deleteDatabase also removes the database's journal files, so the new copy does not
            // inherit stale ones.
            context.deleteDatabase(DATABASE_NAME)

            copyDatabaseFromAssets()
        }
    }

    /** Copies DB from assets to app's internal storage */
    fun copyDatabaseFromAssets() {
        val dbFile = File(databasePath)

        // An existing file is never overwritten, so a new asset reaches the device only after the
        // old file is deleted.
        if (!dbFile.exists()) {
            dbFile.parentFile?.mkdirs()

            try {
                context.assets.open(DATABASE_NAME).use { input ->
                    FileOutputStream(dbFile).use { output ->
                        val buffer = ByteArray(1024)

                        var length: Int
                        // read returns -1 at end of stream, which stops the loop.
                        while (input.read(buffer).also { length = it } > 0) {
                            output.write(buffer, 0, length)
                        }

                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A partial copy would be taken for the database on the next call, so it goes.
                dbFile.delete()
                // Copy failures surface as an unchecked exception to the caller.
                throw RuntimeException("Error copying database: ${e.message}")
            }
        }
    }

    /** Copies the database if needed and opens it for reading and writing */
    fun openDatabase2(): SQLiteDatabase {
        // Copy first so openDatabase finds a file; it is a no-op when the file exists.
        copyDatabaseFromAssets()

        return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE)
    }

    companion object {
        private const val DATABASE_NAME = "tb2025.db"
        private const val DATABASE_VERSION = 1
    }
}
