/*
 * Builds Store instances, exposed to Java as overloads of one create method. The Context and File
 * variants build a FileStore from a lambda that yields the backing file. The Closeable variants
 * build a StreamStore from a fetcher, a parser, and an optional name and closeable. Each WithKey
 * variant forwards its key, and the others pass null.
 */
@file:JvmName("StoreFactory")

package app.store

import android.content.Context
import be1.l_2
import be1.m0_2
import be1.t_2
import app.util.k_2
import java.io.Closeable
import java.io.File
import kotlin.jvm.JvmName

@JvmName("create")
fun createFromContext(scope: l_2, context: Context): Store {
    // The file is wrapped in a lambda instead of being resolved here, so FileStore decides when
    // k_2.u(context) runs.
    return FileStore(scope, { k_2.u(context) }, null)
}

@le.a_2
@JvmName("create")
fun createFromContextWithKey(scope: l_2, context: Context, key: Store.StoreKey? = null): Store {
    return FileStore(scope, { k_2.u(context) }, key)
}

@JvmName("create")
fun createFromFile(scope: l_2, file: File): Store {
    return FileStore(scope, { file }, null)
}

@le.a_2
@JvmName("create")
fun createFromFileWithKey(scope: l_2, file: File, key: Store.StoreKey? = null): Store {
    return FileStore(scope, { file }, key)
}

@JvmName("create")
fun createFromCloseable(
    fetcher: m0_2,
    parser: t_2 = t_2.b,
    name: String? = null,
    closeable: Closeable? = null
): Store {
    return StreamStore(fetcher, parser, name, closeable, null)
}

@le.a_2
@JvmName("create")
fun createFromCloseableWithKey(
    fetcher: m0_2,
    parser: t_2 = t_2.b,
    name: String? = null,
    closeable: Closeable? = null,
    key: Store.StoreKey? = null
): Store {
    return StreamStore(fetcher, parser, name, closeable, key)
}
