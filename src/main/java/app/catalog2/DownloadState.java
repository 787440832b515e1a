/*
 * Empty marker interface implemented by the download states Downloading and Failed.
 */
package app.catalog2;

public interface DownloadState {
}
