/*
 * Immutable entry of an int id, a required name and an optional logo, with value-based equals,
 * hashCode and toString; SectionMapper writes these as JSON objects and TmdbCache maps string keys
 * to them.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class Platform {
    public final int id;
    public final String name;
    public final String logo;

    /**
     * A null name makes the constructor throw with the parameter name in the message; logo may
     * stay null.
     */
    public Platform(int id, String name, String logo) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Platform)) {
            return false;
        }
        Platform other = (Platform) o;
        int otherId = other.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(logo, other.logo)) {
            return false;
        }
        return true;
    }

    /**
     * For id 8, name "A" and no logo: (8*31 + 65)*31 = 9703.
     */
    @Override
    public final int hashCode() {
        int hash = ((Integer.hashCode(id) * 31) + java.util.Objects.hashCode(name)) * 31;
        String logo = this.logo;
        return hash + (logo == null ? 0 : logo.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("Platform(id=").append(id).append(", name=").append(name).append(", logo=").append(logo).append(")").toString();
    }
}
