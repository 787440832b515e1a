package app.player2;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns value times 1000 as a long, for example 200 → 200000. Any other kind is handed to
 * mutableStateOf.
 */
public final class MillisSupplier implements Function0<Object> {
    public final int kind;
    public final int value;

    public MillisSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.value * 1000L;
            default:
                return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
