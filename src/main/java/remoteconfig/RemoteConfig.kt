package remoteconfig

/**
 * An interface for remote config
 */
interface RemoteConfig : RemoteConfigOverrides, RemoteConfigProvider, RemoteConfigStore
