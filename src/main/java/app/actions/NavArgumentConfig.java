package app.actions;

import app.catalog.CatalogReader;
import app.catalog2.ChildProfileSettings;
import app.catalog2.PlayerState;
import app.catalog2.RecordingSettings;
import app.core.JsonUtils;

import com.dalvetix.tv.record.RecordService;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * One-argument lambdas selected by variant: navigation options, state copies,
 * stream selectors and a gradient overlay.
 */
public final class NavArgumentConfig implements F4.c_2 {
    /**
     * Each variant expects its own parameter type, and any other type fails the cast.
     */
    public final int variant;

    public NavArgumentConfig(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object a(Object param) {
        y2.J_2 stringType = y2.P_2.i;
        y2.J_2 valueType = y2.P_2.a;
        s4.A_2 unit = s4.A_2.a;
        switch (variant) {
            case 0: {
                ChildProfileSettings s = (ChildProfileSettings) param;
                G4.k_2.f(s, "it");
                return ChildProfileSettings.copy(s, null, null, null, null,
                        null, false, 0, false, 0, 447);
            }
            case 1: {
                y2.H_2 navOpts = (y2.H_2) param;
                G4.k_2.f(navOpts, "$this$navigate");
                // Variants 1, 12, 14 and 17 each pop up to destination 0. Their nested variants
                // 10, 13, 15 and 18 only set popUp.a to true.
                navOpts.a(0, new NavArgumentConfig(10));
                return unit;
            }
            case 2: {
                ChildProfileSettings s = (ChildProfileSettings) param;
                G4.k_2.f(s, "it");
                return ChildProfileSettings.copy(s, null, null, null, null,
                        null, false, 0, true, 0, 383);
            }
            // Variants 3, 4, 5 and 7 only set the value type. Unlike variant 6 they get no default
            // and stay required.
            case 3: case 4: case 5: case 7: {
                y2.g_2 navArg = (y2.g_2) param;
                G4.k_2.f(navArg, "$this$navArgument");
                B1.f_2 builder = navArg.a;
                builder.getClass();
                builder.r_2 = valueType;
                return unit;
            }
            // string argument, optional with an empty default
            case 6: {
                y2.g_2 navArg = (y2.g_2) param;
                G4.k_2.f(navArg, "$this$navArgument");
                B1.f_2 builder = navArg.a;
                builder.getClass();
                builder.r_2 = stringType;
                builder.s = "";
                builder.q = true;
                return unit;
            }
            // This is a string argument with no default, unlike variant 6.
            case 8: {
                y2.g_2 navArg = (y2.g_2) param;
                G4.k_2.f(navArg, "$this$navArgument");
                B1.f_2 builder = navArg.a;
                builder.getClass();
                builder.r_2 = stringType;
                return unit;
            }
            case 9: {
                y2.H_2 navOpts = (y2.H_2) param;
                G4.k_2.f(navOpts, "$this$navigate");
                navOpts.b = true;
                return unit;
            }
            case 10: case 13: case 15: {
                y2.U_2 popUp = (y2.U_2) param;
                G4.k_2.f(popUp, "$this$popUpTo");
                popUp.a = true;
                return unit;
            }
            case 11:
                // The parameter is ignored, so the result is always true.
                return Boolean.TRUE;
            case 12: {
                y2.H_2 navOpts = (y2.H_2) param;
                G4.k_2.f(navOpts, "$this$navigate");
                navOpts.a(0, new NavArgumentConfig(13));
                return unit;
            }
            case 14: {
                y2.H_2 navOpts = (y2.H_2) param;
                G4.k_2.f(navOpts, "$this$navigate");
                navOpts.a(0, new NavArgumentConfig(15));
                return unit;
            }
            // pop up to "player", inclusive, without saving state
            case 16: {
                y2.H_2 $this$navigate = (y2.H_2) param;
                G4.k_2.f($this$navigate, "$this$navigate");
                String route = "player";
                if (O4.o_2.i0(route)) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
                }
                $this$navigate.e = route;
                $this$navigate.d = -1;
                $this$navigate.f = true;
                $this$navigate.g = false;
                return unit;
            }
            case 17:
                ((y2.H_2) param).a(0, new NavArgumentConfig(18));
                return unit;
            case 18:
                ((y2.U_2) param).a = true;
                return unit;
            case 19: {
                f5.y_2 json = (f5.y_2) param;
                G4.k_2.f(json, "it");
                Integer season = JsonUtils.getInt(json, "season");
                // A null result becomes 0, which cannot be told apart from a stored 0.
                return season == null ? Integer.valueOf(0) : season;
            }
            case 20: {
                f5.y_2 json = (f5.y_2) param;
                G4.k_2.f(json, "it");
                // As with season, a null episode reads as 0.
                Integer episode = JsonUtils.getInt(json, "episode");
                return episode == null ? Integer.valueOf(0) : episode;
            }
            case 21:
                return ((VideoStream) param).getHeight();
            case 22:
                return ((VideoStream) param).getFps();
            case 23:
                return ((VideoStream) param).getBitrate();
            case 24:
                // True only for M4A. Any other format, including null, gives false.
                return ((AudioStream) param).getFormat() == MediaFormat.M4A;
            case 25:
                return ((AudioStream) param).getAverageBitrate();
            case 26: {
                PlayerState s = (PlayerState) param;
                G4.k_2.f(s, "it");
                return PlayerState.copy(s, false, null, null, null, null, 0, 0, null, !s.zoom,
                        false, 0, false, 0, null, false, 0, false, false, false,
                        false, false, null, null, false, false, false, 0, 0,
                        null, 0, 1073741567);
            }
            case 27:
                G4.k_2.f((c5.a_2) param, "<this>");
                return unit;
            case 28: {
                RecordingSettings s = (RecordingSettings) param;
                // reads a static field of RecordService, so that class is initialized
                int flags = RecordService.DEFAULT_FLAGS;
                G4.k_2.f(s, "it");
                return RecordingSettings.copy(s, "recording", 0L, null, 0, 3839);
            }
            default: {
                // draws the content, then two gradient overlays on top of it
                q0.D_2 $this$drawWithContent = (q0.D_2) param;
                G4.k_2.f($this$drawWithContent, "$this$drawWithContent");
                $this$drawWithContent.a();
                // The first gradient has stops at 0, 0.25, 0.5 and 0.75 and fades to endColor. The
                // second starts from that same endColor at 0.55 and reaches bottomColor at 1.0, so
                // the two overlap between 0.55 and 0.75.
                s4.k_2[] stops = new s4.k_2[4];
                stops[0] = new s4.k_2(Float.valueOf(0.0F), new Z.t_2(Z.o_2.e(2566914048L)));
                stops[1] = new s4.k_2(Float.valueOf(0.25F), new Z.t_2(Z.o_2.c(1711276032)));
                stops[2] = new s4.k_2(Float.valueOf(0.5F), new Z.t_2(Z.o_2.c(637534208)));
                long endColor = Z.t_2.f;
                stops[3] = new s4.k_2(Float.valueOf(0.75F), new Z.t_2(endColor));
                b0.d_2.n($this$drawWithContent, CatalogReader.createSeriesUnbounded(stops), 0L, 0L, 0.0F, null, 126);
                s4.k_2 start = new s4.k_2(Float.valueOf(0.55F), new Z.t_2(endColor));
                long bottomColor = Z.t_2.b;
                b0.d_2.n($this$drawWithContent, CatalogReader.createSeriesCapped(new s4.k_2[]{
                        start,
                        new s4.k_2(Float.valueOf(1.0F), new Z.t_2(bottomColor)),
                }), 0L, 0L, 0.0F, null, 126);
                return unit;
            }
        }
    }
}
