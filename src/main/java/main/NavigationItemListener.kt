/*
 * Maps each drawer menu id to one outgoing intent started from the held context: a mail draft, a
 * web page, the store page, or a share chooser around a plain-text send. Nothing is kept between
 * selections, and every selection reports itself handled.
 */
package main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.google.android.material.navigation.NavigationView

/**
 * Handles the drawer items: feedback mail, privacy policy, store page and share.
 */
class NavigationItemListener(val context: Context) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = run {
        // Ids not listed here still fall through to true, so the click counts as consumed.
        when (item.itemId) {
            2131230939 -> {
                // SENDTO with a mailto: URI limits the choice to apps that handle email.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:support@mail.example")
                intent.putExtra(Intent.EXTRA_EMAIL, "support@mail.example")
                // The subject is filled in, so the mail app opens a draft that is already titled.
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                context.startActivity(intent)
            }
            2131230728 -> {
                // ACTION_VIEW with a web URI lets the system pick a browser or another app
                // registered for the link.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")
                    )
                )
            }
            2131230729 -> {
                // This is the same store link that HomeCardClickListener opens for kind 5.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.hindicalendar")
                    )
                )
            }
            2131230735 -> {
                val intent = Intent(Intent.ACTION_SEND)
                // The text/plain type limits the targets to apps that accept shared text, and the
                // link itself travels in EXTRA_TEXT.
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.hindicalendar"
                )
                // The chooser shows the picker every time instead of using a remembered
                // default app.
                context.startActivity(Intent.createChooser(intent, "Share this URL via"))
            }
        }
        // Returning true also lets NavigationView show the item as selected.
        true
    }
}
