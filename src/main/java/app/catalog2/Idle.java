package app.catalog2;

/** Download state: Nothing downloaded yet. */
public final class Idle implements DownloadState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }
}
