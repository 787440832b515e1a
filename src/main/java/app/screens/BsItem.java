/*
 * Holds one catalog entry as an immutable value: its poster, catalog and show flags, an integer
 * id, an optional next id and code, a seen flag, an optional local key, a required headline and
 * two optional TMDB identifiers. The constructor takes a bitmask that replaces four optional
 * arguments with defaults. equals, hashCode and toString all walk the same eleven fields in the
 * same order, so items built from equal inputs compare equal and hash alike. Other screen code
 * finds these items in a map by poster key and hands them to list rows and callbacks.
 */
package app.screens;

import app.animation.PosterItem;
import kotlin.jvm.internal.Intrinsics;

public final class BsItem {
    public final PosterItem poster;
    public final boolean inCatalog;
    public final int bsId;
    public final boolean isShow;
    public final Integer nextId;
    public final String nextCode;
    public final boolean seen;
    public final String localKey;
    public final String headline;
    public final String tmdbType;
    public final String tmdbId;

    /**
     * Only headline is checked for null here. poster is stored unchecked, but hashCode calls
     * poster.hashCode(), so an item built with a null poster throws NullPointerException once it
     * is hashed. Bits of mask other than 0x10, 0x20, 0x40 and 0x80 are ignored.
     */
    public BsItem(PosterItem poster, boolean inCatalog, int bsId, boolean isShow, Integer nextId, String nextCode, boolean seen, String localKey, String headline, String tmdbType, String tmdbId, int mask) {
        Intrinsics.checkNotNullParameter(headline, "headline");
        // bits of mask select the default value for the optional fields
        Integer nextIdValue = (mask & 0x10) != 0 ? null : nextId;
        String nextCodeValue = (mask & 0x20) != 0 ? null : nextCode;
        boolean seenValue = (mask & 0x40) != 0 ? false : seen;
        String localKeyValue = (mask & 0x80) != 0 ? null : localKey;
        this.poster = poster;
        this.inCatalog = inCatalog;
        this.bsId = bsId;
        this.isShow = isShow;
        this.nextId = nextIdValue;
        this.nextCode = nextCodeValue;
        this.seen = seenValue;
        this.localKey = localKeyValue;
        this.headline = headline;
        this.tmdbType = tmdbType;
        this.tmdbId = tmdbId;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getNextCode() {
        return this.nextCode;
    }

    public final Integer getNextId() {
        return this.nextId;
    }

    public final PosterItem getPoster() {
        return this.poster;
    }

    public final boolean getSeen() {
        return this.seen;
    }

    /**
     * Compares every field in declaration order and returns false at the first difference.
     * Nullable fields go through Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BsItem)) {
            return false;
        }
        BsItem bsItem = (BsItem) obj;
        if (!Intrinsics.areEqual(this.poster, bsItem.poster)) {
            return false;
        }
        if (this.inCatalog != bsItem.inCatalog) {
            return false;
        }
        if (this.bsId != bsItem.bsId) {
            return false;
        }
        if (this.isShow != bsItem.isShow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextId, bsItem.nextId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextCode, bsItem.nextCode)) {
            return false;
        }
        if (this.seen != bsItem.seen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localKey, bsItem.localKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, bsItem.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbType, bsItem.tmdbType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbId, bsItem.tmdbId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiply-by-31 scheme in the same order that equals compares
        // them, and each null optional field adds 0. A field added to equals must also be added
        // here, or equal items may hash differently.
        int withCatalog = (this.poster.hashCode() * 31 + Boolean.hashCode(this.inCatalog)) * 31;
        int withShow = ((withCatalog + Integer.hashCode(this.bsId)) * 31 + Boolean.hashCode(this.isShow)) * 31;
        Integer nextId = this.nextId;
        int withNextId = (withShow + (nextId == null ? 0 : nextId.hashCode())) * 31;
        String nextCode = this.nextCode;
        int withSeen = ((withNextId + (nextCode == null ? 0 : nextCode.hashCode())) * 31 + Boolean.hashCode(this.seen)) * 31;
        String localKey = this.localKey;
        int withHeadline = ((withSeen + (localKey == null ? 0 : localKey.hashCode())) * 31 + this.headline.hashCode()) * 31;
        String tmdbType = this.tmdbType;
        int withType = (withHeadline + (tmdbType == null ? 0 : tmdbType.hashCode())) * 31;
        String tmdbId = this.tmdbId;
        return withType + (tmdbId != null ? tmdbId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value and prints null for an absent optional field.
        StringBuilder sb = new StringBuilder("BsItem(poster=");
        sb.append(this.poster);
        sb.append(", inCatalog=");
        sb.append(this.inCatalog);
        sb.append(", bsId=");
        sb.append(this.bsId);
        sb.append(", isShow=");
        sb.append(this.isShow);
        sb.append(", nextId=");
        sb.append(this.nextId);
        sb.append(", nextCode=");
        sb.append(this.nextCode);
        sb.append(", seen=");
        sb.append(this.seen);
        sb.append(", localKey=");
        sb.append(this.localKey);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", tmdbType=");
        sb.append(this.tmdbType);
        sb.append(", tmdbId=");
        sb.append(this.tmdbId);
        sb.append(")");
        return sb.toString();
    }
}
