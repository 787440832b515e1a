/*
 * Packs three unrelated zero-argument actions into one Function0, chosen by the kind fixed in
 * whichever constructor built the object. Each constructor stores its arguments in the shared
 * host, index and target fields, whose types depend on kind, and invoke() casts them back to
 * match. Kinds 0 and 2 return Unit.INSTANCE, while kind 1 returns an array of descriptors.
 */
package app.actions;

import app.database.LiveChannelEntity;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * Lambda sans argument à trois usages :
 *   kind=0 → envoie SettingsTransform(index, 1) puis navigue vers "profiles"
 *   kind=1 → construit un descripteur par élément, nommé prefix + "." + nom de l'élément
 *   autre  → lit la chaîne à index et la passe au callback si elle existe
 */
public final class ActionRunner implements Function0 {

    public final int    kind;
    public final Object host;
    public final int    index;
    public final Object target;

    public ActionRunner(AppContainer fc, NavController navController, int index) {
        this.kind   = 0;
        this.host   = fc;
        this.target = navController;
        this.index  = index;
    }

    /**
     * n sets both the array length and how many element names are read from schema, so it must not
     * exceed schema's element count.
     */
    public ActionRunner(int n, String prefix, SerialDescriptor schema) {
        this.kind   = 1;
        this.host   = prefix;
        this.index  = n;
        this.target = schema;
    }

    public ActionRunner(SnapshotStateList landing, int index, Function1 onPlay) {
        this.kind   = 2;
        this.host   = landing;
        this.index  = index;
        this.target = onPlay;
    }

    @Override public final Object invoke() {
        switch (kind) {

            case 0: {
                ((AppContainer) host).prefsStore.update(new SettingsTransform(index, 1));
                NavArgumentConfig n = new NavArgumentConfig(1);
                ((NavController) target).navigate("profiles", n);
                return Unit.INSTANCE;
            }

            case 1: {
                int n = index;
                SerialDescriptor[] result = new SerialDescriptor[n];
                for (int i = 0; i < n; i++) {
                    // For prefix "Cfg" and element 0 named "host", colName is "Cfg.host"; n = 0
                    // skips the loop and returns an empty array.
                    String colName = (String) host + '.' + ((SerialDescriptor) target).getElementName(i);
                    result[i] = SerialDescriptorsKt.buildSerialDescriptor(colName, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
                }
                return result;
            }

            default: {
                // get throws IndexOutOfBoundsException for an index outside the list; a null entry
                // at a valid index just skips the callback.
                LiveChannelEntity ch = (LiveChannelEntity) ((SnapshotStateList) host).get(index);
                if (ch != null) ((Function1) target).invoke(ch);
                return Unit.INSTANCE;
            }
        }
    }
}
