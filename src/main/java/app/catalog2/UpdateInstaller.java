/*
 * A coroutine body: create binds a new instance with the same manager, update and file to a
 * continuation, and invoke runs it at once. invokeSuspend streams the HTTP body at update.url into
 * the file, publishing a Downloading percentage to the manager's mutableStatus after each chunk.
 * It then opens a full-install session, copies the file into it and commits it with a broadcast
 * PendingIntent aimed at InstallReceiver. Each stream and the session are closed whether or not an
 * error occurs.
 */
package app.catalog2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.dalvetix.tv.data.InstallReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads an update APK into a file and commits it to the package installer. Yields Unit, or the
 * Throwable that stopped it.
 */
public final class UpdateInstaller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $apkFile;
    public final AppUpdate $update;
    public Object L$0;
    public final UpdateManager this$0;

    public UpdateInstaller(UpdateManager updateManager, AppUpdate appUpdate, File file, Continuation continuation) {
        super(2, continuation);
        this.this$0 = updateManager;
        this.$update = appUpdate;
        this.$apkFile = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        // A failed result passed in is rethrown before any work starts, outside the catch that
        // turns errors into the return value.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        UpdateManager updateManager = this.this$0;
        AppUpdate appUpdate = this.$update;
        File file = this.$apkFile;
        Object result;
        try {
            OkHttpClient httpClient = updateManager.httpClient;
            Context context = updateManager.context;
            Request.Builder builder = new Request.Builder();
            builder.url(appUpdate.url);
            Response response = httpClient.newCall(builder.build()).execute();
            try {
                // A non-success status throws with text such as HTTP 404, and the response is
                // closed before the outer catch returns that error.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException(("HTTP " + response.code()).toString());
                }
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                Long contentLength = Long.valueOf(responseBody.contentLength());
                long downloaded = 0L;
                // contentLength() gives -1 when the size is unknown; zero and negative lengths are
                // both treated as unknown.
                if (contentLength.longValue() <= 0L) {
                    contentLength = null;
                }
                // Unknown length falls back to 1 so the progress is clamped to 100.
                long total = contentLength != null ? contentLength.longValue() : 1L;
                InputStream input = responseBody.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies in 64 KiB chunks until read returns -1, writing exactly the bytes
                        // read each time.
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            downloaded += read;
                            // A new Downloading value is set after every chunk, so collectors of
                            // mutableStatus see the progress rise as bytes arrive.
                            MutableStateFlow status = updateManager.mutableStatus;
                            // With total 2000000 and 500000 bytes downloaded, 100*500000/2000000
                            // gives 25. For a known length the product is taken in long and
                            // divided before the int cast. With an unknown length, total is 1, so
                            // the value jumps straight to the clamp.
                            Downloading downloadProgress = new Downloading(RangesKt.coerceIn((int) ((100 * downloaded) / total), 0, 100));
                            status.setValue(downloadProgress);
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the stream and, if closing also fails, adds that
                        // error to th as suppressed before th is rethrown.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(input, th);
                    throw th;
                }
                CloseableKt.closeFinally(input, null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            Intrinsics.checkNotNullExpressionValue(packageInstaller, "getPackageInstaller(...)");
            // MODE_FULL_INSTALL asks for a complete package rather than a partial one; the
            // returned id serves both to open the session and as the PendingIntent request code
            // below.
            int sessionId = packageInstaller.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            try {
                // The session stream is opened at offset 0 with the file's length, and fsync after
                // the copy commits the written data before the stream is closed.
                OutputStream sessionOutput = session.openWrite("ultravision.apk", 0L, file.length());
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        Intrinsics.checkNotNull(sessionOutput);
                        ByteStreamsKt.copyTo(fileInputStream, sessionOutput, 8192);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    session.fsync(sessionOutput);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(sessionOutput, th);
                    throw th;
                }
                CloseableKt.closeFinally(sessionOutput, null);
                // From API level S on, a PendingIntent must state its mutability, so FLAG_MUTABLE
                // is added there; FLAG_UPDATE_CURRENT updates the extras of a matching existing
                // intent.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                Intent intent = new Intent(context, InstallReceiver.class);
                // commit hands the session to the system, which reports the outcome through the
                // broadcast to InstallReceiver; this method returns before that outcome is known.
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent, flags).getIntentSender());
            } catch (Throwable th) {
                try {
                    // On any failure the session is abandoned, and an error from abandon is added
                    // as suppressed, so the first error is the one returned.
                    session.abandon();
                } catch (Throwable abandonError) {
                    th.addSuppressed(abandonError);
                }
                CloseableKt.closeFinally(session, th);
                throw th;
            }
            CloseableKt.closeFinally(session, null);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = th;
        }
        return result;
    }
}
