/*
 * Supplies a blackbox string on demand; CachedBlackbox is the implementation shown here.
 */
package app.fraud;

public interface BlackboxSource
{
    String getBlackbox();
}
