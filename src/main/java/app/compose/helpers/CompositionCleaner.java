/*
 * Ends the current group on the node, null-checks the view with the message, then dereferences the
 * callback, which throws NullPointerException when the callback is null.
 */
package app.compose.helpers;

import app.util.Callbacks;

import coroutines.ComposeLayoutNode;

import nullcheck.NullChecks;

public final class CompositionCleaner {
    public static void finishAndCheck(ComposeLayoutNode node, ComposeLayoutNode view, String msg, Callbacks.Callback callback) {
        node.endGroup();
        NullChecks.checkNotNull(view, msg);
        callback.getClass();
    }
}
