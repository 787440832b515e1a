/*
 * Value holder for one named check with a nullable ok flag and a required detail text, giving
 * field-by-field equality, a matching hash and a readable string form.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class CheckResult {
    public final String detail;
    public final Boolean ok;
    public final String name;

    public CheckResult(String str, Boolean bool, String str2) {
        // Only detail is checked for null here; name and ok are stored as given.
        Intrinsics.checkNotNullParameter(str2, "detail");
        this.name = str;
        this.ok = bool;
        this.detail = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckResult)) {
            return false;
        }
        CheckResult checkResult = (CheckResult) obj;
        if (!Intrinsics.areEqual(this.name, checkResult.name)) {
            return false;
        }
        // ok is compared with areEqual, so two null flags count as equal.
        if (!Intrinsics.areEqual(this.ok, checkResult.ok)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, checkResult.detail)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        Boolean bool = this.ok;
        // Combines as (name hash × 31 + ok hash) × 31 + detail hash, with a null ok adding 0, so
        // results that are equal by equals get the same hash.
        return this.detail.hashCode() + ((hashCode + (bool == null ? 0 : bool.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Check(name=").append(this.name).append(", ok=").append(this.ok).append(", detail=").append(this.detail).append(")").toString();
    }
}
