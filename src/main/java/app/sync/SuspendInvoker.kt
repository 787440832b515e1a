/*
 * Adapts a stored suspend function to a flow step: invoke calls recv with the incoming value and
 * emits its result to the collector. kind picks the arity, with 1 unpacking an array into five
 * arguments and any other value besides 0 into two.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

// kind 0 : une seule valeur, 1 : tableau de cinq valeurs, 2 : tableau de deux valeurs
private class SuspendInvoker(private val kind: Int, private val recv: Any) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> collector.emit((recv as suspend (Any?) -> Any?)(value))
            1 -> {
                // value must be an array of at least five elements here, otherwise the cast or
                // indexing throws.
                val args = value as Array<Any?>
                collector.emit(
                    (recv as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3], args[4])
                )
            }
            else -> {
                val args = value as Array<Any?>
                collector.emit((recv as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            }
        }
    }
}
