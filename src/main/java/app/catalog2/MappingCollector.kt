/*
 * Adapts values on their way to a downstream collector, choosing the conversion by the integer
 * `kind` fixed at construction. Kind 0 turns a list into a set, kind 1 turns a `Size` into an
 * `Anchor`, and any other kind turns a `PackedIntPair` into an `Anchor`. Both `Anchor` paths may
 * drop a value instead of emitting it, so the downstream collector can receive fewer values than
 * come in.
 */
package app.catalog2

import androidx.compose.ui.geometry.Size
import app.layout.Anchor
import app.layout.CursorHelper
import app.layout.Fixed
import app.layout.PackedIntPair
import app.layout.Sizing
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> collector.emit((value as List<*>).toSet())
            1 -> {
                val v = value as Size
                val a = if (v == Size.Unspecified) {
                    Anchor.Unset
                } else if (!(v.width >= 0.5f && v.height >= 0.5f)) {
                    null
                } else {
                    Anchor(
                        if (v.width.isInfinite() || v.width.isNaN()) Sizing.Auto else Fixed(CursorHelper.toIntPixels(v.width)),
                        if (v.height.isInfinite() || v.height.isNaN()) Sizing.Auto else Fixed(CursorHelper.toIntPixels(v.height)),
                    )
                }
                if (a != null) collector.emit(a)
            }
            else -> {
                val raw = (value as PackedIntPair).packed
                // An unspecified packed value is dropped; otherwise each half that is missing
                // becomes `Sizing.Auto` instead of a fixed value.
                val a = if (PackedIntPair.isUnspecified(raw)) null else {
                    Anchor(
                        if (PackedIntPair.hasFirst(raw)) Fixed(PackedIntPair.first(raw)) else Sizing.Auto,
                        if (PackedIntPair.hasSecond(raw)) Fixed(PackedIntPair.second(raw)) else Sizing.Auto,
                    )
                }
                if (a != null) collector.emit(a)
            }
        }
    }
}
