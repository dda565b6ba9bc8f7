package app.callbacks3;

import io.reactivex.functions.Consumer;

/** Error callback of the one-time token request: the profile link stays without a token, so the error is only logged. */
public final class OttErrorConsumer implements Consumer<Throwable> {
    public static final OttErrorConsumer INSTANCE = new OttErrorConsumer();

    private OttErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        timber.log.Timber.e(error);
    }
}
