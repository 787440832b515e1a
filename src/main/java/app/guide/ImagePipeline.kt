package app.guide

import app.database.LiveChannelEntity

/** The live channels the player zaps through, in list order. */
class ImagePipeline {
    @JvmField
    var items: List<LiveChannelEntity> = emptyList()

    /** The channel playing, or last chosen. */
    @JvmField
    var current: LiveChannelEntity? = null

    /** Makes [list] the channels to zap through, with [channel] the one chosen in it. */
    fun submit(list: List<LiveChannelEntity>, channel: LiveChannelEntity) {
        items = list
        current = channel
    }
}
