/*
 * Final class with no members of its own, so all of its behavior is what it inherits from
 * LogHelper.
 */
package di.impl;

public final class ComponentImpl extends LogHelper {


}
