package com.ralviro.teacher.rxhttp;

// CHECKSTYLE:OFF
public final class OnError$_CC {
  /**
   * Static form of the default accept: it wraps the throwable in an ErrorInfo.
   */
  public static void $default$accept(OnError _this, Throwable throwable) throws Exception {
        _this.onError(new ErrorInfo(throwable));
    }

  /**
   * The argument is cast, so a non-Throwable object throws ClassCastException.
   */
  public static void $default$accept(OnError _this, Object t) throws Exception {
        _this.accept((Throwable)t);
    }
}
