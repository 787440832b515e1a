/*
 * Represents a failed download by its message, with equality and hashing based on that message
 * alone.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

/** Failure with its message. */
public final class Failed implements DownloadState {
    public final String message;

    public Failed(String message) {
        // A null message throws here, so equals and hashCode can use the message without checking
        // it again.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) obj;
        if (!Intrinsics.areEqual(this.message, failed.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Failed(message=").append(this.message).append(")").toString();
    }
}
