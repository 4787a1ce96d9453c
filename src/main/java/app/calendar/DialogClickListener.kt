/*
 * Handles a button on a dialog built with a CalendarDayFragment: kind 0 closes the host activity,
 * and any other kind opens a store listing URL and dismisses the dialog.
 */
package app.calendar

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class DialogClickListener(val fragment: CalendarDayFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind){
            0->{
                fragment.requireActivity().finish()
            }
            else->{
                // Every non-zero kind lands here, not only 1.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" +
                        "com.example.hindicalendar")
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                dialog.dismiss()
            }
        }


    }

}
