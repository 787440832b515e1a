package app.catalog2

/** Where the catalogue refresh stands. */
sealed class CatalogState

/** No refresh running, and the last one (if any) succeeded. */
object CatalogIdle : CatalogState()

/** A refresh is running; [stage] names what it is loading. */
data class CatalogLoading(val stage: String) : CatalogState()

/** The last refresh failed; [message] is the user-facing reason. */
data class CatalogError(val message: String) : CatalogState()
