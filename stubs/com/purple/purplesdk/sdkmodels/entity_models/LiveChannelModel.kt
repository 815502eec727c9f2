// Stand-in for the Purple SDK's channel model, which no registry serves.
package com.purple.purplesdk.sdkmodels.entity_models

import java.io.Serializable

class LiveChannelModel(val streamId: String, val name: String) : Serializable
