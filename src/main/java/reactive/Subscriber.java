/*
 * Receives a subscription handle, then items, then an error or completion.
 */
package reactive;

public interface Subscriber<T> {
  void onSubscribe(Subscription2 paramSubscription);
  
  void onNext(T paramT);
  
  void onError(Throwable paramThrowable);
  
  void onComplete();
}
