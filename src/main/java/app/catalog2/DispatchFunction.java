/*
 * Packs several unrelated one-argument callbacks into one Function1 class. kind picks the branch
 * in invoke, and captured holds whatever that branch works on, cast to the type the branch
 * expects. Some branches fill a builder passed as arg and return Unit. Others map arg to a new
 * value. The constructor takes captured first and kind second.
 */
package app.catalog2;

import F4.Function1;
import G4.Intrinsics;
import O4.Regex;
import s4.Pair;
import s4.Unit;
import t4.EmptyList;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both values are fetched once up front: the empty list is assigned by the
        // descriptor-building branches, and unit is what the builder branches return.
        EmptyList emptyList = EmptyList.p;
        Unit unit = Unit.a;
        Object captured = this.captured;
        switch (this.kind) {
            // Kind 0, the top-10 title cleanup, is Top10Repository.cleanTitle.
            case 1:
                f5.g_2 arrayBuilder = (f5.g_2) arg;
                Intrinsics.f(arrayBuilder, "$this$putJsonArray");
                // captured must be an ArrayList of Pairs of Strings. Each pair becomes one
                // "first:second" string element, added in list order, so ("a","b") adds "a:b".
                for (Pair pair : (ArrayList<Pair>) captured) {
                    f5.C_2 element = f5.o_2.a((String) pair.p + ":" + ((String) pair.q));
                    Intrinsics.f(element, "element");
                    arrayBuilder.a.add(element);
                }
                return unit;
            case 2:
                c5.a_2 descriptorBuilder = (c5.a_2) arg;
                Intrinsics.f(descriptorBuilder, "$this$buildSerialDescriptor");
                c5.a_2.a(descriptorBuilder, "type", e5.c0_2.b);
                // The "value" element's name wraps a name read from captured inside
                // kotlinx.serialization.Polymorphic<...>.
                c5.a_2.a(descriptorBuilder, "value",
                        I4.a_2.o("kotlinx.serialization.Polymorphic<" + ((G4.f_2) ((a5.e) captured).a).b() + ">", c5.j_2.f,
                        new c5.g_2[0]));
                descriptorBuilder.b = emptyList;
                return unit;
            case 3:
                int intValue = ((Integer) arg).intValue();
                // Builds "name: text" for element intValue from the same index of captured's
                // arrays f and g, so both arrays must be longer than intValue.
                return ((c5.h_2) captured).f[intValue] + ": " + ((c5.h_2) captured).g[intValue].c();
            case 4:
                // Mask 3583 has every bit from 1 to 2048 set except 512, and one replacement value
                // is taken from captured's p.
                return Recording.copy((Recording) arg, null, ((G4.u_2) captured).p, null, 0, 3583);
            case 5:
                c5.a_2 builder = (c5.a_2) arg;
                Intrinsics.f(builder, "$this$buildSerialDescriptor");
                ((e5.O_2) captured).getClass();
                builder.b = emptyList;
                return unit;
            case 6:
                int intValue2 = ((Integer) arg).intValue();
                // Same "name: text" format, reading the name from array e and the rest through k
                // at the same index.
                return ((e5.S_2) captured).e[intValue2] + ": " + ((e5.S_2) captured).k(intValue2).c();
            case 7:
                Z.K_2 layerScope = (Z.K_2) arg;
                Intrinsics.f(layerScope, "$this$graphicsLayer");
                // Reads captured's current value on each call and passes it to the layer scope as
                // a float.
                layerScope.a(((Number) ((G.g1_2) captured).getValue()).floatValue());
                return unit;
            case 8:
                Intrinsics.f((b0.d_2) arg, "$this$record");
                ((q0.D_2) captured).a();
                return unit;
            case 9:
                ((j3.f_2) captured).z = true;
                return unit;
            case 10:
                Z.K_2 animatedLayer = (Z.K_2) arg;
                Intrinsics.f(animatedLayer, "$this$graphicsLayer");
                animatedLayer.a(((Number) ((n.b_2) captured).d()).floatValue());
                return unit;
            default:
                Intrinsics.f((L0.b_2) arg, "$this$offset");
                Y.d_2 point = (Y.d_2) captured;
                // Both coordinates are truncated toward zero before packing, so a point of 3.7 and
                // -1.5 packs as 3 and -1.
                long packTwoInts = q5.d_2.b((int) point.a, (int) point.b);
                return new L0.h_2(packTwoInts);
        }
    }
}
