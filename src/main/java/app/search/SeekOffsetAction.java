/*
 * Sends a shifted offset to the stored callback: kind 0 adds 5, and any other kind subtracts 5 and
 * clamps at 0.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SeekOffsetAction implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final int offset;

  public SeekOffsetAction(Function1 callback, int offset, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.offset = offset;
  }

  @Override // functions.Action
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        app.search.SeekOffsetAction seekOffsetAction = this;
        // Forward step: offset 10 becomes 15.
        Integer valueOf = seekOffsetAction.offset + 5;
        seekOffsetAction.callback.invoke(valueOf);
        return Unit.INSTANCE;
      default:
        app.search.SeekOffsetAction seekOffsetAction2 = this;
        int i = seekOffsetAction2.offset - 5;
        // Backward step with a floor: offset 3 gives -2, which is clamped to 0, and offset 12
        // gives 7.
        Integer valueOf2 = i < 0 ? 0 : i;
        seekOffsetAction2.callback.invoke(valueOf2);
        return Unit.INSTANCE;
    }
  }


}
