/*
 * Holds one set of display and kids-profile preferences in final fields. Instances change only
 * through copy, which builds a new value from an existing one plus a bitmask saying which fields
 * to keep. equals, hashCode and toString all cover every field, so two instances built from the
 * same values compare equal and hash alike. The collections are stored by reference, so the object
 * is only as unchanging as the sets and list handed in.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChildProfileSettings {
    public final AccentColor accent;
    public final FontSize posterSize;
    public final Set hiddenCategories;
    public final List rowOrder;
    public final Set hiddenRows;
    public final boolean kidsProfileEnabled;
    public final int profile;
    public final boolean kidsAsked;
    public final int kidsMaxAge;

    /**
     * Only accent and posterSize are null-checked here. The collections are stored as given,
     * though copy checks them before it calls this constructor.
     */
    public ChildProfileSettings(AccentColor accent, FontSize posterSize, Set hiddenCategories, List rowOrder, Set hiddenRows, boolean kidsProfileEnabled, int profile, boolean kidsAsked, int kidsMaxAge) {
        Intrinsics.checkNotNullParameter(accent, "accent");
        Intrinsics.checkNotNullParameter(posterSize, "posterSize");
        this.accent = accent;
        this.posterSize = posterSize;
        this.hiddenCategories = hiddenCategories;
        this.rowOrder = rowOrder;
        this.hiddenRows = hiddenRows;
        this.kidsProfileEnabled = kidsProfileEnabled;
        this.profile = profile;
        this.kidsAsked = kidsAsked;
        this.kidsMaxAge = kidsMaxAge;
    }

    /**
     * Each set bit in mask keeps the field from uiPrefs and ignores the matching argument: 1
     * accent, 2 posterSize, 4 hiddenCategories, 8 rowOrder, 16 hiddenRows, 32 kidsProfileEnabled,
     * 64 profile, 128 kidsAsked and 256 kidsMaxAge. For example, mask 479 (511 minus 32) keeps
     * everything except kidsProfileEnabled, which then takes newKidsProfileEnabled.
     */
    public static ChildProfileSettings copy(ChildProfileSettings uiPrefs, AccentColor accentColor, FontSize fontSize, LinkedHashSet linkedHashSet, List list, Set set, boolean newKidsProfileEnabled, int newProfile, boolean newKidsAsked, int newKidsMaxAge, int mask) {
        if ((mask & 1) != 0) {
            accentColor = uiPrefs.accent;
        }
        AccentColor accentColor2 = accentColor;
        if ((mask & 2) != 0) {
            fontSize = uiPrefs.posterSize;
        }
        FontSize fontSize2 = fontSize;
        Set hiddenCategories = (mask & 4) != 0 ? uiPrefs.hiddenCategories : linkedHashSet;
        List rowOrder = (mask & 8) != 0 ? uiPrefs.rowOrder : list;
        Set hiddenRows = (mask & 16) != 0 ? uiPrefs.hiddenRows : set;
        boolean kidsProfileEnabled = (mask & 32) != 0 ? uiPrefs.kidsProfileEnabled : newKidsProfileEnabled;
        int profile = (mask & 64) != 0 ? uiPrefs.profile : newProfile;
        boolean kidsAsked = (mask & 128) != 0 ? uiPrefs.kidsAsked : newKidsAsked;
        int kidsMaxAge = (mask & 256) != 0 ? uiPrefs.kidsMaxAge : newKidsMaxAge;
        // Throws NullPointerException on a null uiPrefs even when mask is 0 and no field of it was
        // read.
        uiPrefs.getClass();
        // Unlike the constructor, all five reference fields must be non-null here, so a cleared
        // bit paired with a null argument throws.
        Intrinsics.checkNotNullParameter(accentColor2, "accent");
        Intrinsics.checkNotNullParameter(fontSize2, "posterSize");
        Intrinsics.checkNotNullParameter(hiddenCategories, "hiddenCategories");
        Intrinsics.checkNotNullParameter(rowOrder, "rowOrder");
        Intrinsics.checkNotNullParameter(hiddenRows, "hiddenRows");
        return new ChildProfileSettings(accentColor2, fontSize2, hiddenCategories, rowOrder, hiddenRows, kidsProfileEnabled, profile, kidsAsked, kidsMaxAge);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildProfileSettings)) {
            return false;
        }
        ChildProfileSettings uiPrefs = (ChildProfileSettings) obj;
        // The enums are compared by identity and the collections by their own equals. So rowOrder
        // must match element for element in order, while a hidden set with the same members in
        // another order still counts as equal.
        if (this.accent != uiPrefs.accent || this.posterSize != uiPrefs.posterSize || !Intrinsics.areEqual(this.hiddenCategories, uiPrefs.hiddenCategories) || !Intrinsics.areEqual(this.rowOrder, uiPrefs.rowOrder) || !Intrinsics.areEqual(this.hiddenRows, uiPrefs.hiddenRows) || this.kidsProfileEnabled != uiPrefs.kidsProfileEnabled || this.profile != uiPrefs.profile || this.kidsAsked != uiPrefs.kidsAsked || this.kidsMaxAge != uiPrefs.kidsMaxAge) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from accent. Booleans hash through their
        // boxed values. rowOrder goes through Objects.hashCode and gives 0 for null, while both
        // hidden sets call hashCode directly and need to be non-null.
        return Integer.hashCode(this.kidsMaxAge) + (((((((this.hiddenRows.hashCode() + (((this.hiddenCategories.hashCode() + ((this.posterSize.hashCode() + (this.accent.hashCode() * 31)) * 31)) * 31) + java.util.Objects.hashCode(this.rowOrder)) * 31) * 31) + java.util.Objects.hashCode(this.kidsProfileEnabled)) * 31) + java.util.Objects.hashCode(this.profile)) * 31) + java.util.Objects.hashCode(this.kidsAsked)) * 31;
    }

    /**
     * Prints under the name UiPrefs, with each field as name=value in declaration order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiPrefs(accent=");
        sb.append(this.accent);
        sb.append(", posterSize=");
        sb.append(this.posterSize);
        sb.append(", hiddenCategories=");
        sb.append(this.hiddenCategories);
        sb.append(", rowOrder=");
        sb.append(this.rowOrder);
        sb.append(", hiddenRows=");
        sb.append(this.hiddenRows);
        sb.append(", kidsProfileEnabled=");
        sb.append(this.kidsProfileEnabled);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", kidsAsked=");
        sb.append(this.kidsAsked);
        sb.append(", kidsMaxAge=");
        return sb.append(this.kidsMaxAge).append(")").toString();
    }
}
