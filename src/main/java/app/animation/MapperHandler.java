/*
 * A single function object whose kind picks one of thirty small mappings used as item keys,
 * labels, transitions, drawing steps and settings updates. Many kinds pull a stable identifier out
 * of an entity, such as stream ids, category keys, episode, cast and track ids. Others build
 * composed keys through HashUtils or string prefixes. Further kinds configure serialization,
 * animation, layer or drawing scopes, and the last two return changed PlayerPrefs copies. Every
 * branch casts its argument to the type it expects, so the argument passed must match the kind.
 */
package app.animation;

import app.actions.DefaultValueProvider;
import app.database.CategoryEntity;
import app.database.LiveChannelEntity;
import app.database.MovieEntity;
import app.database.SeriesEntity;
import app.tmdb.CastMember;
import app.catalog.CatalogReader;
import app.home.Hero;
import app.catalog2.BufferProfile;
import app.catalog2.ChannelNow;
import app.catalog2.Episode;
import app.catalog2.PlayerPrefs;
import app.catalog2.Reminder;
import app.model.Season;
import app.model.TaskRecord;
import app.player2.TrackOption;
import app.screens.SyncStatus;
import app.util.HashUtils;
import java.util.Locale;
import java.util.Map;

public final class MapperHandler implements F4.c_2 {
    public final /* synthetic */ int kind;

    /**
     * Values 0 to 28 select a specific mapping. Every other value, including negatives, runs the
     * default passthrough toggle.
     */
    public /* synthetic */ MapperHandler(int i) {
        this.kind = i;
    }

    @Override // F4.c_2
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                return n.c_2.l((Integer) obj, 0, n.w_2.a, 2);
            case 1:
                PosterItem posterItem = (PosterItem) obj;
                G4.k_2.f(posterItem, "it");
                return posterItem.key;
            case 2:
                c5.a_2 buildSerialDescriptor = (c5.a_2) obj;
                G4.k_2.f(buildSerialDescriptor, "$this$buildSerialDescriptor");
                DefaultValueProvider defaultValueProvider = new DefaultValueProvider(8);
                // Registers five named element descriptors, each wrapped around a
                // DefaultValueProvider of its own kind, 8 through 12 in this order.
                c5.a_2.a(buildSerialDescriptor, "JsonPrimitive", new f5.q_2(defaultValueProvider));
                DefaultValueProvider defaultValueProvider2 = new DefaultValueProvider(9);
                c5.a_2.a(buildSerialDescriptor, "JsonNull", new f5.q_2(defaultValueProvider2));
                DefaultValueProvider defaultValueProvider3 = new DefaultValueProvider(10);
                c5.a_2.a(buildSerialDescriptor, "JsonLiteral", new f5.q_2(defaultValueProvider3));
                DefaultValueProvider defaultValueProvider4 = new DefaultValueProvider(11);
                c5.a_2.a(buildSerialDescriptor, "JsonObject", new f5.q_2(defaultValueProvider4));
                DefaultValueProvider defaultValueProvider5 = new DefaultValueProvider(12);
                c5.a_2.a(buildSerialDescriptor, "JsonArray", new f5.q_2(defaultValueProvider5));
                return s4.A_2.a;
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                G4.k_2.f(entry, "<destruct>");
                String str = (String) entry.getKey();
                f5.n_2 jsonElement = (f5.n_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The result is the key as written by g5.B_2.a, then a colon, then the element's
                // own toString.
                g5.B_2.a(sb, str);
                String sb2 = sb.append(':').append(jsonElement).toString();
                G4.k_2.e(sb2, "toString(...)");
                return sb2;
            case 4:
                MovieEntity movieEntity = (MovieEntity) obj;
                G4.k_2.f(movieEntity, "it");
                return movieEntity.streamId;
            case 5:
                s4.k_2 keyValuePair = (s4.k_2) obj;
                G4.k_2.f(keyValuePair, "it");
                // The pair's p component must be a SeriesEntity. Its seriesId is combined with the
                // prefix "v".
                return HashUtils.keyFor("v", ((SeriesEntity) keyValuePair.p).seriesId);
            case 6:
                Season season = (Season) obj;
                G4.k_2.f(season, "it");
                // Season number 2 yields the key "s2".
                return "s" + season.number;
            case 7:
                Episode episode = (Episode) obj;
                G4.k_2.f(episode, "it");
                return episode.episodeId;
            case 8:
                CastMember castMember = (CastMember) obj;
                G4.k_2.f(castMember, "it");
                return castMember.id;
            case 9:
                o0.P_2 event = (o0.P_2) obj;
                // The event is accepted and ignored. Only s4.A_2.a is returned.
                return s4.A_2.a;
            case 10:
                // Returns the argument itself. The cast to h3.h_2 is the only work done.
                return (h3.h_2) obj;
            case 11:
                m.o_2 AnimatedContent = (m.o_2) obj;
                G4.k_2.f(AnimatedContent, "$this$AnimatedContent");
                // Combines two transitions through a.a_2.b0. One is built from n.c_2.l(600, 150),
                // the other from n.c_2.l(400, 0).
                return a.a_2.b0(app.animation2.E.b(n.c_2.l(600, 150, null, 4), 2), app.animation2.E.c(n.c_2.l(400, 0, null, 6), 2));
            case 12:
                Hero hero = (Hero) obj;
                // A null hero is allowed here and maps to null rather than throwing.
                if (hero != null) {
                    return hero.title;
                }
                return null;
            case 13:
                Z.K_2 graphicsLayerScope = (Z.K_2) obj;
                G4.k_2.f(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.g(1.3f);
                graphicsLayerScope.h(1.3f);
                return s4.A_2.a;
            case 14:
                b0.d_2 drawScope = (b0.d_2) obj;
                G4.k_2.f(drawScope, "$this$drawBehind");
                // Two brushes are drawn in turn. The first has stops at 0, 0.3 and 0.55, and the
                // second runs from 0.55 to 1.0. Both use Z.t_2.f at 0.55, so the two meet on the
                // same color.
                b0.d_2.n(drawScope, CatalogReader.createSeriesUnbounded(new s4.k_2[]{new s4.k_2(Float.valueOf(0.0f), new Z.t_2(Z.t_2.b)), new s4.k_2(Float.valueOf(0.3f), new Z.t_2(Z.o_2.e(2566914048L))), new s4.k_2(Float.valueOf(0.55f), new Z.t_2(Z.t_2.f))}), 0L, 0L, 0.0f, null, 126);
                b0.d_2.n(drawScope, CatalogReader.createSeriesCapped(new s4.k_2[]{new s4.k_2(Float.valueOf(0.55f), new Z.t_2(Z.t_2.f)), new s4.k_2(Float.valueOf(1.0f), new Z.t_2(Z.t_2.b))}), 0L, 0L, 0.0f, null, 126);
                return s4.A_2.a;
            case 15:
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                G4.k_2.f(categoryEntity, "it");
                return categoryEntity.key;
            case 16:
                // The Integer is combined with the prefix "d". Unlike most branches, it is not
                // passed through G4.k_2.f first.
                return HashUtils.keyFor("d", (Integer) obj);
            case 17:
                TaskRecord taskRecord = (TaskRecord) obj;
                G4.k_2.f(taskRecord, "it");
                // The record passed in is left as is; a copy carrying "done" is returned instead.
                return TaskRecord.copy$default(taskRecord, "done", 0L, null, 0, 3839);
            case 18:
                LiveChannelEntity liveChannelEntity = (LiveChannelEntity) obj;
                G4.k_2.f(liveChannelEntity, "it");
                return liveChannelEntity.streamId;
            case 19:
                String str2 = (String) obj;
                G4.k_2.f(str2, "w");
                // words longer than three characters without digits are lower-cased and title-cased
                if (str2.length() > 3) {
                    int i = 0;
                    while (true) {
                        // Reached only after the scan found no digit. The word is lower-cased with
                        // Locale.ROOT, and only its first character is passed through T2.u_2.C0
                        // before the rest is appended.
                        if (i >= str2.length()) {
                            String lowerCase = str2.toLowerCase(Locale.ROOT);
                            G4.k_2.e(lowerCase, "toLowerCase(...)");
                            if (lowerCase.length() > 0) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append(String.valueOf(T2.u_2.C0(lowerCase.charAt(0))));
                                String substring = lowerCase.substring(1);
                                G4.k_2.e(substring, "substring(...)");
                                sb3.append(substring);
                                return sb3.toString();
                            }
                            return lowerCase;
                        } else if (Character.isDigit(str2.charAt(i))) {
                            return str2;
                        } else {
                            i++;
                        }
                    }
                } else {
                    return str2;
                }
            case 20:
                Reminder reminder = (Reminder) obj;
                G4.k_2.f(reminder, "it");
                // Reminder keys are built from the prefix "r:" and reminder.key(), and kind 21
                // below uses "e:". This keeps reminder and record keys apart when both come from
                // the same name.
                return HashUtils.keyWithPrefix("r:", reminder.key());
            case 21:
                TaskRecord taskRecord2 = (TaskRecord) obj;
                G4.k_2.f(taskRecord2, "it");
                return "e:" + taskRecord2.name;
            case 22:
                ChannelNow channelNow = (ChannelNow) obj;
                G4.k_2.f(channelNow, "it");
                return channelNow.channel.streamId;
            case 23:
                s4.k_2 keyValuePair2 = (s4.k_2) obj;
                G4.k_2.f(keyValuePair2, "it");
                // The key is the enum constant name of the pair's p component, so it depends on
                // the SyncStatus constant names.
                return ((SyncStatus) keyValuePair2.p).name();
            case 24:
                TrackOption trackOption = (TrackOption) obj;
                G4.k_2.f(trackOption, "it");
                return trackOption.id;
            case 25:
                t4.x_2 trackEntry = (t4.x_2) obj;
                G4.k_2.f(trackEntry, "it");
                // The entry's b field must hold a TrackOption. Its id becomes the key, as in kind
                // 24.
                return ((TrackOption) trackEntry.b).id;
            case 26:
                s4.k_2 keyValuePair3 = (s4.k_2) obj;
                G4.k_2.f(keyValuePair3, "it");
                return keyValuePair3.p;
            case 27:
                ChannelNow channelNow2 = (ChannelNow) obj;
                G4.k_2.f(channelNow2, "it");
                return channelNow2.channel.streamId;
            case 28:
                PlayerPrefs playerPrefs = (PlayerPrefs) obj;
                G4.k_2.f(playerPrefs, "it");
                BufferProfile[] values = BufferProfile.values();
                // Steps to the next profile. For example, with three profiles and the current
                // ordinal 2, ordinal becomes 3 and 3 % 3 = 0 selects the first.
                int ordinal = playerPrefs.buffer.ordinal() + 1;
                int length = values.length;
                int index = ordinal % length;
                // floor modulo: after the last profile the cycle starts again at the first
                return PlayerPrefs.copy$default(playerPrefs, false, values[index + (length & ((index ^ length) & (-index | index)) >> 31)], null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741821);
            default:
                PlayerPrefs playerPrefs2 = (PlayerPrefs) obj;
                G4.k_2.f(playerPrefs2, "it");
                // Returns a copy with passthrough inverted, so applying this kind twice restores
                // the original flag.
                return PlayerPrefs.copy$default(playerPrefs2, !playerPrefs2.passthrough, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741822);
        }
    }
}
