/*
 * Turns a URI into a cache key string. A URI that passes the android.resource scheme check gets
 * the current configuration's night-mode bits appended, so the same resource URI keys differently
 * per night mode, for example "…-32" when night mode is on.
 */
package app.cache;

import G4.k_2;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import q3.RefreshAction;

import u3.BitmapConfigs;

public final class UriKeyer implements CacheKeyer {
    @Override
    public final String key(Object obj, RefreshAction manager) {
        Uri uri = (Uri) obj;
        boolean isResource = k_2.a(uri.getScheme(), "android.resource");
        if (isResource) {
            String text = String.valueOf(uri);
            Configuration configuration = manager.context.getResources().getConfiguration();
            Bitmap.Config[] configs = BitmapConfigs.configs;
            // uiMode & 48 keeps the night-mode bits of the configuration.
            return text + "-" + (configuration.uiMode & 48);
        }
        // Every other URI keys on its own text alone, whatever the configuration.
        return uri.toString();
    }
}
