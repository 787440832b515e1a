/*
 * Null-tolerant accessors for kotlinx.serialization JSON objects, plus one shared lenient Json
 * instance. The typed scalar getters all go through getString, so a missing key, JSON null, an
 * object or array, a blank value or the literal text "null" yields null instead of throwing. The
 * numeric getters then parse that text.
 */
package app.core;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonUtils {
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        // Unknown keys are skipped, unquoted or loosely typed values accepted, and a null for a
        // non-null field falls back to its default.
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        builder.setCoerceInputValues(true);
        return Unit.INSTANCE;
    });

    /**
     * Returns the value only when it is an array; a missing key or any other element type gives
     * null.
     */
    public static final JsonArray getJsonArray(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object obj = jsonObject.get(key);
        if (obj instanceof JsonArray) {
            return (JsonArray) obj;
        }
        return null;
    }

    /**
     * Accepts a decimal comma: "3,5" becomes 3.5, and text that still will not parse gives null.
     */
    public static final Double getDouble(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        String string = getString(jsonObject, key);
        if (string != null) {
            String replace = string.replace(',', '.');
            Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
            return StringsKt.toDoubleOrNull(replace);
        }
        return null;
    }

    /**
     * Takes either a single value or an array of candidates; a missing key or an object gives
     * null.
     */
    public static final String getBackdropPath(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        JsonElement jsonElement = (JsonElement) jsonObject.get("backdrop_path");
        if (jsonElement instanceof JsonArray) {
            // First non-blank primitive of the array
            Iterator it = ((Iterable) jsonElement).iterator();
            while (it.hasNext()) {
                JsonElement item = (JsonElement) it.next();
                JsonPrimitive jsonPrimitive = item instanceof JsonPrimitive ? (JsonPrimitive) item : null;
                String content = null;
                if (jsonPrimitive != null) {
                    content = jsonPrimitive.getContent();
                    if (content != null && StringsKt.isBlank(content)) {
                        content = null;
                    }
                }
                if (content != null) {
                    return content;
                }
            }
            return null;
        }
        if (!(jsonElement instanceof JsonPrimitive)) {
            return null;
        }
        String value = ((JsonPrimitive) jsonElement).getContent();
        // A quoted "null" string is treated the same as JSON null.
        if (StringsKt.isBlank(value) || value.equals("null")) {
            return null;
        }
        return value;
    }

    /**
     * Parsed as a double and then cast, so "7.9" gives 7, "-2.5" gives -2 and "1e3" gives 1000,
     * while values beyond int range clamp to the int limits. Unlike getDouble, a decimal comma is
     * not converted, so "3,5" gives null.
     */
    public static final Integer getInt(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        String string = getString(jsonObject, key);
        if (string != null) {
            Double number = StringsKt.toDoubleOrNull(string);
            if (number != null) {
                return Integer.valueOf((int) number.doubleValue());
            }
            return null;
        }
        return null;
    }

    /**
     * Same parsing as getInt but cast to long: "12.9" gives 12, and out-of-range values clamp to
     * the long limits.
     */
    public static final Long getLong(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        String string = getString(jsonObject, key);
        if (string != null) {
            Double number = StringsKt.toDoubleOrNull(string);
            if (number != null) {
                return Long.valueOf((long) number.doubleValue());
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the value only when it is an object; anything else gives null.
     */
    public static final JsonObject getJsonObject(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Object obj = jsonObject.get(key);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        return null;
    }

    public static final String getString(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        JsonElement element = (JsonElement) jsonObject.get(key);
        if (element == null) {
            return null;
        }
        if (element instanceof JsonNull) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            String content = ((JsonPrimitive) element).getContent();
            // The content of a primitive is its plain text, so the number 42 gives "42" and true
            // gives "true".
            if (!StringsKt.isBlank(content) && !content.equals("null")) {
                return content;
            }
            return null;
        }
        return null;
    }
}
