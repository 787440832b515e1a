package app.player2;

import android.content.Context;

import G4.k_2;
import app.audio.PlayerWrapper;
import app.listeners.ListenerAdapter;
import p1.u_2;
import x1.l_2;
import z1.e;
import z1.v_2;

public final class PlayerFactory extends l_2 {
    public final boolean dtsPassthrough;
    public final ExoMediaPlayer playerHolder;

    public PlayerFactory(boolean dtsPassthrough, ExoMediaPlayer playerHolder, Context context) {
        super(context);
        this.dtsPassthrough = dtsPassthrough;
        this.playerHolder = playerHolder;
    }

    @Override
    public final v_2 a(Context context) {
        k_2.f(context, "context");
        u_2 $this$createPlayer_u24lambda_u240 = new u_2(context);
        $this$createPlayer_u24lambda_u240.a = false;
        $this$createPlayer_u24lambda_u240.b = false;
        // The builder field is replaced only when passthrough is off. With passthrough on, the
        // builder's own value stays.
        if (!this.dtsPassthrough) {
            $this$createPlayer_u24lambda_u240.e_2 = e.c;
        }
        return new PlayerWrapper(
                $this$createPlayer_u24lambda_u240.a(),
                new ListenerAdapter(this.playerHolder, 1)
        );
    }
}
