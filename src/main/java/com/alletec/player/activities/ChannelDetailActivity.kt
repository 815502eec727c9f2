/*
 * Shows the live channel passed in the "liveTv" extra as a single button whose popup offers to add
 * it to or remove it from favorites. Favorite flags live in the private "favorites" preferences
 * file, keyed by streamId. The label is chosen from the stored flag on every click, and the picked
 * item goes to OptionSelectHandler together with the option list and the channel.
 */
package com.alletec.player.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.PopupMenu
import base.BaseActivity
import com.gruponexus.one.R
import com.purple.purplesdk.sdkmodels.entity_models.LiveChannelModel

class ChannelDetailActivity : BaseActivity() {
    private var optionsPopup: PopupMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing, which leaves the button without text and makes
        // updateFavorite do nothing.
        val liveTv = intent.getSerializableExtra("liveTv") as LiveChannelModel?
        val button = Button(this).apply { text = liveTv?.name }
        button.setOnClickListener {
            val isFavorite = favorites(this).getBoolean(liveTv?.streamId, false)
            // Only one option exists, so its menu id is always 0; a stored true gives just the
            // remove label.
            val options = listOf(getString(if (isFavorite) R.string.remove_from_favorite else R.string.add_to_favorite))
            optionsPopup = PopupMenu(this, button).apply {
                options.forEachIndexed { i, option -> menu.add(0, i, i, option) }
                setOnMenuItemClickListener {
                    // itemId equals the option's index from forEachIndexed, so the handler can
                    // index options with it.
                    OptionSelectHandler(options, this@ChannelDetailActivity, liveTv)(it.itemId)
                    true
                }
                show()
            }
        }
        setRootView(button)
    }

    companion object {
        private fun favorites(activity: Activity) = activity.getSharedPreferences("favorites", MODE_PRIVATE)

        fun updateFavorite(activity: Activity, isFavorite: Boolean, liveTv: LiveChannelModel?) {
            // Writes the negation of the flag passed in: passing the current value true stores
            // false, which toggles the entry.
            liveTv?.let { favorites(activity).edit().putBoolean(it.streamId, !isFavorite).apply() }
        }

        /**
         * Returns the last popup built, or null before the first click.
         */
        fun getOptionsPopup(activity: ChannelDetailActivity) = activity.optionsPopup
    }
}
