package app.catalog2;

/**
 * How often the catalogue or the guide is refreshed in the background. LAUNCH refreshes once per
 * start (interval 0) and OFF never does (Long.MAX_VALUE); both are skipped by the periodic work.
 */
public enum ChannelItem {
    LAUNCH("Au lancement", 0L),
    H6("Toutes les 6 h", 6 * 3_600_000L),
    H12("Toutes les 12 h", 12 * 3_600_000L),
    OFF("Jamais", Long.MAX_VALUE);

    public final String label;
    public final long intervalMs;

    ChannelItem(String label, long intervalMs) {
        this.label = label;
        this.intervalMs = intervalMs;
    }
}
