/*
 * Bottom sheet dialog whose content is set to one fixed layout during construction.
 */
package com.torreren.ride.view.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torreren.ride.R

class CustomBottomSheetDialog(
    context: Context
) : BottomSheetDialog(context) {

    init {
        setContentView(R.layout.bottom_sheet_layout)
    }
}
