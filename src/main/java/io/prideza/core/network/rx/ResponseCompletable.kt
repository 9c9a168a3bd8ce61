package io.prideza.core.network.rx

import io.prideza.core.network.response.ResponseErrorHandler
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Observer of a call with no body: completion goes to [onResponseSuccess], a failure's code and message to [onResponseError]. */
abstract class ResponseCompletable(private val compositeDisposable: CompositeDisposable) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onComplete() {
        onResponseSuccess()
    }

    override fun onError(e: Throwable) {
        val error = ResponseErrorHandler().handleResponseError(e)
        onResponseError(error.message ?: "", error.code)
    }

    abstract fun onResponseSuccess()

    abstract fun onResponseError(msg: String, code: Int)
}
