/*
 * Rewrites the width segment of TMDB image URLs.
 */
package app.core;

import app.actions.SettingsTransform;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

public abstract class ImageUrlUtils {
    public static final Regex tmdbImagePattern = new Regex("(image\\.tmdb\\.org/t/p/)w(\\d+)/");
    public static final Regex hashedImageNamePattern = new Regex("/([A-Za-z0-9]{20,40})\\.\\.?(jpg|png)$");

    /**
     * Null or blank input comes back unchanged; otherwise each "image.tmdb.org/t/p/w<digits>/"
     * match is rewritten by a transform built from width.
     */
    public static String rewriteTmdbWidth(int width, String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return url;
        }
        return tmdbImagePattern.replace(url, new SettingsTransform(width, 21));
    }
}
