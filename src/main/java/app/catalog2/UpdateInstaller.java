package app.catalog2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.dalvetix.tv.data.InstallReceiver;

import F4.Function2;
import G4.Intrinsics;
import R4.CoroutineScope;
import s4.Result;
import s4.ResultKt;
import s4.Unit;
import w4.Continuation;
import y4.SuspendLambda;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Downloads an update APK into a file and commits it to the package installer. */
public final class UpdateInstaller extends SuspendLambda implements Function2 {
    public final File $apkFile;
    public final AppUpdate $update;
    public Object L$0;
    public final UpdateManager this$0;

    public UpdateInstaller(UpdateManager updateManager, AppUpdate appUpdate, File file, Continuation<? super UpdateInstaller> continuation) {
        super(2, continuation);
        this.this$0 = updateManager;
        this.$update = appUpdate;
        this.$apkFile = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpdateInstaller updateInstaller = new UpdateInstaller(this.this$0, this.$update, this.$apkFile, continuation);
        updateInstaller.L$0 = obj;
        return updateInstaller;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateInstaller) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        UpdateManager updateManager = this.this$0;
        AppUpdate appUpdate = this.$update;
        File file = this.$apkFile;
        Object result;
        try {
            i5.v_2 httpClient = updateManager.httpClient;
            Context context = updateManager.context;
            A0.s_2 builder = new A0.s_2();
            builder.H(appUpdate.url);
            i5.A_2 response = httpClient.b(builder.i()).e();
            try {
                if (!response.e()) {
                    throw new IllegalStateException(("HTTP " + response.s).toString());
                }
                i5.C_2 responseBody = response.v;
                Intrinsics.checkNotNull(responseBody);
                Long contentLength = Long.valueOf(responseBody.b());
                long downloaded = 0L;
                if (contentLength.longValue() <= 0L) {
                    contentLength = null;
                }
                // Unknown length falls back to 1 so the progress is clamped to 100.
                long total = contentLength != null ? contentLength.longValue() : 1L;
                InputStream input = responseBody.a();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            downloaded += read;
                            U4.Z_2 status = updateManager.mutableStatus;
                            DownloadProgress downloadProgress = new DownloadProgress(S2.A_2.S((int) ((100 * downloaded) / total), 0, 100));
                            status.getClass();
                            status.i(null, downloadProgress);
                        }
                    } catch (Throwable th) {
                        q5.l_2.l(fileOutputStream, th);
                        throw th;
                    }
                    q5.l_2.l(fileOutputStream, null);
                } catch (Throwable th) {
                    q5.l_2.l(input, th);
                    throw th;
                }
                q5.l_2.l(input, null);
            } catch (Throwable th) {
                q5.l_2.l(response, th);
                throw th;
            }
            q5.l_2.l(response, null);
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            Intrinsics.checkNotNullExpressionValue(packageInstaller, "getPackageInstaller(...)");
            int sessionId = packageInstaller.createSession(new PackageInstaller.SessionParams(1));
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            try {
                OutputStream sessionOutput = session.openWrite("ultravision.apk", 0L, file.length());
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        Intrinsics.checkNotNull(sessionOutput);
                        q5.d_2.q(fileInputStream, sessionOutput, 8192);
                    } catch (Throwable th) {
                        q5.l_2.l(fileInputStream, th);
                        throw th;
                    }
                    q5.l_2.l(fileInputStream, null);
                    session.fsync(sessionOutput);
                } catch (Throwable th) {
                    q5.l_2.l(sessionOutput, th);
                    throw th;
                }
                q5.l_2.l(sessionOutput, null);
                int flags = 134217728 | (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
                Intent intent = new Intent(context, (Class<?>) InstallReceiver.class);
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent, flags).getIntentSender());
            } catch (Throwable th) {
                q5.l_2.l(session, th);
                throw th;
            }
            q5.l_2.l(session, null);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return new Result(result);
    }
}
