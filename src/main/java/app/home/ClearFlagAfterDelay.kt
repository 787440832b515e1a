/*
 * Waits 2.5 seconds, then sets the shared flag to false once.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ClearFlagAfterDelay(private val flag: MutableState<Boolean>) {
    suspend fun run() {
        delay(2500)
        flag.value = false
    }
}
