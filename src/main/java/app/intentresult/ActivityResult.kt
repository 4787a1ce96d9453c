/*
 * Carries an optional result Intent and its result code as a Parcelable, and prints the code by
 * name when it is RESULT_OK or RESULT_CANCELED.
 */
package app.intentresult

import creators.ParcelCreator

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

public class ActivityResult(val data: Intent?, val resultCode: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The result code is written first, then a 1 or 0 marker for whether data is present, then the
     * Intent only when it is present; anything that reads this Parcel must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = ParcelCreator(24)
    }

    override fun toString(): String {
        // RESULT_OK and RESULT_CANCELED print as their names; other codes print as numbers.
        return "ActivityResult{" +
            "resultCode=" + when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode.toString()
            } + ", data=" + data + '}'
    }
}
