package net.jalvivia.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import app.di.AppModule
import app.di.ApplicationConfiguration
import app.di.ComponentContainer
import backend.Backend
import org.robolectric.Robolectric

/**
 * The manifest's application, pointed at the backend replacement (stubs/backend): its component is
 * assigned before onCreate, which CoreApplication keeps instead of building the default one.
 * The manifest's content providers are created first, as the system does before Application.onCreate
 * (Robolectric creates them only when asked). Each test starts on the backend's first state.
 */
class BackendApplication : ExternalApplication() {

    override fun onCreate() {
        backend.reset()
        appComponent = ComponentContainer(this, AppModule(), ApplicationConfiguration(backend.apiConfiguration))
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    companion object {
        val backend: Backend by lazy { Backend().start() }
    }
}
