package io.prideza.features.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.b.d.a_2;
import io.b.d.e_2;
import io.b.o;
import io.prideza.core.network.api.StaticContentService;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.settings.model.AboutUs;

/**
 * Loads the About Us content for the settings screen and exposes it as LiveData.
 */
public final class AboutUsViewModel extends BaseViewModel {
   private final StaticContentService services = StaticContentService.Companion.getService();
   
   private final MutableLiveData<AboutUs> aboutUs_;
   
   /**
    * Request errors are ignored, so observers keep whatever AboutUs they last received.
    */
   public final void fetchAboutUs() {
      this.services.fetchAbout().b(io.b.h.a_2.b()).a(io.b.a.b.a_2.a()).a((e_2)(new e_2() {
         @Override
         public final void a(Object it) {
            AboutUsViewModel.this.onRequestStart();
         }
      })).a((a_2)(new a_2() {
         @Override
         public final void a() {
            AboutUsViewModel.this.onRequestFinish();
         }
      })).a((o)(new ResponseSingle<AboutUs>(this.getCompositeDisposable(), false, 2, null) {
         @Override
         public void onResponseSuccess(AboutUs data, String message, int responseCode) {
            // A null body is skipped so the empty placeholder from the constructor is not replaced
            // with null.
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
      // Posting an empty AboutUs gives observers a non-null value before fetchAboutUs returns.
      // postValue applies it on the main thread later, not immediately.
      it.postValue(new AboutUs(null, null, null, null, null, 31, null));
      this.aboutUs_ = it;
   }
}
