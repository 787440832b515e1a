/*
 * Bundles one back-gesture run: a channel built with BufferOverflow.SUSPEND, a coroutine started
 * in the given scope that runs a ProgressCollector over onBack and this object, and an enabled
 * flag. LifecycleBackCallback reads and clears that flag, and cancel() tears down the channel
 * first, then the job.
 */
package backhandler;

import R4.C_2;
import R4.w0_2;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

import java.util.concurrent.CancellationException;

public final class BackCallbackJob {
    public final T4.e channel;
    public final w0_2 job;
    /**
     * Set once by the constructor and later cleared by LifecycleBackCallback; while it is false,
     * the next b() call replaces this job instead of reusing it.
     */
    public boolean enabled;

    public BackCallbackJob(CoroutineScope coroutineScope, boolean enabled, Function2 onBack) {
        this.enabled = enabled;
        this.channel = i0.c_2.G(-2, 4, BufferOverflow.SUSPEND);
        this.job = C_2.y(coroutineScope, null, null, new ProgressCollector(onBack, this, null), 3);
    }

    // Annule le canal des événements et la tâche associée
    public final void cancel() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        this.channel.h(cancellationException, true);
        this.job.a(null);
    }

}
