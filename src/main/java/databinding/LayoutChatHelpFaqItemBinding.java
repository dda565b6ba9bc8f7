package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.HelpFaqItemBinding;

/**
 * The name DataBinderMapperImpl builds layout_chat_help_faq_item under; HelpFaqItemBinding does the work.
 */
public class LayoutChatHelpFaqItemBinding extends HelpFaqItemBinding {
    public LayoutChatHelpFaqItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
