/*
 * Builds an Observable that saves a QuiltResponseV2. The response is first converted by a
 * RepositoryFunction on the repository. QuiltCacheWriter then writes that result to the cache at
 * the path and emits the original response again. A failure at either step is replaced by a value
 * from a ResultHandler built on the same response, so the chain completes without an error.
 */
package app.quilt;

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import app.functions.RepositoryFunction;
import app.mapper.ResultHandler;

public final class QuiltStoreTask implements Callable < Observable > {
    public final QuiltResponseV2 data;
    public final WidgetCacheLoader repository;
    public final String path;

    public Observable call() {

        QuiltResponseV2 data = this . data;
        WidgetCacheLoader repository = this . repository;
        String path = this . path;

        return Observable.just( data )
                .map( new RepositoryFunction( repository, 1 ) )
                .map( new QuiltCacheWriter( path, data ) )
                .onErrorReturn( new ResultHandler( data, 0 ) )
                .doOnNext( io.reactivex.internal.functions.Functions.emptyConsumer() );
    }

    public QuiltStoreTask( QuiltResponseV2 data, WidgetCacheLoader repository, String path ) {
        this . data = data;
        this . repository = repository;
        this . path = path;
    }
}
