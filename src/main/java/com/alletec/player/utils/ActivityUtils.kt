/*
 * Keeps the screen on while the given activity's window is shown.
 */
package com.alletec.player.utils

import android.app.Activity
import android.view.WindowManager

object ActivityUtils {
    fun configure(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
