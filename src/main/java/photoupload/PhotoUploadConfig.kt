/*
 * Typed getters for photo upload settings. Get the upload_photo namespace from remote config
 * first, then read each value from it by key.
 */
package photoupload

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

public fun RemoteConfigProvider.getUploadPhotoConfig(): NamedRemoteConfig =
    getNamespace(PhotoUploadConfigKeys.uploadPhotoKey)

/**
 * The filesize getters are public, while the definition, JPEG compression and ratio getters stay
 * internal to the module.
 */
public fun NamedRemoteConfig.getMaxFilesize(): Int? =
    getInt(PhotoUploadConfigKeys.maxFilesizeKey)

public fun NamedRemoteConfig.getThresholdFilesize(): Int? =
    getInt(PhotoUploadConfigKeys.thresholdFilesizeKey)

internal fun NamedRemoteConfig.getMinDefinition(): Int? =
    getInt(PhotoUploadConfigKeys.minDefinitionKey)

internal fun NamedRemoteConfig.getMaxDefinition(): Int? =
    getInt(PhotoUploadConfigKeys.maxDefinitionKey)

internal fun NamedRemoteConfig.getJpegCompression(): Float? =
    getFloat(PhotoUploadConfigKeys.jpegCompressionKey)

internal fun NamedRemoteConfig.getRatio(): Float? =
    getFloat(PhotoUploadConfigKeys.ratioKey)
