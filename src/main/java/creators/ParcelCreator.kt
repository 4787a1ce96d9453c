/*
 * Rebuilds one of two result types from a parcel and chooses by kind in both methods, so one
 * creator always reads and allocates arrays for the same type.
 */
package creators

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.intentresult.ActivityResult
import app.intentresult.IntentSenderRequest

/**
 * Parcelable.Creator selected by [kind]: 24 reads an ActivityResult, 25 an IntentSenderRequest,
 * each in the order its writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Any kind other than 24 takes the IntentSenderRequest path, and the reads must follow the
     * writer's order, or later fields come from the wrong bytes.
     */
    override fun createFromParcel(source: Parcel): T = when (kind) {
        24 -> {
            val resultCode = source.readInt()
            // An int flag comes before the Intent: 0 means none was written, and then nothing more
            // is read.
            val data = if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
            ActivityResult(data, resultCode)
        }
        else -> IntentSenderRequest(
            source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            source.readParcelable(Intent::class.java.classLoader),
            source.readInt(),
            source.readInt(),
        )
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        24 -> arrayOfNulls<ActivityResult>(size)
        else -> arrayOfNulls<IntentSenderRequest>(size)
    } as Array<T?>
}
