/*
 * Contract for storing the install referrer and a nullable sent flag.
 */
package referrer

interface ReferrerStore {


    fun getInstallReferrer2(): String?
    fun setInstallReferrer(name: String?)

    fun setSent(isSent: Boolean?)
    fun getSent2(): Boolean?


}
