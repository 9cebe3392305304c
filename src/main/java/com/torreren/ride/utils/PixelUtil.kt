package com.torreren.ride.utils

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object PixelUtil {
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * getPixelScaleFactor(context)).roundToInt()
    }

    fun pxToDp(context: Context, px: Int): Int {
        return (px / getPixelScaleFactor(context)).roundToInt()
    }

    private fun getPixelScaleFactor(context: Context): Float {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // This uses logical density. With densityDpi 320 and a default of 160,
        // 10 dp becomes 20 px.
        return displayMetrics.density
    }
}
