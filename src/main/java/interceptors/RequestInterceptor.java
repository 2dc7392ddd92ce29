package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The backend client's two request interceptors: kind 2 names the body type, kind 1 the answer type. */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Any kind other than 2 sets Accept. header() replaces an existing value of the same name.
        String header = kind == 2 ? "Content-Type" : "Accept";
        return chain.proceed(chain.request().newBuilder().header(header, "application/json").build());
    }
}
