/*
 * Folds a boolean into a running hash by adding Boolean.hashCode, then multiplying.
 */
package app.platform;

public final class HashUtils {

   public static int combineHash(boolean newValue, int currentHash, int multiplier) {
      return (Boolean.hashCode(newValue) + currentHash) * multiplier;
   }

}
