/*
 * Builds an Observable that reads cached Quilt data for a path. The path goes through a JSON file
 * mapper and then a response transformer bound to the repository. Any error switches to the
 * fallback source from OtpMapper, and each emitted item is logged as coming from cache.
 */
package app.quilt;

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import app.logging.ResponseLogger;
import app.mapper.JsonFileMapper;
import app.mapper.OtpMapper;
import app.mapper.ResponseTransformer;

public final class QuiltReadTask implements Callable < Observable > {
    public final String path;
    public final WidgetCacheLoader repository;

    public Observable call() {

        String path = this . path;
        WidgetCacheLoader repository = this . repository;

        // The mapping steps run only when the returned Observable is subscribed to, not when call
        // builds it.
        return Observable.just( path )
                .map( JsonFileMapper.CASE_4 )
                .map( new ResponseTransformer( repository, 4 ) )
                .onErrorResumeNext( OtpMapper.CASE_3 )
                .doOnNext( ResponseLogger.cacheLogger );
    }

    public QuiltReadTask( String path, WidgetCacheLoader repository ) {
        this . path = path;
        this . repository = repository;
    }
}
