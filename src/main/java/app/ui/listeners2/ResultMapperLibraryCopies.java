package app.ui.listeners2;

// Copy of a library request-execution continuation merged into ResultMapper by the shrinker (cases above 2);
// it uses library internals, so it cannot compile; the app builds ResultMapper only with cases 0 to 2.
import app.requests.Request;
import app.requests.RequestContinuation;
import app.requests.RequestExecutor;

final class ResultMapperLibraryCopies {
    public final Object apply(Object obj) {
        switch (caseIndex) {
            default:

                RequestExecutor source = (RequestExecutor) target;
                Request req = (Request) obj;
                // The continuation receives both the executor and the original request.
                return source.client.execute(req).then(new RequestContinuation(source, req, 1));
        }
    }
}
