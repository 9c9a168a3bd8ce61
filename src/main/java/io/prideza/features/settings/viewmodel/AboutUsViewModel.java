/*
 * Loads the about-us content from the static content service and exposes it as read-only LiveData
 * for the screen. fetchAboutUs subscribes on the IO scheduler, delivers on the main thread and
 * wraps the call in onRequestStart and onRequestFinish. The constructor seeds an empty AboutUs so
 * observers hold a value before any fetch completes.
 */
package io.prideza.features.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.StaticContentService;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.settings.model.AboutUs;

public final class AboutUsViewModel extends BaseViewModel {
   private final StaticContentService services = StaticContentService.StaticContentServiceHolder.getService();
   
   private final MutableLiveData<AboutUs> aboutUs_;
   
   public final void fetchAboutUs() {
      // doFinally runs onRequestFinish after success, error or disposal, so each onRequestStart
      // from doOnSubscribe is paired with a finish.
      this.services.fetchAbout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer)(new Consumer() {
         @Override
         public final void accept(Object it) {
            AboutUsViewModel.this.onRequestStart();
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            AboutUsViewModel.this.onRequestFinish();
         }
      })).subscribe((Observer)(new ResponseSingle<AboutUs>(this.getCompositeDisposable(), false) {
         @Override
         public void onResponseSuccess(AboutUs data, String message, int responseCode) {
            // A null body keeps the current value instead of replacing it; errors likewise leave
            // it unchanged.
            if (data != null) {
               AboutUsViewModel.this.aboutUs_.postValue(data);
            }

         }

         @Override
         public void onResponseError(String message, int errorCode) {
         }
      }));
   }

   public final LiveData<AboutUs> getAboutUs() {
      return this.aboutUs_;
   }

   public AboutUsViewModel() {
      MutableLiveData<AboutUs> it = new MutableLiveData<>();
      it.postValue(new AboutUs());
      this.aboutUs_ = it;
   }
}
