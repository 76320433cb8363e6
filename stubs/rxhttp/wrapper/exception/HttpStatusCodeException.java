/* Stand-in for RxHttp's HttpStatusCodeException: the server answered with a non-2xx HTTP status. */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super("HTTP " + response.code() + " " + response.message() + " for " + response.request().url());
        this.statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
