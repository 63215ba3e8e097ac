package net.jalvivia.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.di.AppModule
import app.di.ApplicationConfiguration
import app.di.ComponentContainer
import backend.Backend
import org.robolectric.Robolectric

/**
 * The manifest's application, pointed at the backend replacement (stubs/backend): its component is
 * assigned before onCreate, which CoreApplication keeps instead of building the default one.
 * The manifest's content providers are created first, as the system does before Application.onCreate
 * (Robolectric creates them only when asked). Each test starts on the backend's first state, and in a
 * new process: Robolectric keeps androidx.startup's AppInitializer and the ProcessLifecycleOwner of the
 * first test's application, whose state (started, with every earlier application's observers) only
 * that application's activities move; a new application would otherwise be "in the foreground" from
 * its onCreate and start the token refresh before the test has logged in.
 */
class BackendApplication : ExternalApplication() {

    override fun onCreate() {
        backend.reset()
        newProcessLifecycle()
        appComponent = ComponentContainer(this, AppModule(), ApplicationConfiguration(backend.apiConfiguration))
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    /** The process lifecycle of a new process: created again by the startup provider below. */
    private fun newProcessLifecycle() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("registry").set(owner, LifecycleRegistry(owner))
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
    }

    companion object {
        val backend: Backend by lazy { Backend().start() }
    }
}
