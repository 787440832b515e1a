package app.guide2;

import androidx.compose.runtime.MutableState;
import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked with a channel and a list; variant 0 expects an AppContainer target, any other variant
 * expects a Function2 target, so the target passed in must match the variant.
 */
public final class SubmitHandler implements Function2 {
    public final int variant;
    public final Object target;
    public final MutableState state;

    public SubmitHandler(Object target, MutableState state, int variant) {
        this.variant = variant;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object next, Object list) {
        switch (this.variant) {
            case 0:
                LiveChannelEntity next2 = (LiveChannelEntity) next;
                List<LiveChannelEntity> list2 = (List) list;
                Intrinsics.checkNotNullParameter(next2, "next");
                Intrinsics.checkNotNullParameter(list2, "list");
                ((AppContainer) this.target).imagePipeline.submit(list2, next2);
                this.state.setValue(next2);
                return Unit.INSTANCE;
            default:
                LiveChannelEntity ch = (LiveChannelEntity) next;
                List<LiveChannelEntity> list3 = (List) list;
                Intrinsics.checkNotNullParameter(ch, "ch");
                Intrinsics.checkNotNullParameter(list3, "list");
                // State is set to false before the call to the target, so it is cleared even if that call
                // throws.
                this.state.setValue(Boolean.FALSE);
                ((Function2) this.target).invoke(ch, list3);
                return Unit.INSTANCE;
        }
    }
}
