/*
 * Drives BackCallbackJob instances from four overridden hooks and keeps the live one in a shared
 * Ref.ObjectRef. d swaps any current job for a new enabled one built from the Function2 now held
 * in the state object. c forwards each event to that job's channel. b makes sure a job exists,
 * calls g(null) on its channel and clears its flag. a cancels the job and clears its flag but
 * leaves it in the ref. Each job runs in the scope passed to the constructor.
 */
package backhandler;

import G.g0_2;
import G.g1_2;

import c.b_2;
import c.n_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleBackCallback extends n_2 {
    public final Ref.ObjectRef state;
    public final CoroutineScope scope;
    /**
     * Read with getValue each time a job is created, so a new job uses the Function2 current at
     * that moment rather than the one present at construction.
     */
    public final g1_2 onBackPressedProvider;

    public LifecycleBackCallback(boolean enabled, Ref.ObjectRef stateRef, W4.e scope, g0_2 mutableState) {
        super(enabled);
        this.state = stateRef;
        this.scope = scope;
        this.onBackPressedProvider = mutableState;
    }

    // Geste annulé : arrête la tâche en cours
    @Override
    public final void a() {
        BackCallbackJob backCallbackJob = (BackCallbackJob) this.state.element;
        if (backCallbackJob != null) {
            backCallbackJob.cancel();
        }
        // The job stays stored after cancel, so b later sees its false flag, cancels it again and
        // replaces it.
        BackCallbackJob backCallbackJob2 = (BackCallbackJob) this.state.element;
        if (backCallbackJob2 != null) {
            backCallbackJob2.enabled = false;
        }
    }

    // Retour validé : démarre une tâche si besoin puis ferme son canal
    @Override
    public final void b() {
        BackCallbackJob backCallbackJob = (BackCallbackJob) this.state.element;
        // A job left disabled by an earlier a or b is cancelled and dropped before a new one is
        // made.
        if (backCallbackJob != null && !backCallbackJob.enabled) {
            backCallbackJob.cancel();
            this.state.element = null;
        }
        if (this.state.element == null) {
            Function2 composableContent = (Function2) this.onBackPressedProvider.getValue();
            // Built with enabled false, and the steps below keep it that way; a press with no
            // prior d runs as: ref empty, new job, g(null), flag false.
            this.state.element = new BackCallbackJob(this.scope, false, composableContent);
        }
        BackCallbackJob backCallbackJob2 = (BackCallbackJob) this.state.element;
        if (backCallbackJob2 != null) {
            backCallbackJob2.channel.g(null);
        }
        BackCallbackJob backCallbackJob3 = (BackCallbackJob) this.state.element;
        if (backCallbackJob3 != null) {
            backCallbackJob3.enabled = false;
        }
    }

    // Progression du geste : transmet l'événement à la tâche en cours
    @Override
    public final void c(b_2 backEvent) {
        // The base method runs first, then the event is forwarded; with no current job the event
        // goes only to the base method.
        super.c(backEvent);
        BackCallbackJob backCallbackJob = (BackCallbackJob) this.state.element;
        if (backCallbackJob != null) {
            backCallbackJob.channel.o(backEvent);
        }
    }

    // Début du geste : remplace la tâche en cours par une nouvelle
    @Override
    public final void d(b_2 backEvent) {
        super.d(backEvent);
        BackCallbackJob backCallbackJob = (BackCallbackJob) this.state.element;
        if (backCallbackJob != null) {
            // The old job is cancelled before the ref is overwritten, because once replaced
            // nothing here keeps hold of it.
            backCallbackJob.cancel();
        }
        Function2 composableContent = (Function2) this.onBackPressedProvider.getValue();
        this.state.element = new BackCallbackJob(this.scope, true, composableContent);
    }

}
