/*
 * Shared RxJava error consumer that casts each value to Throwable and logs it at error level
 * through Timber; any value that is not a Throwable fails the cast.
 */
package app.listeners3;

import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

public final class ErrorLogger implements io.reactivex.functions.Consumer {
  public static final ErrorLogger INSTANCE = new ErrorLogger();
  
  @Override
  public final void accept(Object o) {
    Throwable throwable = (Throwable)o;
    int instanceCounter = NCLEventArticleFragment.instanceCounter;
    timber.log.Timber.e(throwable);
  }
}
