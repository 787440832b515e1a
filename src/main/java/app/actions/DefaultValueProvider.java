/*
 * Builds a fresh value each time b() is called, and the kind fixed at construction chooses the
 * value. Kinds 0 through 27 have their own cases, and every other kind falls to the default, which
 * wraps ContentFilter.ALL. Several cases pass an initial value with G.a0_2.u to G.d_2.R, some
 * construct new objects, and kind 4 queries the device's decoders, so its result depends on the
 * platform at call time.
 */
package app.actions;

import G.h1_2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import app.catalog2.PlaybackSettings;
import app.filters.ContentFilter;
import app.guide.GuideScreen;
import app.home.HomeScreen;
import app.locals.AppLocals;
import app.trailer.TrailerService;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Zero-argument factories selected by kind, mostly initial values for remembered state.
 */
public final class DefaultValueProvider implements F4.a_2 {
    /**
     * Read on every call to b(), and because it is final one instance always yields the same kind
     * of value.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        // Shared return value for kinds 3, 19 and 27.
        s4.A_2 unit = s4.A_2.a;
        switch (kind) {
            case 0: {
                i5.u_2 builder = new i5.u_2();
                // Only kind 0 configures the builder, with a 30-second value; kind 13 builds its
                // client from an unconfigured builder.
                builder.a(30L, TimeUnit.SECONDS);
                i5.v_2 client = new i5.v_2(builder);
                return new TrailerService(client);
            }
            case 1:
                return new PlaybackSettings();
            case 2:
                return G.d_2.R(Boolean.FALSE, G.a0_2.u);
            case 3:
                return unit;
            // MediaCodecList(0) requests the regular codec list, and isHardwareAccelerated exists
            // only from API 29, so older devices keep every decoder.
            case 4: {
                // lower-cased MIME types of the decoders (hardware-accelerated only from API 29)
                MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                G4.k_2.e(codecInfos, "getCodecInfos(...)");
                ArrayList<MediaCodecInfo> decoders = new ArrayList<>();
                for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                    if (!mediaCodecInfo.isEncoder() && (Build.VERSION.SDK_INT < 29 || mediaCodecInfo.isHardwareAccelerated())) {
                        decoders.add(mediaCodecInfo);
                    }
                }

                ArrayList<String> decoderTypes = new ArrayList<>();
                for (MediaCodecInfo decoder : decoders) {
                    String[] supportedTypes = decoder.getSupportedTypes();
                    G4.k_2.e(supportedTypes, "getSupportedTypes(...)");
                    // Every type that each decoder supports is appended, so a type offered by two
                    // decoders appears twice in this list.
                    t4.s_2.Z(t4.l_2.z0(supportedTypes), decoderTypes);
                }

                ArrayList<String> lowerTypes = new ArrayList<>(t4.o_2.V(decoderTypes, 10));
                for (String type : decoderTypes) {
                    G4.k_2.c(type);
                    // Locale.ROOT keeps the lower-casing independent of the device language, so
                    // video/AVC becomes video/avc on every device.
                    String lower = type.toLowerCase(Locale.ROOT);
                    G4.k_2.e(lower, "toLowerCase(...)");
                    lowerTypes.add(lower);
                }

                return t4.m_2.H0(lowerTypes);
            }
            case 5: {
                // The static reads in kinds 5, 6, 7, 19 and 23 are discarded, and none of the
                // returned values depends on them.
                h1_2 local = AppLocals.local;
                return null;
            }
            case 6: {
                h1_2 local = AppLocals.local;
                return t4.w_2.p;
            }
            case 7: {
                h1_2 local = AppLocals.local;
                return 1.0F;
            }
            case 8:
                return f5.D_2.b;
            case 9:
                return f5.w_2.b;
            case 10:
                return f5.t_2.b;
            case 11:
                return f5.A_2.b;
            case 12:
                return f5.i_2.b;
            case 13:
                return new i5.v_2(new i5.u_2());
            case 14:
                return G.d_2.R(null, G.a0_2.u);
            case 15:
                return G.d_2.R(null, G.a0_2.u);
            case 16:
                return G.d_2.R(null, G.a0_2.u);
            case 17:
                return G.d_2.R(Boolean.FALSE, G.a0_2.u);
            case 18:
                return null;
            case 19: {
                float size = HomeScreen.size;
                return unit;
            }
            // Worked example: a clock of 1,000,000,000 ms divides to 555 and multiplies back to
            // 999,000,000, which drops the 1,000,000 ms past the boundary; kind 23 returns the
            // same value.
            case 20:
                // current time rounded down to the half hour
                return G.d_2.Q(System.currentTimeMillis() / 1800000L * 1800000L);
            case 21:
                return G.d_2.R(null, G.a0_2.u);
            case 22:
                return G.d_2.R(Boolean.FALSE, G.a0_2.u);
            case 23: {
                float size = GuideScreen.size;
                return G.d_2.Q(System.currentTimeMillis() / 1800000L * 1800000L);
            }
            case 24:
                return G.d_2.R(null, G.a0_2.u);
            case 25:
                return G.d_2.R(null, G.a0_2.u);
            case 26:
                return G.d_2.R(Boolean.FALSE, G.a0_2.u);
            case 27:
                return unit;
            default:
                // Any kind outside 0 to 27, including a negative one, lands here.
                return G.d_2.R(ContentFilter.ALL, G.a0_2.u);
        }
    }
}
