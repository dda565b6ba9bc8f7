/*
 * Passes a value given to an RxJava consumer to one of four log outputs, picked by the kind code
 * fixed at construction. Code 0 logs a Throwable through Timber under the RollingLogShipper tag,
 * and 1 logs only its message. Code 2 logs a fixed network-response line. Any other code writes an
 * Android warning with the message. The static instances cover codes 0 to 3 and can be passed
 * straight to subscribe or doOnNext.
 */
package app.logging;

import android.util.Log;

import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;

import io.reactivex.functions.Consumer;

public final class LoggingConsumer implements Consumer {
    public static final LoggingConsumer errorLogger      = new LoggingConsumer( 0 );
    public static final LoggingConsumer messageLogger    = new LoggingConsumer( 1 );
    public static final LoggingConsumer networkLogger    = new LoggingConsumer( 2 );
    public static final LoggingConsumer impressionLogger = new LoggingConsumer( 3 );

    private final int kind;

    public LoggingConsumer( int kind ) { this.kind = kind; }

    @Override
    public void accept( Object throwable ) {
        switch ( kind ) {
            case 0:

                timber.log.Timber.tag( "RollingLogShipper" ).e( ( Throwable ) throwable );
                return;
            case 1:

                timber.log.Timber.e( ( ( Throwable ) throwable ).getMessage(), new Object[0] );
                return;
            case 2:

                // The cast makes any value other than a QuiltResponseV2 throw ClassCastException
                // before the line is logged.
                QuiltResponseV2 response = ( QuiltResponseV2 ) throwable;

                timber.log.Timber.i( "Response from network!", new Object[0] );
                return;
            // This branch handles code 3 and any code not listed above; a value that is not a
            // Throwable fails on the cast.
            default:

                Log.w( "FIAM.Headless", "Impression store read fail: " + ( ( Throwable ) throwable ).getMessage() );
                return;
        }
    }
}
