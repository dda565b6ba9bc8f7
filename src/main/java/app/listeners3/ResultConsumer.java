/*
 * Shared Rx Consumer instances, where kind decides how each received value is handled: kinds 0 to
 * 2 log a Throwable, and kind 3 accepts a String and drops it.
 */
package app.listeners3;

import analytics.AnalyticsLogger;
import io.reactivex.functions.Consumer;
import logging.AppLog;

import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

import java.util.Locale;

public final class ResultConsumer implements Consumer {
   /**
    * Instances hold nothing but kind, so one instance can be passed to any number of
    * subscriptions.
    */
   public static final ResultConsumer articleErrorLogger = new ResultConsumer(0);
   public static final ResultConsumer errorReporter = new ResultConsumer(1);
   public static final ResultConsumer networkErrorReporter = new ResultConsumer(2);
   public static final ResultConsumer noOpResult = new ResultConsumer(3);
   public static final ResultConsumer messageCountLogger = new ResultConsumer(4);
   public final int kind;

   public ResultConsumer(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0:
            Throwable articleError = (Throwable) value;
            int i = NCLEventArticleFragment.instanceCounter;
            // The fixed message names the failing request alongside the logged error.
            AppLog.e(articleError, "requestEventArticle() failed");
            return;
         case 1:
            Throwable error = (Throwable) value;
            AppLog.logger.error(error);
            return;
         case 2:
            Throwable networkError = (Throwable) value;
            AppLog.logger.error(networkError);
            return;
         case 3:
            // The cast still requires a String, so any other value throws ClassCastException even
            // though the result is unused.
            String result = (String) value;
            return;
         default:
            throw new IllegalStateException();
      }
   }
}
