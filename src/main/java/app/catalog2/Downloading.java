/*
 * Represents a download in progress by its percent. Two instances are equal exactly when their
 * percents match, and hashCode and toString both follow that single field.
 */
package app.catalog2;


/** Downloading state with its progress percent. */
public final class Downloading implements DownloadState {
    /**
     * Not range-checked, so any int, including negative values or values above 100, is accepted.
     */
    public final int percent;

    public Downloading(int percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        if (this.percent == downloading.percent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.percent);
    }

    public final String toString() {
        return new StringBuilder("Downloading(percent=").append(this.percent).append(")").toString();
    }
}
