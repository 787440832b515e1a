package app.guide

import app.database.LiveChannelEntity

/** The live channels the player zaps through, in list order. */
class ImagePipeline {
    @JvmField
    var items: List<LiveChannelEntity> = emptyList()
}
