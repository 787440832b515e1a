/*
 * Runs one of two composable bodies chosen by q, with inputs taken from r, s, t and u. With q of 0
 * it registers a callback for the scope, records the scope's a under the key in the state's map,
 * and invokes u with a k_2 holder. Otherwise it returns a value from
 * androidx.compose.ui.draw.a_2.c or S.l_2.b. Each cached value is read with P and rebuilt and
 * stored with k0 when it is the G.m_2.a sentinel or a tracked input changed.
 */
package m

import androidx.compose.animation.AnimatedVisibilityScopeImpl

import G.s_2

import r0.a1_2
import r0.j0_2

import z.U_2
import z.d0_2

/** Three-argument composable lambda; [q] selects which of the two bodies runs. */
class e(
    val r: Any?,
    val s: Any?,
    val t: Any?,
    val u: Any?,
    val q: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (q) {
            0 -> {
                val scope = p1 as u_2
                val composer = p2 as s_2
                var dirty = (p3 as Number).toInt()
                // When neither bit 2 nor bit 4 is set, the scope is compared (g if bit 8 is clear,
                // else i) and the outcome is stored as 4 or 2. For example, dirty 0 with a true g
                // becomes 4.
                if ((dirty and 6) == 0) {
                    val changed = if ((dirty and 8) == 0) composer.g(scope) else composer.i(scope)
                    dirty = dirty or (if (changed) 4 else 2)
                }
                // Mask 0x13 keeps bits 1, 2 and 16, so only a dirty with 2 and 16 set and 1 clear,
                // such as 18, can take U when F() is true. A dirty of 20 masks to 16 and runs the
                // body.
                if ((dirty and 0x13) == 18 && composer.F()) {
                    composer.U()
                } else {
                    val visibility = r as Q.r
                    val key = s
                    // The non-short-circuit or makes every comparison call run each time, whatever
                    // the earlier ones return.
                    val changedKeys = composer.g(visibility) or composer.i(key)
                    val state = t as o_2
                    val changed = changedKeys or composer.i(state)
                    var callback = composer.P()
                    val empty = G.m_2.a
                    if (changed || callback === empty) {
                        callback = O0.f_2(7, visibility, key, state)
                        composer.k0(callback)
                    }
                    G.d_2.c(scope, callback as Function1<*, *>, composer)
                    val map = state.d
                    map.i(key, (scope as AnimatedVisibilityScopeImpl).a)
                    // The k_2 holder is created only when the slot holds the sentinel, then passed
                    // to u with key, composer and 0.
                    var holder = composer.P()
                    if (holder === empty) {
                        holder = k_2()
                        composer.k0(holder)
                    }
                    (u as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(holder as k_2, key, composer, 0)
                }
                Unit
            }

            else -> {
                val modifier = p1 as S.o_2
                val composer = p2 as s_2
                (p3 as Number).toInt()
                // This a0 is closed by the final r(false), and each inner branch opens and closes
                // its own a0 before that.
                composer.a0(-84507373)
                var remembered = composer.P()
                val empty = G.m_2.a
                if (remembered === empty) {
                    remembered = B.p_2()
                    composer.k0(remembered)
                }
                val animation = remembered as B.p_2
                val brush = r as Z.o_2
                // A Z.P_2 whose value is 16L counts as no brush
                val hasBrush = !(brush is Z.P_2 && brush.e == 16L)
                val result: S.o_2
                // All four checks must hold for the drawn result. If any fails, the incoming
                // modifier goes unused and S.l_2.b is returned.
                if ((composer.l(j0_2.r) as a1_2).a() && (s as U_2).b() && z0.F.b((t as F0.z_2).b) &&
                    hasBrush
                ) {
                    val textState = s as U_2
                    val value = t as F0.z_2
                    composer.a0(808320157)
                    val selection = z0.F(value.b)
                    val changedAnimation = composer.i(animation)
                    var effect = composer.P()
                    // The d0_2 effect is rebuilt only when the animation compares as changed or
                    // the slot holds the sentinel.
                    if (changedAnimation || effect === empty) {
                        effect = d0_2(animation, null)
                        composer.k0(effect)
                    }
                    G.d_2.f(value.a, selection, effect as Function2<*, *, *>, composer)
                    val changedInputs = composer.i(animation) or composer.i(u as F0.s_2) or composer.g(value) or
                        composer.i(textState)
                    val changed = composer.g(brush) or changedInputs
                    var draw = composer.P()
                    // The draw callback is rebuilt when any of its five inputs, brush included,
                    // compares as changed.
                    if (changed || draw === empty) {
                        draw = B.a_2(animation, u as F0.s_2, value, textState, brush)
                        composer.k0(draw)
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, draw as Function1<*, *>)
                    composer.r(false)
                } else {
                    composer.a0(809534830)
                    composer.r(false)
                    result = S.l_2.b
                }
                composer.r(false)
                result
            }
        }
    }
}
