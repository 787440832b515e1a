/*
 * Keeps a diagnostic event trail and writes crash reports. log records each event under the
 * INSTANCE lock into a capped in-memory deque, newest first, and once logDir is set it also queues
 * the entry on the single background thread. saveCrashReport and readJournal copy that deque under
 * the same lock, so they get a consistent snapshot while other threads keep logging. Until logDir
 * is assigned, crash reports are dropped and readJournal answers from memory.
 */
package app.core;

import android.util.Log;

import app.sorting.ModeComparator;
import app.tasks.TaskRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;


public final class DiagLog {
    public static final DiagLog INSTANCE = new DiagLog();
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.FRANCE);
    /**
     * Guarded by the INSTANCE monitor; holds LogEntry objects with the newest at the front, at
     * most 300.
     */
    public static final ArrayDeque recentEvents = new ArrayDeque();
    /**
     * One worker thread, so queued log tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so a directory set on one thread is seen by logging and crash threads; null turns
     * off every file write here.
     */
    public static volatile File logDir = null;

    public static void saveCrashReport(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        File dir = logDir;
        if (dir == null) {
            return;
        }
        String report;
        Charset charset;
        FileOutputStream fileOutputStream;
        try {
            // The name has second resolution and the "crash-" prefix, so CrashFileFilter mode 0
            // finds it when pruning.
            String fileName = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.FRANCE).format(new Date()) + ".txt";
            File crashFile = new File(dir, fileName);
            String stackTraceString = Log.getStackTraceString(t);
            List events;
            synchronized (INSTANCE) {
                events = CollectionsKt.toList(recentEvents);
            }
            // Because the deque is newest first, take(80) keeps the 80 most recent events, listed
            // newest first under the stack trace.
            report = stackTraceString + "\n--- Derniers \u00e9v\u00e9nements ---\n" + CollectionsKt.joinToString(CollectionsKt.take(events, 80), "\n", "", "", -1, "...", null);
            charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(report, "text");
            Intrinsics.checkNotNullParameter(charset, "charset");
            fileOutputStream = new FileOutputStream(crashFile);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
            return;
        }
        try {
            fileOutputStream.write(report.getBytes(charset));
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                try {
                    // On a write error the stream is closed with that error attached and the
                    // method returns, skipping the pruning step.
                    CloseableKt.closeFinally(fileOutputStream, error);
                    throw rethrown;
                } catch (Throwable closeError) {
                    ResultKt.createFailure(closeError);
                    return;
                }
            }
        }
        try {
            CloseableKt.closeFinally(fileOutputStream, null);
            // Older crash files beyond the first ten in sorted order are deleted
            File[] listFiles = dir.listFiles(new CrashFileFilter(0));
            if (listFiles != null) {
                Iterator it = CollectionsKt.drop(ArraysKt.sortedWith(listFiles, new ModeComparator(5)), 10).iterator();
                while (it.hasNext()) {
                    ((File) it.next()).delete();
                }
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

    public static String readJournal(int lineCount) {
        Object result;
        try {
            File dir = logDir;
            if (dir != null) {
                // Keeps the last lineCount lines of journal.txt; a negative count makes takeLast
                // throw, which lands in the catch and triggers the fallback.
                result = CollectionsKt.joinToString(CollectionsKt.takeLast(FilesKt.readLines(new File(dir, "journal.txt"), Charsets.UTF_8), lineCount), "\n", "", "", -1, "...", null);
            } else {
                result = null;
            }
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        String journal = (String) (result instanceof Result.Failure ? null : result);
        if (journal == null) {
            // Falls back to the in-memory events when the journal file is unavailable
            List events;
            synchronized (INSTANCE) {
                events = CollectionsKt.toList(recentEvents);
            }
            // Reversed so the fallback reads oldest first; it returns every buffered event, up to
            // 300, whatever lineCount is.
            journal = CollectionsKt.joinToString(CollectionsKt.reversed(events), "\n", "", "", -1, "...", null);
        }
        return journal;
    }

    /**
     * Public entry point; logLocked relies on the caller already holding the INSTANCE monitor.
     */
    public static void log(String tag, String message) {
        synchronized (INSTANCE) {
            logLocked(tag, message);
        }
    }

    private static void logLocked(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LogEntry logEntry = new LogEntry(System.currentTimeMillis(), tag, message);
        Log.i("UltraDiag", "[" + tag + "] " + message);
        recentEvents.addFirst(logEntry);
        // Keep at most 300 recent events
        while (recentEvents.size() > 300) {
            recentEvents.removeLast();
        }
        File dir = logDir;
        if (dir != null) {
            // The directory is captured now, so a later change to logDir does not affect this
            // queued task.
            executor.execute(new TaskRunnable(dir, 18, logEntry));
        }
    }
}
