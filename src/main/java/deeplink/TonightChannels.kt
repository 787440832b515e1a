package deeplink

/**
 * The channels named for the "tonight" shelf (ShelfProvider), after the profile's recent ones: the
 * national channels of the French DTT, each looked up by name among the live channels.
 */
val tonightChannels = listOf("TF1", "France 2", "France 3", "Canal+", "France 5", "M6", "Arte")
