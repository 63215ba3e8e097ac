/*
 * Choices for a thread row's endImage, picked by the presenter from thread state.
 */
package inbox.view

enum class ThreadEndImage {
    Nothing,
    YourTurn,
    MutualEmpty,
    ReadReceipt,
    GalbeZa,
    New
}
