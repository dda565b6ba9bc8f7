/*
 * Logs a consumed value in a way picked by the kind code fixed at construction. Code 0 treats the
 * value as an OkHttp Response and writes its message and status code at debug level. Code 1
 * expects a QuiltResponseV2 and logs a fixed from-cache line. Any other code casts the value to
 * SphereModel and logs nothing.
 */
package app.logging;

import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;

import okhttp3.Response;

import app.sphere.model.SphereModel;
import io.reactivex.functions.Consumer;

public final class ResponseLogger implements Consumer {
    public static final ResponseLogger responseLogger = new ResponseLogger( 0 );
    public static final ResponseLogger cacheLogger    = new ResponseLogger( 1 );
    public static final ResponseLogger fallbackLogger = new ResponseLogger( 2 );

    private final int kind;

    public ResponseLogger( int kind ) { this.kind = kind; }

    @Override
    public void accept( Object consume ) {
        switch ( kind ) {
            case 0:

                Response response = ( Response ) consume;

                // For example, a response with message OK and code 200 logs "OK, 200".
                timber.log.Timber.d( response.message() + ", " + response.code(), new Object[0] );
                return;
            case 1:

                QuiltResponseV2 response2 = ( QuiltResponseV2 ) consume;

                timber.log.Timber.i( "Response from cache!", new Object[0] );
                return;
            default:

                SphereModel response3 = ( SphereModel ) consume;

                return;
        }
    }
}
