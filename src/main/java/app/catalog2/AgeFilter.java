/*
 * Decides whether a content rating fits under an age cap: isAllowed turns the rating text into a
 * minimum age and compares it with maxAge, and lets a null rating or a rating with no usable
 * number through.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgeFilter {
    public static final List<Integer> AGE_LIMITS = kotlin.collections.CollectionsKt.listOf(new Integer[]{6, 10, 12, 16});
    public static final AgeFilter INSTANCE = new AgeFilter();

    public static boolean isAllowed(int maxAge, String rating) {
        int age;
        if (rating == null) {
            return true;
        }
        if (rating.equals("Tous publics")) {
            age = 0;
        } else {
            // All digits anywhere in the text are joined, so "-12" gives 12 but "10-12" gives
            // 1012; with maxAge 12 the first passes and the second fails.
            StringBuilder sb = new StringBuilder();
            int length = rating.length();
            for (int i = 0; i < length; i++) {
                char c = rating.charAt(i);
                if (Character.isDigit(c)) {
                    sb.append(c);
                }
            }
            String digits = sb.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
            Integer parsed = kotlin.text.StringsKt.toIntOrNull(digits);
            if (parsed == null) {
                return true;
            }
            age = parsed.intValue();
        }
        return age <= maxAge;
    }
}
