/*
 * Holds the consent web page screen's custom web view, a network container view and a continue
 * button, and offers a factory that inflates the layout into this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.consent.ConsentWebView;

/**
 * Views of the consent web page screen (fragment_consent_webview). FragmentConsentWebviewBinding
 * fills them.
 */
public abstract class ConsentWebviewBinding extends ViewDataBinding {
    public final ConsentWebView webView;
    public final View fragmentBaseLayoutNetworkContainer;
    public final Button continueButton;

    protected ConsentWebviewBinding(Object bindingComponent, View root, int localFieldCount,
            ConsentWebView webView, View fragmentBaseLayoutNetworkContainer,
            Button continueButton) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.fragmentBaseLayoutNetworkContainer = fragmentBaseLayoutNetworkContainer;
        this.continueButton = continueButton;
    }

    /**
     * DataBindingUtil.inflate picks the generated binding for fragment_consent_webview and returns
     * it as this type. With attachToRoot true the view is added to root; with false, root only
     * supplies layout parameters.
     */
    public static ConsentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_consent_webview, root, attachToRoot);
    }
}
