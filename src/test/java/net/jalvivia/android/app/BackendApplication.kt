package net.jalvivia.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import app.di.AppModule
import app.di.ApplicationConfiguration
import app.di.ComponentContainer
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import backend.Backend
import kotlin.concurrent.thread
import org.robolectric.Robolectric

/**
 * The manifest's application, pointed at the backend replacement (stubs/backend): its component is
 * assigned before onCreate, which CoreApplication keeps instead of building the default one.
 * The manifest's content providers are created first, as the system does before Application.onCreate
 * (Robolectric creates them only when asked). Each test starts on a backend of its own, on the data
 * file's first state (what earlier tests left running reaches only theirs, stopped in the background),
 * and on a new process lifecycle (see [restartProcessLifecycle]).
 */
class BackendApplication : ExternalApplication() {

    override fun onCreate() {
        current?.let { thread(isDaemon = true) { it.stop() } }
        current = Backend().start()
        restartProcessLifecycle()
        forgetSnackbars()
        appComponent = ComponentContainer(this, AppModule(), ApplicationConfiguration(backend.apiConfiguration))
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    /**
     * ProcessLifecycleOwner is a process-wide singleton that androidx.startup attaches once, to the
     * first application of the JVM; Robolectric keeps it from one test to the next, still started by
     * the activities of earlier tests and holding their applications' observers. A new process
     * starts it afresh: a new registry, no started activity, attached to this application (the
     * first application of the JVM gets it from the manifest's InitializationProvider).
     */
    private fun restartProcessLifecycle() {
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) return
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner))
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process", android.content.Context::class.java)
            .invoke(owner, this)
    }

    /**
     * Material's SnackbarManager is a JVM-wide singleton: a snackbar still shown when an earlier test
     * ended stays its current one (its timeout was posted to that test's looper, which is gone), and
     * every later snackbar waits behind it. A new process starts with none.
     */
    private fun forgetSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private var current: Backend? = null
        val backend: Backend get() = current!!
    }
}
