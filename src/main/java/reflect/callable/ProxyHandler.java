/*
 * An invocation handler for a java.lang.reflect.Proxy that keeps its configuration in fields and
 * hands every call, with the proxy, method and arguments, to ProxyCalls.handleInvocation.
 */
package reflect.callable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import common.Lazy;

public class ProxyHandler implements InvocationHandler {
    public final Class targetClass;
    public final Map handlers;
    public final Lazy requestConverter;
    public final Lazy responseConverter;
    public final List interceptors;

    public ProxyHandler(Class targetClass, Map handlers, Lazy requestConverter, Lazy responseConverter, List interceptors) {
        this.targetClass = targetClass;
        this.handlers = handlers;
        this.requestConverter = requestConverter;
        this.responseConverter = responseConverter;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Proxy also routes equals, hashCode and toString here, so handleInvocation decides those
        // calls too.
        return ProxyCalls.handleInvocation(targetClass, handlers, requestConverter, responseConverter, interceptors, proxy, method, args);
    }
}
