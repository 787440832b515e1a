package app.actions;

import app.torrivel.TorriVelSync;
import app.torrivel.SyncJob;

public final class EventHandler extends G4.i_2 implements F4.f_2 {
    @Override // F4.f_2
    public final Object g(Object arg1, Object arg2, Object arg3) {
        String seriesId = (String) arg1;
        int intValue = ((Number) arg2).intValue();
        boolean booleanValue = ((Boolean) arg3).booleanValue();
        G4.k_2.f(seriesId, "p0");
        TorriVelSync torriVelSync = (TorriVelSync) this.q;
        torriVelSync.getClass();
        if (torriVelSync.isAnonymous()) {
            R4.C_2.y(torriVelSync.scope, null, null, new SyncJob(seriesId, torriVelSync, intValue, booleanValue, null), 3);
        }
        return s4.A_2.a;
    }

    public EventHandler(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
