/* Stand-in for RxHttp's callback Function: a one-argument function, used for the param assembly hook. */
package rxhttp.wrapper.callback;

public interface Function<T, R> {

    R apply(T t);
}
