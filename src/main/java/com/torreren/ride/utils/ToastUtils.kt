/*
 * Shows a short toast on the application context and ignores null messages.
 */
package com.torreren.ride.utils

import android.widget.Toast
import com.torreren.ride.application.RenvaLixApp

class ToastUtils {
    fun show(message: String?) {
        if (message != null)
            Toast.makeText(RenvaLixApp.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

}
