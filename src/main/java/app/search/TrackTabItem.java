/*
 * Immutable tab description: a label that is checked for null at construction, plus a subtitle and
 * a click action that are stored without checks.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TrackTabItem {
    public final Function0 onClick;
    public final String label;
    public final String subtitle;

    public TrackTabItem(String label, String subtitle, Function0 onClick) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

}
