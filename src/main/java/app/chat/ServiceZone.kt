/*
 * Maps each service zone to its lowercase zone string, beta or prod.
 */
package app.chat

enum class ServiceZone(val zone: String) {
    SERVICE_ZONE_BETA("beta"),
    SERVICE_ZONE_PROD("prod")
}
