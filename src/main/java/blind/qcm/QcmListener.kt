/*
 * Lets a host react when the QCM is closed, through one callback with no arguments.
 */
package blind.qcm

interface QcmListener {
    fun onQcmClosed()
}
