/*
 * Backs the home settings screen: it loads a list of web page entries and looks up a URL by type,
 * and it links or unlinks the member's Facebook or Google account. A sign-in result from either
 * provider is read into an id, token, name and email, then passed to connectSocialMedia, which
 * calls the member service off the main thread. Linking and unlinking share one flow:
 * onRequestStart when the call is subscribed, onRequestFinish after it ends either way, and the
 * outcome posted to errorMessage or fired on successConnectSocialMedia. getWebUrl can only find
 * entries after getWebViewList has succeeded.
 */
package io.prideza.features.settings.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.api.StaticContentService;
import io.prideza.core.network.response.WebviewDataResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.Constants;
import io.prideza.core.utils.SingleLiveEvent;

import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeSettingsViewModel extends BaseViewModel {

    /**
     * Receives the server error text from linking and unlinking, and the messages chosen for a
     * failed Google sign-in; it is set with postValue, so any thread may write it.
     */
    private final MutableLiveData<String> errorMessage;
    private final StaticContentService services;
    /**
     * Fired after a successful link and also after a successful unlink, so an observer cannot tell
     * which of the two finished.
     */
    private final SingleLiveEvent<Unit> successConnectSocialMedia;
    /**
     * Null until the first successful getWebViewList response; each later success replaces the
     * whole list.
     */
    private List<WebviewDataResponse> webViewDatas;

    public HomeSettingsViewModel() {
        super();
        StaticContentService.StaticContentServiceHolder staticContentServiceHolder = StaticContentService.HOLDER;
        this.services = StaticContentService.StaticContentServiceHolder.getService();
        this.successConnectSocialMedia = (new SingleLiveEvent<>());
        this.errorMessage = (new MutableLiveData<>());
    }
    /**
     * Connect (Link Account) with social media id
     */
    private final void connectSocialMedia(int socialType, String socialId, String accessToken, String name, String email) {
        MemberService.MemberServiceHolder holder = MemberService.holder;
        // The request runs on the IO scheduler and its callbacks run on the main thread;
        // doOnSubscribe and doFinally bracket it with onRequestStart and onRequestFinish, and
        // doFinally runs after success or error alike. socialType is 1 on the Facebook path and 2
        // on the Google path.
        MemberService.MemberServiceHolder.getMemberService().linkSocialAccount(socialType, socialId, accessToken, name, email).subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).doOnSubscribe((Consumer)(new Consumer() {
            @Override
            public final void accept(Object p) {
                onRequestStart();
            }
        })).doFinally((Action)(new Action() {
            @Override
            public final void run() {
                onRequestFinish();
            }
        })).subscribe((CompletableObserver)(new ResponseCompletable(getCompositeDisposable()) {
            public final void onResponseError(String msg, int httpCode) {
                HomeSettingsViewModel.this.getErrorMessage().postValue(msg);
            }

            public final void onResponseSuccess() {
                HomeSettingsViewModel.this.getSuccessConnectSocialMedia().call();
            }
        }));
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final SingleLiveEvent<Unit> getSuccessConnectSocialMedia() {
        return this.successConnectSocialMedia;
    }

    /**
     * Returns "" while the list is not loaded; once loaded, exactly one entry must have the given
     * type. Example: with entries of types "terms" and "privacy", "terms" returns that entry's
     * URL, or "" if the URL is null; "faq" throws NoSuchElementException; two "terms" entries
     * throw IllegalArgumentException.
     */
    public final String getWebUrl(String type) {
        List<WebviewDataResponse> webViewDatas = this.webViewDatas;
        if (webViewDatas == null) {
            return "";
        }
        // Exactly one entry must match the requested type
        WebviewDataResponse webview = null;
        boolean found = false;
        // Scans the whole list instead of stopping at the first match, so that a second match is
        // detected.
        for (WebviewDataResponse element : webViewDatas) {
            if (Intrinsics.areEqual(element.getType(), type)) {
                if (found) {
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                webview = element;
                found = true;
            }
        }
        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        if (webview != null) {
            String url = webview.getUrl();
            if (url != null) {
                return url;
            }
        }

        return "";
    }

    public final void getWebViewList() {
        // Errors are not handled, so the previous list, or null, stays in place after a failed
        // fetch.
        this.services.fetchWebview().subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).subscribe((new ResponseSingle<List<WebviewDataResponse>>(this.getCompositeDisposable(), false) {
            public final void onResponseError(String msg, int httpCode) {
            }

            public final void onResponseSuccess(List<WebviewDataResponse> body, String msg, int code) {
                webViewDatas = body;
            }
        }));
    }

    /**
     * Asks the Graph API for the logged-in user's id, name and email with the login's access
     * token. The callback runs after executeAsync returns, and only then is connectSocialMedia
     * called with social type 1 and the token string.
     */
    public final void handleFacebookCallback(LoginResult loginResult) {
        final AccessToken accessToken = loginResult.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (GraphRequest.GraphJSONObjectCallback)(new GraphRequest.GraphJSONObjectCallback() {
            public final void onCompleted(JSONObject object, GraphResponse response) {
                Constants.INSTANCE.log("Facebook response " + String.valueOf(response));
                // A null profile object ends the flow with a log entry; nothing is posted to
                // errorMessage.
                if (object == null) {
                    Constants.INSTANCE.log("Error, Facebook profile is null.");
                    return;
                }
                try {
                    // getString throws JSONException when a key is absent, for example when no
                    // email is returned, and the catch below then skips linking.
                    String fbName = object.getString("name");
                    String fbEmail = object.getString("email");
                    String fbID = object.getString("id");
                    Constants constants = Constants.INSTANCE;
                    String email = object.getString("email");
                    String name = object.getString("name");
                    String id = object.getString("id");
                    String message = "FB Email =  " + email + " \nFB Name =  " + name + " \nFB ID =  " + id;
                    constants.log(message);
                    HomeSettingsViewModel viewModel = HomeSettingsViewModel.this;
                    String token = accessToken.getToken();
                    viewModel.connectSocialMedia(1, fbID, token, fbName, fbEmail);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }));
        Bundle parameters = new Bundle();
        // Limits the /me response to the three fields read in the callback.
        parameters.putString("fields", "id, name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public final void handleGoogleCallback(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which is handled below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                // Each null account value is replaced with "" before linking with social type 2;
                // the log line below still prints the raw values.
                String googleId = account.getId();
                if (googleId == null) {
                    googleId = "";
                }

                String googleIdToken = account.getIdToken();
                if (googleIdToken == null) {
                    googleIdToken = "";
                }

                String googleName = account.getDisplayName();
                if (googleName == null) {
                    googleName = "";
                }

                String googleEmail = account.getEmail();
                if (googleEmail == null) {
                    googleEmail = "";
                }

                Constants.INSTANCE.log("Google Account ---> id : " + account.getId() + " \nname : "
                        + account.getDisplayName() + " \nemail : " + account.getEmail());

                this.connectSocialMedia(2, googleId, googleIdToken, googleName, googleEmail);
            } else {
                Constants.INSTANCE.log("Error, account is null.");
            }
        } catch (ApiException exception) {
            exception.printStackTrace();
            int code = exception.getStatusCode();
                // Each listed status code posts its own message. The 12501, 14 and 16 group only
                // logs, so the user sees no error, and any other code posts a message that
                // contains the numeric code.
                switch(code) {
                    case 5:
                        this.errorMessage.postValue("INVALID_ACCOUNT");
                        break;
                    case 7:
                        this.errorMessage.postValue("NETWORK_ERROR");
                        break;
                    case 12500:
                        this.errorMessage.postValue("Google Sign In Faliure");
                        break;
                    case 12501:
                    case 14:
                    case 16:
                        Constants.INSTANCE.log("Sign in cancelled");
                        break;
                    case 15:
                        this.errorMessage.postValue("Time Out");
                        break;
                    default:
                        this.errorMessage.postValue("googleSignInResult: failed code=" + exception.getStatusCode());
                        break;
                }

            // Runs after the switch for every status code, including the ones that only log.
            Constants constants = Constants.INSTANCE;
            String message = "googleSignInResult: failed code=" + exception.getStatusCode();
            constants.log(message);
        }
    }

    /**
     * Uses the same start and finish bracketing and the same result handling as
     * connectSocialMedia, so a successful unlink also fires successConnectSocialMedia.
     */
    public final void unlinkSocialMedia(int socialType) {
        MemberService.MemberServiceHolder holder = MemberService.holder;
        MemberService.MemberServiceHolder.getMemberService().unlinkSocialAccount(socialType).subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).doOnSubscribe((Consumer)(new Consumer() {
            @Override
            public final void accept(Object p) {
                onRequestStart();
            }
        })).doFinally((Action)(new Action() {
            @Override
            public final void run() {
                onRequestFinish();
            }
        })).subscribe((CompletableObserver)(new ResponseCompletable(getCompositeDisposable()) {

            public final void onResponseError(String msg, int code) {
                HomeSettingsViewModel.this.getErrorMessage().postValue(msg);
            }

            public final void onResponseSuccess() {
                HomeSettingsViewModel.this.getSuccessConnectSocialMedia().call();
            }
        }));
    }
}
