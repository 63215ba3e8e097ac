package stacktrace

/**
 * Permet de retourner une trace contenant le nom du caller ainsi que le numéro de la ligne
 */
class CallerTrace {

    /**
     * The fresh Exception captures the current stack; the lookup is keyed on the view model's
     * simple class name.
     */
    fun getPresenterStackTrace(): StackTraceElement {
        return AppComponent.findStackTraceElement(
            Exception(),
            AudioRecordViewModel::class.java.simpleName
        )
    }

    fun getRepositoryStackTrace(): StackTraceElement {
        // Same lookup, keyed on the LogHelper simple class name.
        return AppComponent.findStackTraceElement(Exception(), LogHelper::class.java.simpleName)
    }

}
