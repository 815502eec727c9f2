/*
 * Shows the onboarding layout in immersive full screen, hiding the status and navigation bars. The
 * same flag set is applied in onCreate, again whenever the fullscreen bit is cleared, and whenever
 * the window regains focus. Back presses are swallowed.
 */
package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.gruponexus.one.R
import com.alletec.player.utils.ActivityUtils
import databinding.ActivityOnBoardingBinding

class OnBoardingActivity : BaseActivity() {
    var sdkVersion = 0
    lateinit var binding : ActivityOnBoardingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window flags are set before the content view is created.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        ActivityUtils.configure(this)
        // Stored so onWindowFocusChanged can gate its flags on the running API level.
        sdkVersion = Build.VERSION.SDK_INT

        // Preventing system bars to appear.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = flags

        // Re-apply the flags whenever the fullscreen flag gets cleared.
        val decorView = window.decorView
        // Only the fullscreen bit is tested, so a change that leaves that bit set leaves the flags
        // as they are.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility = flags
            }
        }
        // The layout is inflated after the window and decor flags are in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
    }

    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only when focus is gained, for example after a dialog closes. Losing focus changes
        // nothing, and the runtime check is what the NewApi suppression relies on.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide  navigation bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }

}
