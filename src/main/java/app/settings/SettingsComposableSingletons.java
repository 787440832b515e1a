/*
 * Holds one static O.b_2 built once from the index-0 emptyItem content.
 */
package app.settings;

public abstract class SettingsComposableSingletons {
    public static final O.b_2 emptyItemContent = new O.b_2(-1277437468, SettingsItemContent2.emptyItem, false);
}
