package app.tmdb;

import app.catalog2.ChildProfileSettings;

import java.util.List;
import java.util.Locale;

/**
 * One class with four behaviours. switchingField picks the branch, and $collected is read or, in
 * case 2 and default, appended to, so it must be mutable.
 */
public final class SectionMapper implements F4.c_2 {
    public final int switchingField;
    public final List $collected;

    public SectionMapper(int switchingField, List collected) {
        this.switchingField = switchingField;
        this.$collected = collected;
    }

    @Override
    public final Object a(Object o) {
        List collected = this.$collected;
        switch (switchingField) {
            case 0:
                {
                    // Writes each platform as a JSON object into the array
                    f5.g_2 arrayBuilder = (f5.g_2) o;
                    G4.k_2.f(arrayBuilder, "$this$putJsonArray");
                    for (Platform platform : (List<Platform>) collected) {
                        E2.r objectBuilder = new E2.r(1);
                        a.a_2.U(objectBuilder, "id", platform.id);
                        a.a_2.V(objectBuilder, "name", platform.name);
                        String logo = platform.logo;
                        // A null logo is written as "" so that every object carries a logo key.
                        if (logo == null) {
                            logo = "";
                        }
                        a.a_2.V(objectBuilder, "logo", logo);
                        f5.y_2 jsonObject = objectBuilder.b();
                        arrayBuilder.a.add(jsonObject);
                    }
                    return s4.A_2.a;
                }
            case 1:
                {
                    ChildProfileSettings settings = (ChildProfileSettings) o;
                    G4.k_2.f(settings, "it");
                    return ChildProfileSettings.copy$default(settings, null, null, null, this.$collected, null, false,
                            0, false, 0, 503);
                }
            case 2:
                {
                    // Collects a bracketed tag and replaces it with a space
                    O4.i_2 match = (O4.i_2) o;
                    G4.k_2.f(match, "it");
                    String group = match.a.group();
                    G4.k_2.e(group, "group(...)");
                    // Locale.ROOT keeps upper-casing independent of the device locale. A Turkish
                    // locale, for example, would turn "i" into a dotted capital.
                    String tag = O4.o_2.G0(group, '[', ']', '(', ')', ' ').toUpperCase(Locale.ROOT);
                    G4.k_2.e(tag, "toUpperCase(...)");
                    collected.add(tag);
                    // Returning a space rather than "" keeps the words on either side of the tag
                    // apart.
                    return " ";
                }
            default:
                {
                    O4.i_2 match = (O4.i_2) o;
                    G4.k_2.f(match, "it");
                    String group = match.a.group();
                    G4.k_2.e(group, "group(...)");
                    // Unlike case 2, the whole match is kept as the tag.
                    String tag = group.toUpperCase(Locale.ROOT);
                    G4.k_2.e(tag, "toUpperCase(...)");
                    collected.add(tag);
                    return " ";
                }
        }
    }
}
