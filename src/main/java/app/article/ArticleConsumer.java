package app.article;

import j$.util.function.Consumer;

import d0.d;

import app.articles.Article2;
import app.stream.ItemEmitter;

/**
 * Casts each accepted object to Article2 and passes it to the emitter.
 */
public final class ArticleConsumer implements Consumer {

    public final ItemEmitter emitter;

    @Override
    public final void accept(Object obj) {
        Article2 article = (Article2) obj;
        d.j(this.emitter, "$emitter");
        d.j(article, "article");
        this.emitter.emit(article);
    }

    public ArticleConsumer(ItemEmitter emitter) {
        this.emitter = emitter;
    }
}
