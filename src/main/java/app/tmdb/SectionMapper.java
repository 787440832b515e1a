/*
 * One Function1 whose behaviour switchingField picks, all cases working on the shared list: 0
 * fills a JSON array from Platform entries, 1 returns a ChildProfileSettings copy carrying the
 * list, and 2 or any other value records each regex match as an upper-cased tag and returns a
 * space. The argument must have the type the chosen case casts to, or a ClassCastException
 * follows.
 */
package app.tmdb;

import app.catalog2.ChildProfileSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import java.util.List;
import java.util.Locale;

public final class SectionMapper implements Function1 {
    public final int switchingField;
    /**
     * Read by every case: a List of Platform for case 0, the value placed in the copied settings
     * for case 1, and a mutable list that receives tags in the match cases.
     */
    public final List $collected;

    public SectionMapper(int switchingField, List collected) {
        this.switchingField = switchingField;
        this.$collected = collected;
    }

    @Override
    public final Object invoke(Object o) {
        List collected = this.$collected;
        switch (switchingField) {
            case 0:
                {
                    // Writes each platform as a JSON object into the array
                    JsonArrayBuilder arrayBuilder = (JsonArrayBuilder) o;
                    Intrinsics.checkNotNullParameter(arrayBuilder, "$this$putJsonArray");
                    for (Platform platform : (List<Platform>) collected) {
                        JsonObjectBuilder objectBuilder = new JsonObjectBuilder();
                        JsonElementBuildersKt.put(objectBuilder, "id", platform.id);
                        JsonElementBuildersKt.put(objectBuilder, "name", platform.name);
                        // A null logo is written as an empty string so each object still carries a
                        // "logo" key.
                        String logo = platform.logo;
                        if (logo == null) {
                            logo = "";
                        }
                        JsonElementBuildersKt.put(objectBuilder, "logo", logo);
                        arrayBuilder.add(objectBuilder.build());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ChildProfileSettings settings = (ChildProfileSettings) o;
                    Intrinsics.checkNotNullParameter(settings, "it");
                    // Passes the list as the fourth argument; all others are null, false or 0
                    // except the trailing constant.
                    return ChildProfileSettings.copy(settings, null, null, null, this.$collected, null, false,
                            0, false, 0, 503);
                }
            case 2:
                {
                    // Collects a bracketed tag and replaces it with a space
                    MatchResult match = (MatchResult) o;
                    Intrinsics.checkNotNullParameter(match, "it");
                    String group = match.getValue();
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    // Strips brackets, parentheses and spaces from both ends and upper-cases with
                    // Locale.ROOT so the tag does not depend on the device locale; e.g. "(vf)"
                    // gives "VF".
                    String tag = StringsKt.trim(group, new char[]{'[', ']', '(', ')', ' '}).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(tag, "toUpperCase(...)");
                    collected.add(tag);
                    return " ";
                }
            default:
                {
                    // Unlike case 2 the match is upper-cased untrimmed, so any brackets or spaces
                    // in it stay in the tag.
                    MatchResult match = (MatchResult) o;
                    Intrinsics.checkNotNullParameter(match, "it");
                    String group = match.getValue();
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    String tag = group.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(tag, "toUpperCase(...)");
                    collected.add(tag);
                    return " ";
                }
        }
    }
}
