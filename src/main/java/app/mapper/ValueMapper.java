/*
 * Turns one input value into another form chosen once per instance by kind, and casts the input to
 * the type that kind expects. URIs and resource ids that cannot be resolved yield null rather than
 * an error. The one exception is an android.resource name that resolves to identifier 0, which
 * throws. Only kinds 3 and 4 read the RequestOptions, and they use only its context. Every
 * failure, checked or not, leaves map unchanged through sneakyThrow.
 */
package app.mapper;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import collections.Lists;

import http.HttpUrl;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import jvm.Intrinsics;

import request.RequestOptions;

import text.Text;

import util.UriUtils;

/**
 * Converts an input value into another data form. {@link #kind} selects the conversion:
 * 0 byte array to buffer, 1 file URI to {@link File}, 2 HTTP URL to string,
 * 3 resource id to URI, 4 named resource URI to id URI, otherwise string to URI.
 */
public final class ValueMapper {
    /**
     * Fixed at construction. An input whose type does not match the kind fails the cast in map
     * with ClassCastException.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    public final Object map(Object input, RequestOptions options) {
        try {
            switch (this.kind) {
                case 0:
                    return ByteBuffer.wrap((byte[]) input);
                case 1:
                    {
                        Uri uri = (Uri) input;
                        // Asset URIs are never turned into a File, so file stays null and null is
                        // returned.
                        boolean isAsset = UriUtils.isAssetUri(uri);
                        File file = null;
                        if (!isAsset) {
                            String scheme = uri.getScheme();
                            // Only the file scheme or no scheme at all can give a File. Any other
                            // scheme returns null.
                            if (scheme == null || scheme.equals("file")) {
                                String path = uri.getPath();
                                if (Text.startsWith(path == null ? "" : path, '/')
                                        && (String) Lists.firstOrNull(uri.getPathSegments()) != null) {
                                    if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                                        String path1 = uri.getPath();
                                        if (path1 != null) {
                                            file = new File(path1);
                                        }
                                    } else {
                                        // With no scheme the whole URI string is used as the path,
                                        // so /data/x becomes a File for /data/x.
                                        file = new File(uri.toString());
                                    }
                                }
                            }
                        }
                        return file;
                    }
                case 2:
                    return ((HttpUrl) input).url;
                case 3:
                    {
                        Context context = options.context;
                        int intValue = ((Number) input).intValue();
                        try {
                            // An id with no entry name, or one that throws NotFoundException,
                            // yields null instead of a URI.
                            if (context.getResources().getResourceEntryName(intValue) == null) {
                                return null;
                            }
                        } catch (Resources.NotFoundException e) {
                            return null;
                        }
                        return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
                    }
                case 4:
                    {
                        Uri uri = (Uri) input;
                        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                            String authority = uri.getAuthority();
                            // Only a non-blank authority with exactly two path segments, type then
                            // name, is resolved. Anything else returns null.
                            if (authority != null && !Text.isBlank(authority) && uri.getPathSegments().size() == 2) {
                                String authority1 = uri.getAuthority();
                                if (authority1 == null) {
                                    authority1 = "";
                                }
                                // Looks the name up in the resources of the package named by the
                                // authority. An unknown package throws, and the outer catch
                                // rethrows it.
                                Resources resourcesForApplication = options.context.getPackageManager()
                                        .getResourcesForApplication(authority1);
                                List<String> pathSegments = uri.getPathSegments();
                                String type = pathSegments.get(0);
                                int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), type,
                                        authority1);
                                if (identifier == 0) {
                                    String message = "Invalid android.resource URI: " + uri;
                                    throw new IllegalStateException(message.toString());
                                }
                                return Uri.parse("android.resource://" + authority1 + "/" + identifier);
                            }
                        }
                        return null;
                    }
                default:
                    return Uri.parse((String) input);
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable without wrapping it, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check and the original throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
