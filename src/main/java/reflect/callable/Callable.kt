/*
 * Describes a reflective member wrapper exposing return and parameter types and an array-based
 * call, plus a validator that rejects arguments whose length differs from CallableArguments.count
 * for the callable.
 */
package reflect.callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * A member-backed callable that can be invoked with an array of arguments.
 */
interface Callable<out M : Member> {
    val returnType: Type

    val parameterTypes: List<Type>

    val member: M

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    object ArgumentValidator {

        @JvmStatic
        fun <S : Member> checkArgumentCount(callable: Callable<S>, args: Array<Any?>) {
            // require throws IllegalArgumentException, and its message lambda runs only on
            // mismatch.
            require(CallableArguments.count(callable) == args.size) {
                "Callable expects ${CallableArguments.count(callable)} arguments, but ${args.size} were provided."
            }
        }

    }

}
