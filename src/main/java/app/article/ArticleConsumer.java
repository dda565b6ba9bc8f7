/*
 * Forwards each accepted object to the stored emitter after casting it to Article2, so anything
 * else fails with ClassCastException; the emitter and article are null-checked before emit.
 */
package app.article;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import articles.Article2;
import app.stream.ItemEmitter;

public final class ArticleConsumer implements Consumer {

    public final ItemEmitter emitter;

    @Override
    public final void accept(Object obj) {
        Article2 article = (Article2) obj;
        Intrinsics.checkNotNullParameter(this.emitter, "$emitter");
        Intrinsics.checkNotNullParameter(article, "article");
        this.emitter.emit(article);
    }

    public ArticleConsumer(ItemEmitter emitter) {
        this.emitter = emitter;
    }
}
