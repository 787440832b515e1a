/*
 * Builds ten static O.b_2 objects when the class loads. Each pairs a fixed int key with one shared
 * SettingsItemContent2 instance and false, and every access returns the same object. Only
 * emptyItem is left out here; it is used in SettingsComposableSingletons instead.
 */
package app.settings;

public abstract class SettingsPageLambdas {
    public static final O.b_2 accountLambda;
    public static final O.b_2 displayLambda;
    public static final O.b_2 eArcLambda;
    public static final O.b_2 infoLambda;
    public static final O.b_2 liveSeriesLambda;
    public static final O.b_2 playerLambda;
    public static final O.b_2 profilesLambda;
    public static final O.b_2 soundLambda;
    public static final O.b_2 subtitlesLambda;
    public static final O.b_2 updatesLambda;

    static {
        // The int keys are all distinct, including the one in SettingsComposableSingletons, and
        // are passed unchanged.
        SettingsItemContent2 settingsItemContent2 = SettingsItemContent2.accountItem;
        accountLambda = new O.b_2(763311307, settingsItemContent2, false);
        updatesLambda = new O.b_2(260646062, SettingsItemContent2.updatesItem, false);
        liveSeriesLambda = new O.b_2(-643920433, SettingsItemContent2.liveSeriesItem, false);
        soundLambda = new O.b_2(1348618924, SettingsItemContent2.soundItem, false);
        subtitlesLambda = new O.b_2(2101603953, SettingsItemContent2.subtitlesItem, false);
        profilesLambda = new O.b_2(1791715371, SettingsItemContent2.profilesItem, false);
        displayLambda = new O.b_2(552161043, SettingsItemContent2.displayItem, false);
        playerLambda = new O.b_2(242272461, SettingsItemContent2.playerItem, false);
        infoLambda = new O.b_2(685368908, SettingsItemContent2.infoItem, false);
        eArcLambda = new O.b_2(1438353937, SettingsItemContent2.eArcItem, false);
    }
}
