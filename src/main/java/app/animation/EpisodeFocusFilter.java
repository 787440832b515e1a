/*
 * Builds a focus-enter rule for an episode list. Kind 1 runs inside a focusProperties block and
 * installs a kind 0 instance as the enter handler. When focus enters, kind 0 asks the primary
 * requester for focus if the key in query still names an item, and otherwise asks the fallback
 * requester. A requestFocus that throws is turned into a failure result and treated as false.
 */
package app.animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EpisodeFocusFilter implements Function1 {
    public final int kind;
    public final List $items;
    public final MutableState $query;
    public final FocusRequester $fallbackAction;
    public final FocusRequester $primaryAction;

    /**
     * Kind 0 constructor, used as the enter handler itself.
     */
    public EpisodeFocusFilter(List items, FocusProperties focusPropertiesScope, MutableState query, FocusRequester primaryAction, FocusRequester fallbackAction) {
        this.kind = 0;
        this.$items = items;
        this.$query = query;
        this.$primaryAction = primaryAction;
        this.$fallbackAction = fallbackAction;
    }

    /**
     * Kind 1 constructor, used as the focusProperties block.
     */
    public EpisodeFocusFilter(List items, MutableState query, FocusRequester primaryAction, FocusRequester fallbackAction) {
        this.kind = 1;
        this.$items = items;
        this.$query = query;
        this.$primaryAction = primaryAction;
        this.$fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FocusDirection focusEvent = (FocusDirection) obj;
                // Focus the remembered item if it is still in the list, otherwise fall back.
                search:
                {
                    // A null query skips the search and goes straight to the fallback.
                    if ((String) this.$query.getValue() != null) {
                        List list = this.$items;
                        // An empty Collection also goes straight to the fallback; the loop leaves
                        // the labelled block when no item key matches the query.
                        if (!(list instanceof Collection) || !list.isEmpty()) {
                            Iterator it = list.iterator();
                            do {
                                if (!it.hasNext()) {
                                    break search;
                                }
                            } while (!Intrinsics.areEqual(((PosterItem) it.next()).key, (String) this.$query.getValue()));
                            Object primaryResult;
                            try {
                                this.$primaryAction.requestFocus();
                                primaryResult = Boolean.TRUE;
                            } catch (Throwable e) {
                                primaryResult = ResultKt.createFailure(e);
                            }
                            Boolean bool = Boolean.FALSE;
                            // On success this returns Cancel, since focus has already been moved;
                            // if the primary request threw, control falls through and the fallback
                            // is tried.
                            if (((Boolean) (primaryResult instanceof Result.Failure ? bool : primaryResult)).booleanValue()) {
                                return FocusRequester.Companion.getCancel();
                            }
                        }
                    }
                }
                Object fallbackResult;
                try {
                    this.$fallbackAction.requestFocus();
                    fallbackResult = Boolean.TRUE;
                } catch (Throwable e) {
                    fallbackResult = ResultKt.createFailure(e);
                }
                Boolean bool2 = Boolean.FALSE;
                // Returns FocusRequester.Default only when the fallback request also throws; otherwise
                // FocusRequester.Cancel.
                return !((Boolean) (fallbackResult instanceof Result.Failure ? bool2 : fallbackResult)).booleanValue() ? FocusRequester.Companion.getDefault() : FocusRequester.Companion.getCancel();
            }
            default: {
                FocusProperties focusPropertiesScope = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
                // Each run of the properties block creates a fresh kind 0 handler over the same
                // list, query state and requesters, so the query is read when focus enters, not
                // when the block ran.
                focusPropertiesScope.setEnter(new EpisodeFocusFilter(this.$items, focusPropertiesScope, this.$query, this.$primaryAction, this.$fallbackAction));
                return Unit.INSTANCE;
            }
        }
    }
}
