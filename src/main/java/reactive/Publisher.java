/*
 * Source that delivers items of type T to whichever subscriber is passed to subscribe.
 */
package reactive;

public interface Publisher<T> {
  void subscribe(Subscriber<? super T> subscriber);
}
