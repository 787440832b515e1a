/*
 * Builds Coil cache configurations for the image loader, chosen by caseId. Case 0 gives a memory
 * cache capped at 15% of the app's available memory. Any other value gives a disk cache in an
 * "images" folder under the app cache directory.
 */
package app.actions;

import com.dalvetix.tv.SalonApp;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderProvider implements Function0<Object> {
    public final int caseId;
    public final SalonApp application;

    public ImageLoaderProvider(SalonApp application, int caseId) {
        this.caseId = caseId;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                MemoryCache.Builder memoryCacheBuilder = new MemoryCache.Builder(this.application);
                memoryCacheBuilder.maxSizePercent(0.15d);
                return memoryCacheBuilder.build();
            default:
                DiskCache.Builder diskCacheBuilder = new DiskCache.Builder();
                diskCacheBuilder.directory(new File(this.application.getCacheDir(), "images"));
                // The disk cache is sized by a fixed byte count rather than by a share of free
                // disk space.
                diskCacheBuilder.maxSizePercent(0.0d);
                // 300 MiB
                diskCacheBuilder.maxSizeBytes(314572800L);
                return diskCacheBuilder.build();
        }
    }
}
