/*
 * Calls v3_2.j with owner, factory and block, then requires props non-null under the parameter
 * name bundle, and returns a new v2_2 from linkedNodes.
 */
package app.platform;

import androidx.compose.ui.platform.r2_2;

import coroutines.t_2;
import coroutines.v2_2;
import coroutines.v3_2;
import wt.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeNodeFactory {

   public static v2_2 create(t_2 owner, r2_2 factory, p_2 block, t_2 props, String bundle, t_2 linkedNodes) {

      v3_2.j(owner, factory, block);

      Intrinsics.checkNotNullParameter(props, bundle);

      return new v2_2<>(linkedNodes);
   }
}
