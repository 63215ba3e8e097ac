/*
 * Single-method contract: subscribe accepts a callback that takes a String.
 */
package serialization.ext

import annotations.ApiMarker

@ApiMarker
public interface StringResultSource {
    @ApiMarker
    public fun subscribe(block: (String) -> Unit,): Unit
}
