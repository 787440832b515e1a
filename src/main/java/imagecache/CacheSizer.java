/*
 * Chooses how much memory the image cache may use and builds it. The constructor sets
 * memoryFraction to 0.15 on low-RAM devices and 0.2 otherwise. createCache multiplies the app's
 * memory class in megabytes by that fraction, giving a size in bytes. For example, 256 MB at 0.2
 * gives 53687091. A positive size gets a SizedLruCache in front of the backend; otherwise an f0_2
 * wraps the backend. The result is an ImageCache that holds both the cache and the backend.
 */
package imagecache;

import B.y_2;
import E1.A_2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.f0_2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheSizer {
    public final Context context;

    public final boolean enabled;
    /**
     * This is the only non-final setting, so it can be changed between construction and
     * createCache.
     */
    public double memoryFraction;

    public final boolean useLruCache;

    public final ImageCache createCache() {
        CacheBackend backend;
        BitmapCache cache;
        // Stays 0 when the fraction is not positive, which leads to the f0_2 branch below.
        int i = 0;
        if (this.useLruCache) {
            backend = new A_2(9, (byte) 0);
        } else {
            backend = new l2.c_2(3);
        }
        if (this.enabled) {
            double d = this.memoryFraction;
            if (d > 0.0d) {
                Bitmap.Config[] configArr = u3.i_2.a;
                Context context2 = this.context;
                // Falls back to 256 MB when the ActivityManager lookup throws.
                int i2 = 256;
                try {
                    Object b = ContextCompat.getSystemService(context2, ActivityManager.class);
                    Intrinsics.checkNotNull(b);
                    ActivityManager activityManager = (ActivityManager) b;
                    // 1048576 is the large heap flag of the application
                    i2 = (context2.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception e) {
                }
                // memory class is in megabytes
                i = (int) (((double) i2) * d * 1024.0d * 1024.0d);
            }
            // The int cast clamps very large products to Integer.MAX_VALUE, so i is positive
            // whenever the fraction is.
            if (i > 0) {
                y_2 pool = new y_2();
                // Setting pool.p makes the backend the place where SizedLruCache sends removed
                // entries.
                pool.p = backend;
                pool.q = new SizedLruCache(i, pool);
                cache = pool;
            } else {
                cache = new f0_2(backend, 15);
            }
        } else {
            cache = new f0_2(backend, 15);
        }
        // The backend is also passed on its own, next to the cache that wraps it.
        return new ImageCache(cache, backend);
    }

    public CacheSizer(Context context2) {
        double d;
        this.context = context2;
        Bitmap.Config[] configArr = u3.i_2.a;
        try {
            Object b = ContextCompat.getSystemService(context2, ActivityManager.class);
            Intrinsics.checkNotNull(b);
            // Low-RAM devices get 0.15 and all others 0.2. For a 128 MB class, that is about 19 MB
            // versus 25 MB.
            d = ((ActivityManager) b).isLowRamDevice() ? 0.15d : 0.2d;
        } catch (Exception e) {
            // Falls back to 0.2 when the service lookup throws.
            d = 0.2d;
        }
        this.memoryFraction = d;
        this.enabled = true;
        this.useLruCache = true;
    }
}
