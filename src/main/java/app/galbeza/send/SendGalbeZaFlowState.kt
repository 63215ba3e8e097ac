/*
 * Names send-flow outcomes, plus Idle as the resting value.
 */
package app.galbeza.send

enum class SendGalbeZaFlowState {
    Idle,
    PurchaseSuccess,
    PurchaseCanceled,
    MailInitSent,
    MailInitError,
    MailInitCanceled,
}
