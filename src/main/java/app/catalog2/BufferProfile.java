package app.catalog2;

/**
 * Three fixed buffering presets, each with a display label and five millisecond values: start,
 * target and maximum buffer, plus a minimum and maximum rebuffer. Every value grows from SHORT to
 * LONG; for example, the maximum buffer goes 15000, 50000, 120000.
 */
public enum BufferProfile {
    SHORT("Court", 1500, 4000, 15000, 1000, 2000),
    NORMAL("Normal", 3000, 15000, 50000, 2500, 5000),
    LONG("Long", 8000, 30000, 120000, 5000, 10000);

    public final String label;
    public final int startBufferMs;
    public final int targetBufferMs;
    public final int maxBufferMs;
    public final int minRebufferMs;
    public final int maxRebufferMs;

    BufferProfile(String label, int startBufferMs, int targetBufferMs, int maxBufferMs, int minRebufferMs, int maxRebufferMs) {
        this.label = label;
        this.startBufferMs = startBufferMs;
        this.targetBufferMs = targetBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.minRebufferMs = minRebufferMs;
        this.maxRebufferMs = maxRebufferMs;
    }
}
