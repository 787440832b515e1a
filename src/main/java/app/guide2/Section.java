/*
 * A value type that identifies a section by key, label, group and an optional categoryId.
 * Equality, hashing and the text form all cover the four fields.
 */
package app.guide2;

import kotlin.jvm.internal.Intrinsics;

public final class Section {
    public final String categoryId;
    public final String group;
    public final String key;
    public final String label;

    public Section(String key, String label, String group) {
        // The three-argument form leaves categoryId null.
        this(key, label, group, null);
    }

    public Section(String key, String label, String group, String str) {
        // Only key is checked; label, group and categoryId may be null, and equals, hashCode and
        // toString all accept that.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.label = label;
        this.group = group;
        this.categoryId = str;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section section = (Section) other;
        if (!Intrinsics.areEqual(this.key, section.key) || !Intrinsics.areEqual(this.label, section.label) || !Intrinsics.areEqual(this.group, section.group) || !Intrinsics.areEqual(this.categoryId, section.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null field counts as 0. For
        // example, key "a" with every other field null gives ((97*31)*31)*31 = 2889727.
        int iD = ((this.key.hashCode() * 31 + (this.label == null ? 0 : this.label.hashCode())) * 31
                + (this.group == null ? 0 : this.group.hashCode())) * 31;
        String str = this.categoryId;
        return iD + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The output has the form Section(key=a, label=null, group=null, categoryId=null).
        StringBuilder sb = new StringBuilder("Section(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", categoryId=");
        return sb.append(this.categoryId).append(")").toString();
    }
}
