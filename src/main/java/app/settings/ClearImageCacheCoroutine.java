package app.settings;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Empties the image cache, then publishes the remaining size of the whole cache directory to
 * sizeState.
 */
public final class ClearImageCacheCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final G.g0_2 sizeState;

    public ClearImageCacheCoroutine(Context context, G.g0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearImageCacheCoroutine clearImageCacheCoroutine = (ClearImageCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearImageCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearImageCacheCoroutine(this.context, this.sizeState, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        t4.b_2 files = new D4.e(new D4.g_2(D4.i_2.q0(cacheDir, "images")));
        // Delete everything under the image cache folder; the overall result is not used.
        boolean allDeleted = true;
        while (files.hasNext()) {
            File file = (File) files.next();
            // A file counts as handled if delete() succeeds or the file is already gone.
            allDeleted = (file.delete() || !file.exists()) && allDeleted;
        }
        // The size is recomputed over the whole cache directory, not just the image folder, so
        // sizeState matches CacheSizeCoroutine's total.
        File cacheDir2 = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir2, "getCacheDir(...)");
        D4.g_2 walk = new D4.g_2(cacheDir2);
        // SettingsTransform(2) applies the same isFile filter as type 1, so only regular files are
        // summed.
        SettingsTransform settingsTransform = new SettingsTransform(2);
        N4.i_2 remaining = new N4.i_2(walk, true, settingsTransform);
        N4.h_2 iterator = new N4.h_2(remaining);
        long totalSize = 0;
        while (iterator.hasNext()) {
            totalSize += ((File) iterator.next()).length();
        }
        // sizeState is written only after deletion finishes, so it never shows a size taken
        // mid-clear.
        this.sizeState.setValue(new Long(totalSize));
        return Unit.INSTANCE;
    }
}
