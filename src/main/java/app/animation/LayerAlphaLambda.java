/*
 * Two callbacks share one class. Mode 0 sets a graphics layer's alpha from the Animatable at index
 * in items. Any other mode steps a child profile's kidsMaxAge through items by index places.
 */
package app.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.util.List;
import app.catalog2.ChildProfileSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayerAlphaLambda implements Function1 {
    public final int mode;
    public final List items;
    public final int index;

    /**
     * The first int is the index or step and the last int is the mode, the reverse of the field
     * order.
     */
    public LayerAlphaLambda(int i, List list, int i2) {
        this.mode = i2;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) ((Animatable) this.items.get(this.index)).getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                ChildProfileSettings childProfileSettings = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(childProfileSettings, "u");
                Integer numValueOf = childProfileSettings.kidsMaxAge;
                List list = this.items;
                // An age not found in the list, null included, starts from position 0. An empty
                // list makes the modulo below throw ArithmeticException.
                int iIndexOf = list.indexOf(numValueOf);
                if (iIndexOf < 0) {
                    iIndexOf = 0;
                }
                // Steps through the list of options, wrapping around at either end.
                int size = (iIndexOf + this.index) % list.size();
                // Adding the size before the second modulo turns a negative remainder into a valid
                // position. In [6, 10, 14] with age 6 and step -1, (0 - 1) % 3 is -1, then (3 - 1)
                // % 3 is 2, which gives 14.
                return ChildProfileSettings.copy(childProfileSettings, null, null, null, null, null, false, 0, false, ((Number) list.get((list.size() + size) % list.size())).intValue(), 255);
            }
        }
    }
}
