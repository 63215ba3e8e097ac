package obtevan

/**
 * A cancel flow screen as its base class names it: [listener] is the screen's [ObteVanView.cancelListener]
 * under the name some screens use.
 */
interface LogContext : ObteVanView {
    var listener: CancelListener

    override var cancelListener: CancelListener
        get() = listener
        set(value) {
            listener = value
        }
}
