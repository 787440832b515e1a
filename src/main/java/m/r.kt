/*
 * Hands a U4.g_2 built from this, v and w to the result of G.d_2.e0.
 */
package m

import G.g0_2
import G.u0_2

import n.i0_2

suspend fun u0_2<*>.r(
    v: i0_2,
    w: g0_2<*>
) {
    val flow = G.d_2.e0(q_2(v, 0))
    flow.a(U4.g_2(3, this, v, w))
}
