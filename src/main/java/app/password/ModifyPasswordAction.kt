/*
 * Single entry point for submitting a password change request.
 */
package app.password

interface ModifyPasswordAction {
    fun modify(request: ModifyPasswordRequest)
}
