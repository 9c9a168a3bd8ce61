package io.prideza.core.platform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.prideza.core.network.response.ErrorResponse
import io.reactivex.disposables.CompositeDisposable

/** What every screen's view model shares: its calls' disposables, the loading flag and the last error. */
open class BaseViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    val errorResponse = MutableLiveData<ErrorResponse>()
    val loading = MutableLiveData<Boolean>()

    fun onRequestStart() = loading.postValue(true)

    fun onRequestFinish() = loading.postValue(false)

    fun showLoading() = onRequestStart()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
