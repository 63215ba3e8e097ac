/*
 * Sets override values for the internal, defaults and photo upload namespaces, then calls the
 * profile capture register functions on the same provider.
 */
package app.di.core

import app.di.ApiConfiguration
import app.profile.capture.registerAudioPrompts
import app.profile.capture.registerIxleNor
import app.profile.capture.registerPeldaNia
import app.profile.capture.registerPriraVan
import remoteconfig.RemoteConfigOverrides
import remoteconfig.RemoteConfigProvider

/**
 * The cast requires the provider to also be a RemoteConfigOverrides, or it throws
 * ClassCastException. The later unqualified setOverrides calls rely on that cast.
 */
fun RemoteConfigProvider.applyDefaults(config: ApiConfiguration) {
    (this as RemoteConfigOverrides).setOverrides(
            "__internal__", mapOf(
            "url_scheme" to config.urlScheme,
            "auth_xl_authorities" to config.authXlAuthorities,
            "api_xl_authorities" to config.apiXlAuthorities,
            "web_socket_scheme" to config.webSocketScheme,
                "web_socket_authorities" to config.webSocketAuthorities,
            "configuration_frequency" to 5
        )
    )
    setOverrides(
            "defaults", mapOf(
            "max_density" to 2
        )
    )
    // max_filesize is 8 * 1024 = 8192.
    setOverrides(
        "upload_photo", mapOf(
            "max_filesize" to 8 * 1024,
            "threshold_filesize" to 512,
            "min_definition" to 360,
            "max_definition" to 2688,
            "jpeg_compression" to 0.8f,
            "ratio" to 0.5f
        )
    )
    // These run only after the built-in namespaces are set.
    registerIxleNor()
    registerPeldaNia()
    registerAudioPrompts()
    registerPriraVan()
}
