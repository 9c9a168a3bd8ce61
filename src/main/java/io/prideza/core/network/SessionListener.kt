package io.prideza.core.network

/**
 * Screens that react to the session error codes (expired, suspended, revoked, forced update).
 * The view models' errors reach them through [Dispatcher.dispatchError].
 */
interface SessionListener {
    fun handleError(errorCode: Int, callback: () -> Unit)
    fun onTokenExpired()
    fun onAccountSuspended()
    fun onAuthRevoked()
    fun onAuthForceUpdate()

    companion object Dispatcher {
        /** Hands [code] to [target] when it is a SessionListener; other codes fall to an empty callback. */
        @JvmStatic
        fun dispatchError(target: Any?, code: Int) {
            (target as? SessionListener)?.handleError(code) {}
        }
    }
}
