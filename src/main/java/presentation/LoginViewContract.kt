package presentation

import listener.LoginListener

/**
 * The login screen side that the presenter reports to.
 */
typealias LoginViewContract = LoginListener
