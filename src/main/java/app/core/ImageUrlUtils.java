package app.core;

import app.actions.SettingsTransform;

import O4.l_2;

import kotlin.text.StringsKt;

public abstract class ImageUrlUtils {
    public static final l_2 tmdbImagePattern = new l_2("(image\\.tmdb\\.org/t/p/)w(\\d+)/");
    public static final l_2 hashedImageNamePattern = new l_2("/([A-Za-z0-9]{20,40})\\.\\.?(jpg|png)$");

    /**
     * Null or blank URLs are returned unchanged. Otherwise only the
     * "image.tmdb.org/t/p/w<digits>/" match is passed to the transform.
     */
    public static String rewriteTmdbWidth(int width, String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return url;
        }
        return tmdbImagePattern.e(url, new SettingsTransform(width, 21));
    }
}
