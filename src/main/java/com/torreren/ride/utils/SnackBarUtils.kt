/*
 * Shows a short Snackbar anchored to the given view and skips null messages.
 */
package com.torreren.ride.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackBarUtils {

    fun show (view: View, message: String?) {
        if (message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }
}
