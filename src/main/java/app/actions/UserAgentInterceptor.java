package app.actions;

public final class UserAgentInterceptor implements i5.q_2 {
    @Override // i5.q_2
    public final i5.A_2 a(n5.f_2 chain) {
        A0.s_2 requestBuilder = ((g3.e) chain.i).h();
        // Every request through this interceptor is sent on with this fixed User-Agent.
        requestBuilder.y("User-Agent", "Salon/0.1 (Linux; Android TV)");
        return chain.f(requestBuilder.i());
    }
}
