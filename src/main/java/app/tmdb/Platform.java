package app.tmdb;

/**
 * Equality and hash cover id, name and logo. A new field must go into both so that equal platforms
 * still hash alike.
 */
public final class Platform {
    public final int id;
    public final String name;
    public final String logo;

    public Platform(int id, String name, String logo) {
        G4.k_2.f(name, "name");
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
        if (!G4.k_2.a(name, other.name)) {
            return false;
        }
        if (!G4.k_2.a(logo, other.logo)) {
            return false;
        }
        return true;
    }

    /**
     * The logo is added last, without a further multiply by 31. A null logo adds 0.
     */
    @Override
    public final int hashCode() {
        int hash = B2.c_2.d(Integer.hashCode(id) * 31, 31, name);
        String logo = this.logo;
        return hash + (logo == null ? 0 : logo.hashCode());
    }

    @Override
    public final String toString() {
        return W4.o_2.q(new StringBuilder("Platform(id=").append(id).append(", name=").append(name).append(", logo="),
                logo, ")");
    }
}
