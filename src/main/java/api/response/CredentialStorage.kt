package api.response

/**
 * The saved login credential store, [CredentialProvider], under the name the injector registers it by.
 */
typealias CredentialStorage = CredentialProvider
