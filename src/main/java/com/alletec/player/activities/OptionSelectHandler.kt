/*
 * Acts as the click callback for a channel options popup: it maps the tapped index to a label and
 * toggles the favorite state through ChannelDetailActivity, then dismisses the popup.
 */
package com.alletec.player.activities

import com.purple.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.gruponexus.one.R

class OptionSelectHandler(private val optionList: List<String>, private val activity: ChannelDetailActivity, private val liveTv: LiveChannelModel?) : (Int) -> Unit {
    fun onOptionSelected(i: Int) {
        // The index must fall within optionList, or the lookup throws.
        val option = this.optionList[i]
        // Labels are matched against localized strings. "Add" passes false and "remove" passes
        // true, while any other label skips the update but still dismisses the popup.
        if (option == this.activity.resources.getString(R.string.add_to_favorite)) {
            ChannelDetailActivity.updateFavorite(this.activity, false, this.liveTv)
        } else if (option == this.activity.resources.getString(R.string.remove_from_favorite)) {
            ChannelDetailActivity.updateFavorite(this.activity, true, this.liveTv)
        }
        ChannelDetailActivity.getOptionsPopup(this.activity)?.dismiss()
    }

    override fun invoke(position: Int) {
        onOptionSelected(position)
    }
}
