/* Stand-in for RxHttp's ParseException: a response that arrived but carries a business error code. */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        // The response argument goes unused here, while RxHttp's ParseException records the
        // request method, URL and response headers from it.
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
