package app.guide2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Tries up to five times, waiting 40 ms after each failure.
internal suspend fun RetryWithDelay(counter: FocusRequester) {
        var attempts = 0
         while (attempts < 5) {   try {
            counter.requestFocus()
            break
        } catch (e: Throwable) {
            delay(40L)
        }
        // After five failures it returns without rethrowing, having waited 200 ms.
        attempts++
    }
    }
