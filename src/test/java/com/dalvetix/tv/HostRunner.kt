package com.dalvetix.tv

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.actions.CrashHandler
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric, starting the app as Android does: the content providers of the manifest are
 * installed before Application.onCreate (WorkManager's initializer among them).
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = HostLifecycle::class.java
}

/**
 * The main thread outlives each test, and so does Compose's dispatcher for it. When a test ends
 * with a dispatch of that dispatcher still queued, Robolectric's reset of the main looper drops
 * the message while the dispatcher still counts it as scheduled, and no composition of a later
 * test would run its effects. Each test starts with that dispatcher free to post again.
 */
class HostLifecycle : DefaultTestLifecycle() {
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        if (Looper.myLooper() != Looper.getMainLooper()) return
        val dispatcher = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
        val lock = field("lock").get(dispatcher)
        synchronized(lock) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }

    /**
     * The crash handler that each start of the app puts before the JVM's outlives its test: the
     * next test starts with the handler the app found, so that one crash gives one report.
     */
    override fun afterTest(method: Method) {
        var handler = Thread.getDefaultUncaughtExceptionHandler()
        while (handler is CrashHandler) handler = handler.previousHandler
        Thread.setDefaultUncaughtExceptionHandler(handler)
        super.afterTest(method)
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
