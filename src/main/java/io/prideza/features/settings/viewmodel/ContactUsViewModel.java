/*
 * Fetches contact details from the static content service and publishes them through LiveData the
 * screen observes. The request runs on the IO scheduler with results on the main thread; there are
 * no start or finish callbacks, and errors are ignored so the last value stays.
 */
package io.prideza.features.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.StaticContentService;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.settings.model.ContactUs;

public final class ContactUsViewModel extends BaseViewModel {
   private final StaticContentService services = StaticContentService.StaticContentServiceHolder.getService();
   
   private final MutableLiveData<ContactUs> contactUs;
   
   public final void fetchContactUsInfo() {
      this.services.fetchContact().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
         .subscribe((Observer)(new ResponseSingle<ContactUs>(this.getCompositeDisposable(), false) {
         @Override
         public void onResponseSuccess(ContactUs data, String message, int responseCode) {
            // The body is posted even when null, so observers must handle a null ContactUs.
            ContactUsViewModel.this.getContactUs().postValue(data);
         }

         @Override
         public void onResponseError(String message, int errorCode) {
         }
      }));
   }

   public final MutableLiveData<ContactUs> getContactUs() {
      return this.contactUs;
   }

   public ContactUsViewModel() {
      this.contactUs = new MutableLiveData<>();
   }
}
