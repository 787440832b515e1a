/*
 * One diagnostic event as DiagLog stores it: epoch-millisecond time, an optional tag and a
 * required message, which toString renders as a log line.
 */
package app.core;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    public final String message;
    public final String tag;
    public final long timestamp;

    public LogEntry(long timestamp, String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.timestamp = timestamp;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        if (this.timestamp != logEntry.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, logEntry.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, logEntry.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to (hash(timestamp)*31 + hash(tag))*31 + hash(message), with a null tag
        // hashing to 0.
        return this.message.hashCode() + ((Long.hashCode(this.timestamp) * 31) + (this.tag == null ? 0 : this.tag.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // Uses DiagLog's shared "dd/MM HH:mm:ss" formatter, giving "<time> [net] timeout"; a null
        // tag prints as "null".
        return DiagLog.timeFormat.format(new Date(this.timestamp)) + " [" + this.tag + "] " + this.message;
    }
}
