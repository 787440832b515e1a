/*
 * Uncaught-exception handler that saves a crash report through DiagLog, then passes the same
 * thread and throwable to the handler it was built with, if there is one.
 */
package app.actions;

import app.core.DiagLog;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread crashThread, Throwable throwable) {
        DiagLog.INSTANCE.saveCrashReport(throwable);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        // With no previous handler, nothing more happens after the report is saved.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(crashThread, throwable);
        }
    }
}
