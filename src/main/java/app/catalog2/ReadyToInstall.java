package app.catalog2;

/** Download state: The update file is downloaded and can be installed. */
public final class ReadyToInstall implements DownloadState {
    public static final ReadyToInstall INSTANCE = new ReadyToInstall();

    private ReadyToInstall() {
    }
}
