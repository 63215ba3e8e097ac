/*
 * Callback with three outcomes: success, error with a Throwable, or cancellation.
 */
package app.callback3;

public interface ResultCallback {
   void onSuccess();

   void onError(Throwable throwable);

   void onCancel();
}
