package oc1

interface MessageContract {
    fun showSimpleMember(simpleMember: SimpleMember)
    fun onError(ex: Throwable)
}
