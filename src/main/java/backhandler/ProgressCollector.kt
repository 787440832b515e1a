package backhandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

object ProgressCollector {
    suspend fun run(block: suspend (Flow<*>) -> Unit, uiEvent: BackCallbackJob) {
        var isCollected = false
        // Marqué dès que la collecte du flux de progression se termine.
        block(uiEvent.channel.consumeAsFlow().onCompletion { isCollected = true })

        // onCompletion runs on any end of collection. A block that never collects the flow gets
        // this exception.
        if (!isCollected) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
