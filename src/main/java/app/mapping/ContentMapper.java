/*
 * Serves as an RxJava mapping function that branches on an integer kind, with one captured target
 * giving each branch its context. Kind 0 writes an incoming Bitmap into the target file. Kind 1
 * turns a help-center Section into a nested list item. Kind 2 maps an error into a UI error state
 * on a port-in view model. Every other kind fetches a top-up by id through the target view model's
 * repository. Each kind must get its matching target and input types, or the casts throw
 * ClassCastException.
 */
package app.mapping;

import android.graphics.Bitmap;

import app.feedback.TicketsViewModel;
import support.NamedCallbackItem;
import app.sphere.SphereApi;
import flow.ViewModelTransformer;
import app.viewmodel.base.ActionViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.Topup;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;

import kotlin.jvm.internal.Intrinsics;

import articles.Article2;
import help.center.Section;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.EmptyList;

import portin.PortInStatusViewModel;

import io.reactivex.functions.Function;

public final class ContentMapper implements Function {
    public final int kind;
    public final Object target;

    public ContentMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                File file = (File) this.target;
                Bitmap bitmap = (Bitmap) obj;
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value 80; the stream is
                // flushed and closed before the file is passed on.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return file;
            case 1:
                TicketsViewModel ticketsViewModel = (TicketsViewModel) this.target;
                Section section = (Section) obj;
                Intrinsics.checkNotNullParameter(ticketsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(section, "it");
                long sectionId = section.getId();
                String sectionName = section.getName();
                ArrayList<NamedCallbackItem> items = new ArrayList<>();
                Iterable<Article2> articles = section.getArticles();
                if (articles != null) {
                    for (Article2 article : articles) {
                        // Each article becomes a leaf item: flag true, the article as payload, no
                        // children, and the nested-article row layout.
                        items.add(new NamedCallbackItem(article.getId(), article.getTitle(), true, article, EmptyList.INSTANCE, com.alsabex.selfcare.tw.R.layout.row_nested_articles_layout));
                    }
                }
                // The section is the parent item, with flag false, no payload and the article
                // items as children; a null article list gives a section with zero children.
                return new NamedCallbackItem(sectionId, sectionName, false, null, items, com.alsabex.selfcare.tw.R.layout.row_sections_list_layout);
            case 2:
                PortInStatusViewModel portInViewModel = (PortInStatusViewModel) this.target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(portInViewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The error goes to the observable state first, then EmptyState is returned, so
                // the stream emits a value instead of failing.
                portInViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
                return PortInStatusViewModel.PortInState2.EmptyState.INSTANCE;
            default:
                SphereTopupViewModel topupViewModel = (SphereTopupViewModel) this.target;
                Topup topup = (Topup) obj;
                Intrinsics.checkNotNullParameter(topupViewModel, "this$0");
                Intrinsics.checkNotNullParameter(topup, "t");
                SphereApi sphereApi = topupViewModel.topupRepository;
                String userId = topupViewModel.userSession.getUserId();
                String topupId = topup.getId();
                // A top-up without an id throws here, before any request is built.
                Intrinsics.checkNotNull(topupId);
                return sphereApi.getTopup(userId, topupId).compose(new ViewModelTransformer(topupViewModel));
        }
    }
}
