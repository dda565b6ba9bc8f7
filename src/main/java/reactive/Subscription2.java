/*
 * Handle that lets a subscriber request more items or cancel.
 */
package reactive;

public interface Subscription2 {
  void cancel();
  
  void request(long n);
}
