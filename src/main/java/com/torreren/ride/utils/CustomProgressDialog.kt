/*
 * Shows a full-screen, non-cancelable loading dialog with an animated GIF and optional caption
 * text. Each show call builds a new Dialog and stores it in the dialog field, so callers dismiss
 * through either the returned value or that field.
 */
package com.torreren.ride.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.torreren.ride.R

class CustomProgressDialog {

    /**
     * Each show call overwrites this field, so it only ever refers to the most recently created
     * dialog.
     */
    var dialog: Dialog? = null

    /**
     * Produces show(context) and show(context, title) overloads for Java callers.
     */
    @JvmOverloads
    fun show(context: Context, title: CharSequence? = null): Dialog? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val mainView = inflater.inflate(R.layout.layout_custom_progress_dialog, null)

        // setting tag of view layout as this way of evdezo is not for progress
        mainView.findViewById<ConstraintLayout>(R.id.clParent).apply {
            this.setTag(R.id.evdezo_ignore_view, true)
        }

        // A null title leaves the caption that the layout already defines.
        title?.let {
            mainView.findViewById<AppCompatTextView>(R.id.tvLoading).text = it
        }

        Glide.with(context).asGif().load(R.raw.loader_new)
            .into(mainView.findViewById<AppCompatImageView>(R.id.ivLoader))

        dialog = Dialog(context, R.style.CustomProgressBarTheme)
        dialog!!.setContentView(mainView)
        // Neither back presses nor outside taps close the dialog; it stays open until code
        // dismisses it.
        dialog!!.setCancelable(false)
        // BadTokenException is thrown when the context's window can no longer host a dialog; it is
        // caught here, and the unshown dialog is still returned.
        try {
            dialog!!.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }

        return dialog
    }

}
