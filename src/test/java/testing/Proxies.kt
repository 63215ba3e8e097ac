package testing

import java.lang.reflect.Proxy

/** An implementation of the interface T whose every call is answered by [answer] with the method's name and arguments. */
inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T
