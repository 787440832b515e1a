/*
 * Coroutine body that measures the app cache. It walks every entry under Context.getCacheDir()
 * top-down, keeps those that SettingsTransform type 1 reports as regular files, and sums their
 * lengths into a Long that becomes the coroutine's result. There are no suspension points, so the
 * whole walk runs on whichever dispatcher starts it.
 */
package app.settings;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

public final class CacheSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public CacheSizeCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once with Unit.
        return ((CacheSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheSizeCoroutine(this.context, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File cacheDir = this.context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        SettingsTransform settingsTransform = new SettingsTransform(1);
        // The filter drops directories, including the cache root the walk starts with, so only
        // file bytes count; an empty cache yields 0.
        Iterator iterator = SequencesKt.filter(FilesKt.walk(cacheDir, FileWalkDirection.TOP_DOWN), settingsTransform).iterator();
        long totalSize = 0;
        while (iterator.hasNext()) {
            totalSize += ((File) iterator.next()).length();
        }
        return new Long(totalSize);
    }
}
