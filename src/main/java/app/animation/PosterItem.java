/*
 * Immutable value for one poster card: identity, title and image, optional year, rating, subtitle
 * and progress, layout flags, badges, source identifiers, an optional live card and a rank.
 * Instances come from three places: the full constructor, a mask-driven constructor that fills in
 * defaults, or copy(), which replaces selected fields of an existing item. equals, hashCode and
 * toString all cover the same eighteen fields, so items with equal fields act as one key in hashed
 * collections.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PosterItem {
    /**
     * key, kind, title and badges are checked non-null at construction, and every other reference
     * field may be null.
     */
    public final String key;
    public final String kind;
    public final int id;
    public final String title;
    public final String image;
    public final Integer year;
    public final Double rating;
    public final String subtitle;
    public final Float progress;
    public final boolean wide;
    public final List badges;
    public final boolean watched;
    public final String platformLogo;
    public final String tmdbType;
    public final String tmdbId;
    public final boolean fitImage;
    public final LiveCardInfo liveCard;
    public final Integer rank;

    /**
     * A null key, kind, title or badges throws NullPointerException at once, before any field is
     * assigned.
     */
    public PosterItem(String str, String str2, int i, String str3, String str4, Integer num, Double d, String str5, Float f, boolean z, List list, boolean z2, String str6, String str7, String str8, boolean z3, LiveCardInfo liveCardInfo, Integer num2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "kind");
        Intrinsics.checkNotNullParameter(str3, "title");
        Intrinsics.checkNotNullParameter(list, "badges");
        this.key = str;
        this.kind = str2;
        this.id = i;
        this.title = str3;
        this.image = str4;
        this.year = num;
        this.rating = d;
        this.subtitle = str5;
        this.progress = f;
        this.wide = z;
        this.badges = list;
        this.watched = z2;
        this.platformLogo = str6;
        this.tmdbType = str7;
        this.tmdbId = str8;
        this.fitImage = z3;
        this.liveCard = liveCardInfo;
        this.rank = num2;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public PosterItem(String str, String str2, int i, String str3, String str4, Integer num, Double d, String str5, Float f, boolean z, List list, String str6, String str7, String str8, LiveCardInfo liveCardInfo, int i2) {
        // Bit n of the mask belongs to argument n, counting from zero: 32 is year, 64 rating, 1024
        // badges and 65536 liveCard. A mask of 1056 (32 + 1024) gives a null year and an empty
        // badge list whatever was passed. watched and fitImage are always false, rank is always
        // null, and key, kind, id, title and image are always taken as passed.
        this(str, str2, i, str3, str4, (i2 & 32) != 0 ? null : num, (i2 & 64) != 0 ? null : d,
                (i2 & 128) != 0 ? null : str5, (i2 & 256) != 0 ? null : f, (i2 & 512) != 0 ? false : z,
                (i2 & 1024) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list, false, (i2 & 4096) != 0 ? null : str6,
                (i2 & 8192) != 0 ? null : str7, (i2 & 16384) != 0 ? null : str8, false,
                (i2 & 65536) != 0 ? null : liveCardInfo, null);
    }

    /**
     * Uses the constructor's bit positions the other way round: a set bit keeps the old value and
     * a clear bit takes the argument. Only kind, title, image, subtitle, progress, wide, watched,
     * platformLogo and rank can change, and all other fields come from the source. For example,
     * passing 0.5f with every bit set except 256 changes only progress.
     */
    public static PosterItem copy(PosterItem posterItem, String str, String str2, String str3, String str4, Float f, boolean z, boolean z2, String str5, Integer num, int i) {
        String str6 = (i & 2) != 0 ? posterItem.kind : str;
        String str7 = (i & 8) != 0 ? posterItem.title : str2;
        String str8 = (i & 16) != 0 ? posterItem.image : str3;
        String str9 = (i & 128) != 0 ? posterItem.subtitle : str4;
        Float f2 = (i & 256) != 0 ? posterItem.progress : f;
        boolean z3 = (i & 512) != 0 ? posterItem.wide : z;
        boolean z4 = (i & 2048) != 0 ? posterItem.watched : z2;
        String str10 = (i & 4096) != 0 ? posterItem.platformLogo : str5;
        Integer num2 = (i & 131072) != 0 ? posterItem.rank : num;
        // Dereferences the source, so a null posterItem fails here with NullPointerException.
        posterItem.getClass();
        Intrinsics.checkNotNullParameter(posterItem.key, "key");
        // These checks can fail only when a clear bit let a null kind or title through.
        Intrinsics.checkNotNullParameter(str6, "kind");
        Intrinsics.checkNotNullParameter(str7, "title");
        Intrinsics.checkNotNullParameter(posterItem.badges, "badges");
        return new PosterItem(posterItem.key, str6, posterItem.id, str7, str8, posterItem.year, posterItem.rating, str9, f2, z3, posterItem.badges, z4, str10, posterItem.tmdbType, posterItem.tmdbId, posterItem.fitImage, posterItem.liveCard, num2);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares all eighteen fields in declaration order and stops at the first difference. id,
     * wide, watched and fitImage use ==. The rest go through null-safe Intrinsics.areEqual, so two
     * nulls match and badges match by list contents.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterItem)) {
            return false;
        }
        PosterItem posterItem = (PosterItem) obj;
        if (!Intrinsics.areEqual(this.key, posterItem.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, posterItem.kind)) {
            return false;
        }
        if (this.id != posterItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, posterItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, posterItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, posterItem.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, posterItem.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, posterItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, posterItem.progress)) {
            return false;
        }
        if (this.wide != posterItem.wide) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badges, posterItem.badges)) {
            return false;
        }
        if (this.watched != posterItem.watched) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformLogo, posterItem.platformLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbType, posterItem.tmdbType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbId, posterItem.tmdbId)) {
            return false;
        }
        if (this.fitImage != posterItem.fitImage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveCard, posterItem.liveCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, posterItem.rank)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same eighteen fields with a multiplier of 31, and each null adds 0. A field added
     * to equals must be added here too, or equal items could hash differently.
     */
    public int hashCode() {
        int iD = ((this.key.hashCode() * 31) + java.util.Objects.hashCode(this.kind)) * 31;
        // Objects.hashCode boxes the int id, so the id adds its own value. The booleans below hash
        // as 1231 for true and 1237 for false.
        int iD1 = ((((iD) + java.util.Objects.hashCode(this.id)) * 31) + java.util.Objects.hashCode(this.title)) * 31;
        String str2 = this.image;
        int i1 = (iD1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.year;
        int i2 = (i1 + (num == null ? 0 : num.hashCode())) * 31;
        Double d = this.rating;
        int i3 = (i2 + (d == null ? 0 : d.hashCode())) * 31;
        String str3 = this.subtitle;
        int i4 = (i3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Float f = this.progress;
        int iE2 = (((((((i4 + (f == null ? 0 : f.hashCode())) * 31) + java.util.Objects.hashCode(this.wide)) * 31) + java.util.Objects.hashCode(this.badges)) * 31) + java.util.Objects.hashCode(this.watched)) * 31;
        String str5 = this.platformLogo;
        int i6 = (iE2 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.tmdbType;
        int i7 = (i6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str4 = this.tmdbId;
        int iD2 = (((i7 + (str4 == null ? 0 : str4.hashCode())) * 31) + java.util.Objects.hashCode(this.fitImage)) * 31;
        LiveCardInfo liveCard = this.liveCard;
        int iHashCode = (iD2 + (liveCard == null ? 0 : liveCard.hashCode())) * 31;
        Integer num2 = this.rank;
        return iHashCode + (num2 == null ? 0 : num2.hashCode());
    }

    /**
     * Prints every field by name in declaration order, as in "PosterItem(key=..., kind=..., ...,
     * rank=...)", with null shown as null.
     */
    public String toString() {
        String str = this.key;
        String str2 = this.kind;
        int i = this.id;
        String str3 = this.title;
        String str4 = this.image;
        Integer num = this.year;
        Double d = this.rating;
        String str5 = this.subtitle;
        Float f = this.progress;
        boolean z = this.wide;
        List list = this.badges;
        boolean z2 = this.watched;
        String str6 = this.platformLogo;
        String str7 = this.tmdbType;
        String str8 = this.tmdbId;
        boolean z3 = this.fitImage;
        LiveCardInfo liveCard = this.liveCard;
        Integer num2 = this.rank;
        StringBuilder sb = new StringBuilder("PosterItem(key=");
        sb.append(str);
        sb.append(", kind=");
        sb.append(str2);
        sb.append(", id=");
        sb.append(i);
        sb.append(", title=");
        sb.append(str3);
        sb.append(", image=");
        sb.append(str4);
        sb.append(", year=");
        sb.append(num);
        sb.append(", rating=");
        sb.append(d);
        sb.append(", subtitle=");
        sb.append(str5);
        sb.append(", progress=");
        sb.append(f);
        sb.append(", wide=");
        sb.append(z);
        sb.append(", badges=");
        sb.append(list);
        sb.append(", watched=");
        sb.append(z2);
        sb.append(", platformLogo=");
        sb.append(str6);
        sb.append(", tmdbType=");
        sb.append(str7);
        sb.append(", tmdbId=");
        sb.append(str8);
        sb.append(", fitImage=");
        sb.append(z3);
        sb.append(", liveCard=");
        sb.append(liveCard);
        sb.append(", rank=");
        sb.append(num2);
        sb.append(")");
        return sb.toString();
    }
}
