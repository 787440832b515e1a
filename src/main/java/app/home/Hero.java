/*
 * Holds one hero entry as an immutable value with content-based equality, hashing and text form.
 * equals, hashCode and toString all cover the same nine fields, so two Heroes compare equal
 * exactly when every field matches.
 */
package app.home;

public final class Hero {
    public final String backdrop;
    public final String kind;
    public final String logo;
    public final String meta;
    public final int identifier;
    public final String plot;
    public final String platformLogo;
    public final String title;
    public final String trailerKey;

    /**
     * The parameter order differs from the field declaration order: identifier comes second, right
     * after kind, so callers must follow this list and not the fields.
     */
    public Hero(String kind, int identifier, String title, String plot, String backdrop, String meta, String logo, String platformLogo, String trailerKey) {
        this.kind = kind;
        this.identifier = identifier;
        this.title = title;
        this.plot = plot;
        this.backdrop = backdrop;
        this.meta = meta;
        this.logo = logo;
        this.platformLogo = platformLogo;
        this.trailerKey = trailerKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Hero)) {
            return false;
        }
        Hero hero = (Hero) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, hero.kind)) {
            return false;
        }
        if (identifier != hero.identifier) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, hero.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(plot, hero.plot)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(backdrop, hero.backdrop)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(meta, hero.meta)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(logo, hero.logo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(platformLogo, hero.platformLogo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(trailerKey, hero.trailerKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in the order kind,
        // identifier, title, plot, backdrop, meta, logo, platformLogo, trailerKey, and int
        // overflow simply wraps. kind, title and meta are dereferenced directly, so a null in any
        // of them throws NullPointerException, while the other five strings count as 0 when null.
        int kindHash = kind.hashCode() * 31;
        int titleHash = (title.hashCode() + (Integer.hashCode(identifier) + kindHash) * 31) * 31;
        String plot = this.plot;
        int plotHash = (titleHash + (plot == null ? 0 : plot.hashCode())) * 31;
        String backdrop = this.backdrop;
        int metaHash = (meta.hashCode() + (plotHash + (backdrop == null ? 0 : backdrop.hashCode())) * 31) * 31;
        String logo = this.logo;
        int logoHash = (metaHash + (logo == null ? 0 : logo.hashCode())) * 31;
        String platformLogo = this.platformLogo;
        int platformLogoHash = (logoHash + (platformLogo == null ? 0 : platformLogo.hashCode())) * 31;
        String trailerKey = this.trailerKey;
        return platformLogoHash + (trailerKey != null ? trailerKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels identifier as id; null strings are appended as the text null.
        return new StringBuilder("Hero(kind=").append(kind).append(", id=").append(identifier).append(", title=").append(title)
                .append(", plot=").append(plot).append(", backdrop=").append(backdrop).append(", meta=").append(meta)
                .append(", logo=").append(logo).append(", platformLogo=").append(platformLogo).append(", trailerKey=").append(trailerKey).append(")").toString();
    }
}
