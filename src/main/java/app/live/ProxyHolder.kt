package app.live

/**
 * The live channel keys of the player (PlayerKeyHandler): channel up / down or the d-pad steps the
 * channel by -1 / +1, 0 and LAST_CHANNEL go back to the previous channel.
 */
class ProxyHolder(
    @JvmField val onChannelStep: (Int) -> Unit,
    @JvmField val onLastChannel: () -> Unit,
)
