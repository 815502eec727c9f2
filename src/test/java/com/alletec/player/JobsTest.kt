/*
 * Robolectric tests that drive activities through setup and check what can be observed: window
 * flags, dialogs, started intents and stored preferences. Each test gets a fresh Application whose
 * onCreate starts Koin, so tearDown stops Koin to let the next start succeed.
 */
package com.alletec.player

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.alletec.player.activities.ChannelDetailActivity
import com.alletec.player.activities.HomeActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.OnBoardingActivity
import com.alletec.player.fragments.XstreamLoginFragment
import com.gruponexus.one.R
import com.purple.purplesdk.sdkmodels.entity_models.LiveChannelModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun onboardingIsFullscreenAndIgnoresBack() {
        val activity = buildActivity(OnBoardingActivity::class.java).setup().get()
        // and binds tighter than !=, so this masks the fullscreen bit out of the decor view's UI
        // flags.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        // isFinishing would turn true if back reached the default handler.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginShowsXstreamFormAsksOnBackAndOpensHome() {
        val activity = buildActivity(LoginActivity::class.java).setup().get()
        // The cast fails if the frame holds another form, which checks which form is shown first.
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentLoginFrame) as XstreamLoginFragment
        activity.onBackPressed()
        // Back is expected to raise a confirmation dialog instead of finishing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        val view = form.requireView()
        // All three fields need text, since login reads indices 0 to 2.
        for (id in listOf(R.id.etServer, R.id.etUsername, R.id.etPassword)) view.findViewById<EditText>(id)!!.setText("a")
        view.findViewById<View>(R.id.btnLogin)!!.performClick()
        // nextStartedActivity is null if nothing was started, so the !! fails the test in that
        // case.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun channelOptionTogglesFavorite() {
        // streamId "7" is the favorites key read back below.
        val intent = Intent().putExtra("liveTv", LiveChannelModel("7", "News"))
        val activity = buildActivity(ChannelDetailActivity::class.java, intent).setup().get()
        // Two rounds: the first selection is expected to store true, and the second sees true,
        // offers removal and stores false.
        for (expected in listOf(true, false)) {
            shadowOf(activity).contentView.performClick()
            // Item id 0 is the only option the popup holds.
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
            // The default !expected makes a missing key fail the assertion.
            assertEquals(expected, activity.getSharedPreferences("favorites", 0).getBoolean("7", !expected))
        }
    }
}
