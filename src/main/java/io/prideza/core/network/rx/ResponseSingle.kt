package io.prideza.core.network.rx

import io.prideza.core.network.response.BaseResponse
import io.prideza.core.network.response.ResponseErrorHandler
import io.prideza.core.network.response.ServiceResponseHandler
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Observer of a BaseResponse call: the data, message and code go to [onResponseSuccess], a failed
 * call's code and message to [onResponseError]. [logResponse] logs each answer's body.
 */
abstract class ResponseSingle<T> @JvmOverloads constructor(
    private val compositeDisposable: CompositeDisposable,
    private val logResponse: Boolean = true
) : Observer<BaseResponse<T>> {

    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onNext(response: BaseResponse<T>) {
        val data = if (logResponse) ServiceResponseHandler<T>().handleResponseSuccess(response) else response.data()
        onResponseSuccess(data, response.message(), response.code())
    }

    override fun onError(e: Throwable) {
        val error = ResponseErrorHandler().handleResponseError(e)
        onResponseError(error.message ?: "", error.code)
    }

    override fun onComplete() {
    }

    abstract fun onResponseSuccess(data: T?, msg: String, code: Int)

    abstract fun onResponseError(msg: String, code: Int)
}
