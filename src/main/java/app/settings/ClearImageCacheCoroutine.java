/*
 * Coroutine body that empties the images folder inside the app cache and then republishes the
 * cache size. It deletes every entry under getCacheDir()/images. It then measures all regular
 * files left anywhere in the cache with the same walk-and-sum as CacheSizeCoroutine and writes the
 * total as a Long into sizeState. Both steps run without suspending.
 */
package app.settings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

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

public final class ClearImageCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState sizeState;

    public ClearImageCacheCoroutine(Context context, MutableState mutableState, Continuation continuation) {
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
        // A bottom-up walk yields children before their folder, so each directory is already empty
        // when delete is called on it; java.io.File.delete fails on a non-empty directory.
        Iterator files = FilesKt.walkBottomUp(FilesKt.resolve(cacheDir, "images")).iterator();
        // Delete everything under the image cache folder; the overall result is not used.
        boolean allDeleted = true;
        while (files.hasNext()) {
            File file = (File) files.next();
            // delete is evaluated before allDeleted, so it is attempted for every file even after
            // an earlier failure; a file that no longer exists also counts as success.
            allDeleted = (file.delete() || !file.exists()) && allDeleted;
        }
        File cacheDir2 = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir2, "getCacheDir(...)");
        SettingsTransform settingsTransform = new SettingsTransform(2);
        Iterator iterator = SequencesKt.filter(FilesKt.walk(cacheDir2, FileWalkDirection.TOP_DOWN), settingsTransform).iterator();
        long totalSize = 0;
        while (iterator.hasNext()) {
            totalSize += ((File) iterator.next()).length();
        }
        // The stored value is the size after deletion and includes files outside images; for
        // example, 3000 bytes left elsewhere in the cache store 3000.
        this.sizeState.setValue(new Long(totalSize));
        return Unit.INSTANCE;
    }
}
