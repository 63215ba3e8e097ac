/*
 * Lets callers check by class whether a service is registered before fetching it with findService.
 */
package app.telemetry;

public interface ServiceRegistry {
    ProtoSource findService(Class<?> cls);

    boolean hasService(Class<?> cls);
}
