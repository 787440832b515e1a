/*
 * Implements small callbacks chosen by the kind field. Two focus listeners copy an item key or a
 * channel into a state holder, and an EPG listener stores a channel-and-programme pair. Two
 * key-event handlers, and a handler that cancels an HTTP call, make up the rest. The two Object
 * fields hold different things per kind, so each branch casts them to whatever its constructor
 * call passed. The k and h methods forward the failure or response of an HTTP call to the object
 * in $onPlay.
 */
package app.animation;

import androidx.compose.runtime.MutableState;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.guide2.GuideComposables;
import app.catalog2.ChannelNow;
import app.ui.util.BinaryDecoder;
import app.ui.util.KeyEventInput;
import app.ui.util.KeyFlags;
import focus.FocusCheck;
import http.HttpCall;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

import java.io.IOException;

public final class ActionHandler implements Function1, i5.e {
    /**
     * kind selects the branch in invoke: values 0 to 4 have their own branch, and any other value
     * cancels the HTTP call held in $episode.
     */
    public final int kind;
    public final Object $onPlay;
    public final Object $episode;

    /**
     * Generic constructor; callers pick kind and must pass objects matching that branch's casts,
     * for example a PosterItem and a MutableState for kind 0.
     */
    public ActionHandler(Object episode, int kind, Object onPlay) {
        this.kind = kind;
        this.$episode = episode;
        this.$onPlay = onPlay;
    }

    /**
     * Builds kind 2, storing lastInputTime in $onPlay and consumeKeys in $episode, which is where
     * the key branch reads them.
     */
    public ActionHandler(MutableState lastInputTime, MutableState consumeKeys) {
        this.kind = 2;
        this.$onPlay = lastInputTime;
        this.$episode = consumeKeys;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the key branches (2 and 4) return this flag; every other branch returns Unit.
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        Object onPlay = this.$onPlay;
        Object episode = this.$episode;
        switch (this.kind) {
            case 0: {
                FocusCheck focusCheck = (FocusCheck) obj;
                Intrinsics.checkNotNullParameter(focusCheck, "it");
                if (focusCheck.isFocused()) {
                    ((MutableState) onPlay).setValue(((PosterItem) episode).key);
                }
                break;
            }
            case 1: {
                EpgEntity epgEntity = (EpgEntity) obj;
                // A null programme leaves the state unchanged rather than clearing it.
                if (epgEntity != null) {
                    Pair pair = new Pair((LiveChannelEntity) episode, epgEntity);
                    float dimension = GuideComposables.dimension;
                    ((MutableState) onPlay).setValue(pair);
                }
                break;
            }
            case 2: {
                KeyEvent keyEvent = ((KeyEventInput) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "e");
                ((MutableState) onPlay).setValue(Long.valueOf(System.currentTimeMillis()));
                MutableState consumeKeys = (MutableState) episode;
                // While consumeKeys is true, each event is swallowed; the first event whose type
                // carries flag 1 resets it to false, and that event is swallowed too.
                if (((Boolean) consumeKeys.getValue()).booleanValue()) {
                    if (KeyFlags.hasFlag(BinaryDecoder.getKeyEventType(keyEvent), 1)) {
                        consumeKeys.setValue(Boolean.FALSE);
                    }
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }
            case 3: {
                FocusCheck focusCheck = (FocusCheck) obj;
                Intrinsics.checkNotNullParameter(focusCheck, "it");
                if (focusCheck.hasFocusedChild()) {
                    ((MutableState) onPlay).setValue((ChannelNow) episode);
                }
                break;
            }
            case 4: {
                KeyEvent keyEvent = ((KeyEventInput) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "e");
                // Only event types carrying flag 2 are acted on; any other type returns false, so
                // the event is left unconsumed.
                if (KeyFlags.hasFlag(BinaryDecoder.getKeyEventType(keyEvent), 2)) {
                    // 66: Enter; 21/22: D-pad left/right; 23: D-pad center
                    int keyCode = keyEvent.getKeyCode();
                    // Enter and center both run onPlay; left and right call move with a step of -1
                    // or +1 plus the repeat count; any other key returns false.
                    if (keyCode != 66) {
                        Function2 move = (Function2) episode;
                        switch (keyCode) {
                            case 21:
                                move.invoke(-1, keyEvent.getRepeatCount());
                                handled = true;
                                break;
                            case 22:
                                move.invoke(1, keyEvent.getRepeatCount());
                                handled = true;
                                break;
                            case 23:
                                ((Function0) onPlay).invoke();
                                handled = true;
                                break;
                            default:
                                break;
                        }
                    } else {
                        ((Function0) onPlay).invoke();
                        handled = true;
                    }
                }
                return Boolean.valueOf(handled);
            }
            default: {
                Throwable throwable = (Throwable) obj;
                // Any kind above 4 cancels the stored call; an exception from cancel is swallowed,
                // so the callback still returns Unit.
                try {
                    ((HttpCall) episode).cancel();
                } catch (Throwable ignored) {
                }
                break;
            }
        }
        return unit;
    }

    @Override
    public void k(HttpCall call, IOException e) {
        // A canceled call delivers nothing, so no failure reaches $onPlay after cancellation.
        if (call.canceled) {
            return;
        }
        ((R4.j_2) this.$onPlay).h(ResultKt.createFailure(e));
    }

    @Override
    public void h(i5.A_2 response) {
        ((R4.j_2) this.$onPlay).h(response);
    }
}
