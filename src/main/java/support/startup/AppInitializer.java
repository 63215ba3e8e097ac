/*
 * Finds startup initializer classes listed as meta-data on the InitializationProvider entry of the
 * app manifest, and creates each one after its declared dependencies. discoverComponents reads
 * that meta-data and hands it to discoverFromMetadata. That method loads every key whose value
 * equals the androidX_startup string, keeps classes implementing Initializer, and runs
 * initializeComponent on each. initializeComponent recurses depth-first through dependencies(),
 * caches each create() result in initializedComponents, and throws on a cycle. getOrInitialize and
 * resolve return a cached result or initialize on demand while holding LOCK.
 */
package support.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.TraceSupport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Discovers startup components declared in the manifest and initializes them
 * together with their dependencies.
 */
public final class AppInitializer {
    public static final String TRACE_TAG = "Startup";
    /**
     * Guards creation of the shared instance in getInstance and setInstance, and each on-demand
     * call to getOrInitialize.
     */
    public static final Object LOCK = new Object();
    /**
     * volatile so that the unlocked first read in getInstance sees a fully constructed object
     * published by another thread.
     */
    public static volatile AppInitializer instance;

    @NonNull public final Context appContext;
    /**
     * Classes found in manifest meta-data; filled by discoverFromMetadata and read by
     * isDiscovered.
     */
    @NonNull public final Set<Class<? extends Initializer<?>>> discoveredComponents;
    /**
     * Maps each initializer class to the object its create() returned, so later requests reuse
     * that object instead of calling create() again.
     */
    @NonNull public final Map<Class<?>, Object> initializedComponents;

    /* ------------------------------------------------------------------ */
    /* Construction & singleton management                                */
    /* ------------------------------------------------------------------ */
    public AppInitializer(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredComponents = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Double-checked locking. The unsynchronized read skips LOCK once an instance exists, and
        // the second read inside the lock stops two threads that both saw null from each building
        // one. Only the first caller's context is kept.
        AppInitializer result = instance;
        if (result == null) {
            synchronized (LOCK) {
                result = instance;
                if (result == null) {
                    instance = result = new AppInitializer(context);
                }
            }
        }
        return result;
    }

    /** Replaces the shared AppInitializer instance. */
    public static void setInstance(@NonNull AppInitializer initializer) {
        synchronized (LOCK) { instance = initializer; }
    }

    /* ------------------------------------------------------------------ */
    /* Discovery                                                          */
    /* ------------------------------------------------------------------ */
    public void discoverComponents() {
        try {
            Trace.beginSection(TRACE_TAG);
            // The provider is looked up by this app's package name and the provider's class name.
            // If no such manifest entry exists, getProviderInfo throws NameNotFoundException,
            // which is rethrown as StartupException.
            ComponentName name = new ComponentName(appContext.getPackageName(), InitializationProvider.class.getName());
            // GET_META_DATA is needed for providerInfo.metaData to be populated.
            ProviderInfo providerInfo = appContext.getPackageManager().getProviderInfo(name, PackageManager.GET_META_DATA);
            discoverFromMetadata(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        } finally {
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public void discoverFromMetadata(@Nullable Bundle metadata) {
        // Only meta-data keys whose value equals this resource string are treated as class names,
        // so other meta-data on the provider is ignored. When metadata is null, the method returns
        // after this lookup with nothing discovered.
        String startupValue = appContext.getString(StartupResourceIds.StringIds.androidX_startup);
        if (metadata == null) {
            return; // no components
        }
        try {
            // One dependents set is shared by the whole loop; each successful initialization
            // removes its class again, so the set is empty between iterations.
            Set<Class<?>> tempDependentComponents = new HashSet<>();
            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);
                if (startupValue.equals(value)) {
                    // An unknown name throws ClassNotFoundException and aborts discovery with a
                    // StartupException; a loaded class that is not an Initializer is skipped.
                    Class<?> type = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(type)) {
                        discoveredComponents.add((Class<? extends Initializer<?>>) type);
                    }
                }
            }
            // HashSet iteration order is unspecified, but the recursion through dependencies()
            // still creates each dependency before the class that lists it.
            for (Class<? extends Initializer<?>> disc : discoveredComponents) {
                initializeComponent(disc, tempDependentComponents);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Access & initializer query                                          */
    /* ------------------------------------------------------------------ */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T getOrInitialize(@NonNull Class<? extends Initializer<?>> component) {
        synchronized (LOCK) {
            Object instance = initializedComponents.get(component);
            if (instance == null) {
                instance = initializeComponent(component, new HashSet<>());
            }
            return (T) instance;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(@NonNull Class<? extends Initializer<?>> component, @NonNull Set<Class<?>> dependents) {
        Object result;
        try {
            if (TraceSupport.isTracing()) {
                Trace.beginSection(component.getSimpleName());
            }
            // dependents holds the chain of classes currently being initialized, so meeting one
            // again means a cycle. Example: if A lists B and B lists A, both are added, B's loop
            // calls back for A, A is already in the set, and IllegalStateException is thrown, then
            // wrapped by each enclosing catch.
            if (dependents.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            if (!initializedComponents.containsKey(component)) {
                dependents.add(component);
                try {
                    // Each initializer needs a no-argument constructor; reflection failures land
                    // in the catch below.
                    Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> deps = initializer.dependencies();
                    if (!deps.isEmpty()) {
                        for (Class<? extends Initializer<?>> d : deps) {
                            if (!initializedComponents.containsKey(d)) {
                                initializeComponent(d, dependents);
                            }
                        }
                    }
                    // create() runs only after every dependency is cached, and the class leaves
                    // the chain before its own result is stored.
                    result = initializer.create(appContext);
                    dependents.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = initializedComponents.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return (T) result;
    }

    @NonNull
    public <T> T resolve(@NonNull Class<? extends Initializer<T>> initializerType) { return getOrInitialize(initializerType); }

    /** Returns true if an initializer of the given type was discovered. */
    public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> initializerType) {
        // Counts only classes listed in the manifest; components created on demand through
        // getOrInitialize are not included.
        return discoveredComponents.contains(initializerType);
    }

}
