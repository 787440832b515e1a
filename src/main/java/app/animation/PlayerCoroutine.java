/*
 * A coroutine block that, when started with a scope, starts two sibling coroutines in it: a
 * SlideInCoroutine and then a SlideOutCoroutine. Both share the same list, MapperHandler and
 * selector. i creates a fresh instance through p, which stores the received scope, and then runs
 * r. r returns the result of the second R4.C_2.y call.
 */
package app.animation;

import java.util.List;

public final class PlayerCoroutine extends y4.i_2 implements F4.e {
    public final /* synthetic */ List list;
    public final /* synthetic */ F4.c_2 callback;
    public final /* synthetic */ G.l0_2 player;
    public /* synthetic */ Object scope;

    /**
     * callback is typed as F4.c_2 but is always set from a MapperHandler, which p and r cast back.
     */
    public PlayerCoroutine(List list, MapperHandler mapperHandler, G.l0_2 selector, w4.d_2 continuation) {
        super(2, continuation);
        this.list = list;
        this.callback = mapperHandler;
        this.player = selector;
    }

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        return ((PlayerCoroutine) p((R4.A_2) obj, (w4.d_2) obj2)).r(s4.A_2.a);
    }

    @Override // y4.i_2
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        PlayerCoroutine playerCoroutine = new PlayerCoroutine(this.list, (MapperHandler) this.callback, this.player, continuation);
        playerCoroutine.scope = obj;
        return playerCoroutine;
    }

    @Override // y4.i_2
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        R4.A_2 coroutineScope = (R4.A_2) this.scope;
        List list = this.list;
        MapperHandler mapperHandler = (MapperHandler) this.callback;
        G.l0_2 selector = this.player;
        // The value returned by this first call is discarded. Only the second call's result leaves
        // r.
        R4.C_2.y(coroutineScope, null, null, new SlideInCoroutine(list, mapperHandler, selector, null), 3);
        return R4.C_2.y(coroutineScope, null, null, new SlideOutCoroutine(list, mapperHandler, selector, null), 3);
    }
}
