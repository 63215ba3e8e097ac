/*
 * Creates a k_2, passes it to layoutState.F, and returns that same instance.
 */
package app.platform;

import coroutines.t_2;
import s1.k_2;

public final class ContentFactory {

   public static k_2 create(t_2 layoutState) {
      k_2 disposable = new k_2();
      layoutState.F(disposable);
      return disposable;
   }
}
