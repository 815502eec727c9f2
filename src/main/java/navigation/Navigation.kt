/*
 * Starts HomeActivity from any activity and passes both flags as boolean extras named after the
 * parameters; the calling activity keeps running.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.alletec.player.activities.HomeActivity

fun Activity.openHomeScreen(isFromSplash: Boolean, homeFlag: Boolean) = startActivity(
    Intent(this, HomeActivity::class.java).putExtra("isFromSplash", isFromSplash).putExtra("homeFlag", homeFlag)
)
