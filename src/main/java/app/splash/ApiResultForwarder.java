/*
 * Collects ApiResult values and turns them into UI events on the shared SplashViewModel. The kind
 * given at construction picks which flow receives them. ApiError becomes an ErrorEvent carrying
 * its throwable, and ApiSuccess becomes a SuccessEvent carrying its data; any other result emits
 * nothing. In kind 0, the token from a successful response is written to preferences before the
 * SuccessEvent goes out, so a collector reacting to that event already finds the token stored.
 */
package app.splash;

import kotlin.Unit;

import android.content.SharedPreferences;

import dev.ai.generator.art.data.remote.response.JWTTokenResponse;

import kotlin.coroutines.Continuation;
import events.ApiError;
import events.ApiResult;
import events.ApiSuccess;
import events.ErrorEvent;
import events.SuccessEvent;
import kotlinx.coroutines.flow.FlowCollector;
import prefs.AppPreferences;

public final class ApiResultForwarder implements FlowCollector {
    public final int kind;
    public final SplashViewModel viewModel;

    public ApiResultForwarder(SplashViewModel splashViewModel, int i) {
        this.kind = i;
        this.viewModel = splashViewModel;
    }

    // Kind 0 forwards token results to the navigation events, any other kind to the web events
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.kind;
        SplashViewModel splashViewModel = this.viewModel;
        switch (i) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult instanceof ApiError) {
                    splashViewModel.navigationEvents.tryEmit(new ErrorEvent(((ApiError) apiResult).throwable));
                } else if (apiResult instanceof ApiSuccess) {
                    AppPreferences appPreferences = splashViewModel.appPreferences;
                    ApiSuccess apiSuccess = (ApiSuccess) apiResult;
                    JWTTokenResponse jWTTokenResponse = (JWTTokenResponse) apiSuccess.data;
                    // A success with null data gives a null token, and putString with null removes
                    // the JWT_TOKEN entry rather than keeping the previous token.
                    String str = jWTTokenResponse != null ? jWTTokenResponse.token : null;
                    SharedPreferences.Editor editorEdit = appPreferences.sharedPreferences.edit();
                    editorEdit.putString("JWT_TOKEN", str);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, which is why the token is already readable when the event
                    // emitted next is handled.
                    editorEdit.apply();
                    splashViewModel.navigationEvents.tryEmit(new SuccessEvent(apiSuccess.data));
                }
                return Unit.INSTANCE;
            default:
                ApiResult apiResult2 = (ApiResult) obj;
                if (apiResult2 instanceof ApiError) {
                    splashViewModel.webEvents.tryEmit(new ErrorEvent(((ApiError) apiResult2).throwable));
                } else if (apiResult2 instanceof ApiSuccess) {
                    splashViewModel.webEvents.tryEmit(new SuccessEvent(((ApiSuccess) apiResult2).data));
                }
                return Unit.INSTANCE;
        }
    }
}
