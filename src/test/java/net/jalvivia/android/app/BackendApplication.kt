package net.jalvivia.android.app

import app.di.AppModule
import app.di.ApplicationConfiguration
import app.di.ComponentContainer
import backend.Backend

/**
 * The manifest's application, pointed at the backend replacement (stubs/backend): its component is
 * assigned before onCreate, which CoreApplication keeps instead of building the default one.
 */
class BackendApplication : ExternalApplication() {

    override fun onCreate() {
        appComponent = ComponentContainer(this, AppModule(), ApplicationConfiguration(backend.apiConfiguration))
        super.onCreate()
    }

    companion object {
        val backend: Backend by lazy { Backend().start() }
    }
}
