/*
 * Unchecked exception carrying a wrapped exception and the last ErrorEvent handler as public
 * fields.
 */
package com.facebook.talsabex;

public class ReThrownException extends RuntimeException {
  public Exception original;
  public com.facebook.litho.EventHandler<com.facebook.litho.ErrorEvent> lastHandler;
}
