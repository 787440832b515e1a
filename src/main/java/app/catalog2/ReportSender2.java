/*
 * A coroutine body that sends one report and returns the Boolean that response.e() gives. The
 * report is built from the stored key, the manager's device id and name, a kind and a body. create
 * copies the captured manager, kind and body into a new instance bound to the given continuation
 * and keeps the scope in L$0. invoke builds an instance that way and runs it at once.
 */
package app.catalog2;

import F4.Function2;
import R4.CoroutineScope;
import s4.Failure;
import s4.ResultKt;
import s4.Unit;
import w4.Continuation;
import y4.SuspendLambda;

import java.util.regex.Pattern;

/** Posts a report to the server; yields false without a stored key or on any failure. */
public final class ReportSender2 extends SuspendLambda implements Function2 {
    public final String $body;
    public final String $kind;
    public Object L$0;
    public final LicenseManager this$0;

    public ReportSender2(LicenseManager licenseManager, String kind, String body, Continuation<? super ReportSender2> continuation) {
        super(2, continuation);
        this.this$0 = licenseManager;
        this.$kind = kind;
        this.$body = body;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReportSender2 reportSender2 = new ReportSender2(this.this$0, this.$kind, this.$body, continuation);
        reportSender2.L$0 = obj;
        return reportSender2;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportSender2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        LicenseManager licenseManager = this.this$0;
        String string = licenseManager.prefs.getString("key", null);
        if (string == null) {
            return Boolean.FALSE;
        }
        // Fields are passed to jsonBuilder by name in a fixed order, and the string form of the
        // built value becomes the request body, sent with media type application/json.
        E2.r jsonBuilder = new E2.r(1);
        a.a_2.V(jsonBuilder, "key", string);
        a.a_2.V(jsonBuilder, "device", licenseManager.deviceId);
        a.a_2.V(jsonBuilder, "model", licenseManager.deviceName);
        a.a_2.V(jsonBuilder, "version", "0.8.5");
        a.a_2.V(jsonBuilder, "kind", this.$kind);
        a.a_2.V(jsonBuilder, "body", this.$body);
        String json = jsonBuilder.b().toString();
        Pattern mediaTypePattern = i5.r.d;
        i5.x_2 requestBody = i5.b_2.c(json, i0.c_2.a0("application/json"));
        Object result;
        // Any Throwable from building the request, making the call or reading the response is
        // turned into a Failure value, which the last line maps to false.
        try {
            i5.v_2 httpClient = licenseManager.httpClient;
            A0.s_2 builder = new A0.s_2();
            builder.H("https://reports.example/api/report");
            builder.A("POST", requestBody);
            i5.A_2 response = httpClient.b(builder.i()).e();
            boolean successful;
            try {
                successful = response.e();
            } catch (Throwable th) {
                // q5.l_2.l receives the response on both paths: with the throwable when e()
                // throws, before that error is rethrown, and with null otherwise.
                q5.l_2.l(response, th);
                throw th;
            }
            q5.l_2.l(response, null);
            result = successful;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result instanceof Failure ? Boolean.FALSE : result;
    }
}
