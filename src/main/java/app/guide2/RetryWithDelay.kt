package app.guide2

import app.ui.Counter
import kotlinx.coroutines.delay

// Tries up to five times, waiting 40 ms after each failure.
internal suspend fun RetryWithDelay(counter: Counter) {
        var attempts = 0
         while (attempts < 5) {   try {
            counter.increment()
            break
        } catch (e: Throwable) {
            delay(40L)
        }
        // After five failures it returns without rethrowing, having waited 200 ms.
        attempts++
    }
    }
