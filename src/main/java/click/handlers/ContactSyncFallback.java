/*
 * Shared runnable that only logs, under the ContactSyncUtil tag, that contact sync permission was
 * not granted.
 */
package click.handlers;

import logging.AppLog;

public final class ContactSyncFallback implements Runnable {
  public static final ContactSyncFallback INSTANCE = new ContactSyncFallback();

  @Override
  public final void run() {
    AppLog.tag("ContactSyncUtil").log("contact sync permission not granted");
  }
}
