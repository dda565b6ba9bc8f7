package app.functions;

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;

import io.reactivex.functions.Function;

/**
 * Map step through the quilt cache repository; kind 1 serialises a quilt response to the JSON
 * text the cache stores.
 */
public final class RepositoryFunction implements Function {
    public final WidgetCacheLoader repository;
    private final int kind;

    public RepositoryFunction( WidgetCacheLoader repository, int kind ) {
        this . repository = repository;
        this . kind = kind;
    }

    public Object apply( Object o ) {
        if ( kind != 1 ) {
            throw new IllegalStateException( "Unknown kind " + kind );
        }
        return repository.gson.toJson( o );
    }
}
