/*
 * Closed set of outcomes passed to the set-as-main-photo display callback.
 */
package choosephoto.mainphoto

sealed class MainPhotoResult {
    object Failure : MainPhotoResult()
    object Success : MainPhotoResult()
}
