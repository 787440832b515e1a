/*
 * Immutable pair of a label and a usage list, compared by value. equals checks both fields, and
 * hashCode combines them as the label hash times 31 plus the usage hash, so equal pairs hash
 * alike.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Described {
    public final String label;
    public final List usage;

    public Described(String label, List usage) {
        // Both arguments must be non-null; the Kotlin check throws before any field is set.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(usage, "usage");
        this.label = label;
        this.usage = usage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Described)) {
            return false;
        }
        Described described = (Described) other;
        if (!Intrinsics.areEqual(this.label, described.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.usage, described.usage);
    }

    public final int hashCode() {
        return this.usage.hashCode() + this.label.hashCode() * 31;
    }

    public final String toString() {
        return "Described(label=" + this.label + ", usage=" + this.usage + ")";
    }
}
