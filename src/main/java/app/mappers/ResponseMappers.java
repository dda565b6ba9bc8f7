package app.mappers;

import io.reactivex.functions.Function;

/** Maps of request replies the screens check. */
public enum ResponseMappers implements Function<Object, Boolean> {
    /** Any reply that arrived counts as success (errors come as onError). */
    TO_SUCCESS {
        @Override
        public Boolean apply(Object response) {
            return response != null;
        }
    }
}
