/*
 * Declares no members of its own and only extends CoreContract.
 */
package bindings.base;

import core.CoreContract;

public interface ViewBindingContract extends CoreContract {
}
