package app.actions

import app.catalog2.SessionState
import app.catalog2.Top10Repository

/** Builds the container's dependency-free services on first use: 0 the top-10 rows, 1 the session state. */
class ContainerSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) Top10Repository() else SessionState()
}
