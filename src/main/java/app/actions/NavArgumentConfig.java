/*
 * Returns a one-argument function whose behaviour is fixed by the variant, so one class serves
 * navigation builders, data-class copies, JSON readers and stream selectors. Navigation variants
 * configure the builder they receive and return Unit. Several of them nest a second instance; for
 * example, variant 1 passes variant 10 to popUpTo, which makes the pop inclusive. Selector
 * variants read one value from a VideoStream or AudioStream. Variants without a case, from 29 up
 * or below 0, take the drawing default.
 */
package app.actions;

import app.catalog.CatalogReader;
import app.catalog2.ChildProfileSettings;
import app.core.JsonUtils;

import app.catalog2.PlayerPrefs;
import app.catalog2.Recording;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonObject;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * One-argument lambdas selected by variant: navigation options, state copies,
 * stream selectors and a gradient overlay.
 */
public final class NavArgumentConfig implements Function1 {
    /**
     * Read on every invoke, so one instance always takes the same branch.
     */
    public final int variant;

    public NavArgumentConfig(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object param) {
        NavType stringType = NavType.StringType;
        // Named valueType but holds NavType.IntType, which variants 3, 4, 5 and 7 use.
        NavType valueType = NavType.IntType;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                ChildProfileSettings s = (ChildProfileSettings) param;
                Intrinsics.checkNotNullParameter(s, "it");
                // Passes the same arguments as variant 2 except the eighth, which is false here,
                // and the final int, which is 447 here against 383.
                return ChildProfileSettings.copy(s, null, null, null, null,
                        null, false, 0, false, 0, 447);
            }
            case 1: {
                NavOptionsBuilder navOpts = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter(navOpts, "$this$navigate");
                // Variants 1, 12 and 14 all pop to destination id 0 with an inclusive popUpTo,
                // through nested variants 10, 13 and 15, which share one case.
                navOpts.popUpTo(0, new NavArgumentConfig(10));
                return unit;
            }
            case 2: {
                ChildProfileSettings s = (ChildProfileSettings) param;
                Intrinsics.checkNotNullParameter(s, "it");
                return ChildProfileSettings.copy(s, null, null, null, null,
                        null, false, 0, true, 0, 383);
            }
            case 3: case 4: case 5: case 7: {
                NavArgumentBuilder navArg = (NavArgumentBuilder) param;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                // No default value is set here, unlike variant 6.
                navArg.setType(valueType);
                return unit;
            }
            // string argument, optional with an empty default
            case 6: {
                NavArgumentBuilder navArg = (NavArgumentBuilder) param;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                navArg.setType(stringType);
                navArg.setDefaultValue("");
                return unit;
            }
            case 8: {
                NavArgumentBuilder navArg = (NavArgumentBuilder) param;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                navArg.setType(stringType);
                // Variant 8 differs from variant 6 only in setting no default.
                return unit;
            }
            case 9: {
                NavOptionsBuilder navOpts = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter(navOpts, "$this$navigate");
                // Only launchSingleTop is set, so nothing is popped.
                navOpts.setLaunchSingleTop(true);
                return unit;
            }
            case 10: case 13: case 15: {
                PopUpToBuilder popUp = (PopUpToBuilder) param;
                Intrinsics.checkNotNullParameter(popUp, "$this$popUpTo");
                popUp.setInclusive(true);
                return unit;
            }
            case 11:
                // The parameter is ignored, and any input yields true.
                return Boolean.TRUE;
            case 12: {
                NavOptionsBuilder navOpts = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter(navOpts, "$this$navigate");
                navOpts.popUpTo(0, new NavArgumentConfig(13));
                return unit;
            }
            case 14: {
                NavOptionsBuilder navOpts = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter(navOpts, "$this$navigate");
                navOpts.popUpTo(0, new NavArgumentConfig(15));
                return unit;
            }
            // pop up to "player", inclusive, without saving state
            case 16: {
                NavOptionsBuilder $this$navigate = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
                String route = "player";
                $this$navigate.popUpTo(route, new NavArgumentConfig(18));
                return unit;
            }
            case 17:
                ((NavOptionsBuilder) param).popUpTo(0, new NavArgumentConfig(18));
                return unit;
            case 18:
                ((PopUpToBuilder) param).setInclusive(true);
                return unit;
            case 19: {
                JsonObject json = (JsonObject) param;
                Intrinsics.checkNotNullParameter(json, "it");
                Integer season = JsonUtils.getInt(json, "season");
                // When getInt returns null, the result is 0 rather than null, so callers always
                // get an Integer; variant 20 does the same for episode.
                return season == null ? Integer.valueOf(0) : season;
            }
            case 20: {
                JsonObject json = (JsonObject) param;
                Intrinsics.checkNotNullParameter(json, "it");
                Integer episode = JsonUtils.getInt(json, "episode");
                return episode == null ? Integer.valueOf(0) : episode;
            }
            case 21:
                // Variants 21 to 25 each return one key from a stream: height, frame rate and
                // bitrate for video, then an M4A check and the average bitrate for audio. The
                // boolean from variant 24 is true only for M4A.
                return ((VideoStream) param).getHeight();
            case 22:
                return ((VideoStream) param).getFps();
            case 23:
                return ((VideoStream) param).getBitrate();
            case 24:
                return ((AudioStream) param).getFormat() == MediaFormat.M4A;
            case 25:
                return ((AudioStream) param).getAverageBitrate();
            case 26: {
                PlayerPrefs s = (PlayerPrefs) param;
                Intrinsics.checkNotNullParameter(s, "it");
                // The ninth argument is the negated current zoom, so each call flips it; for
                // example, a true zoom comes back false.
                return PlayerPrefs.copy$default(s, false, null, null, null, null, 0, 0, null, !s.zoom,
                        false, 0, false, 0, null, false, 0, false, false, false,
                        false, false, null, null, false, false, false, 0, 0,
                        null, 0, 1073741567);
            }
            case 27:
                // Only the null check runs, and the builder gets no elements.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) param, "<this>");
                return unit;
            case 28: {
                Recording s = (Recording) param;
                // The new status is the literal "recording" whatever s held before, and the
                // arguments must follow the parameter order of copy.
                Intrinsics.checkNotNullParameter(s, "it");
                // Only the status changes.
                return s.copy(s.id, s.streamId, s.channelName, s.channelIcon, s.title, s.start, s.end, s.filePath,
                        "recording", s.fileSizeBytes, s.error, s.mode);
            }
            default: {
                // draws the content, then two gradient overlays on top of it
                ContentDrawScope $this$drawWithContent = (ContentDrawScope) param;
                Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                app.animation.MovieUiKt.drawPosterShade($this$drawWithContent);
                return unit;
            }
        }
    }
}
