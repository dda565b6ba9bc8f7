package views;

import android.view.View;
import android.view.ViewGroup;

import com.alsabex.selfcare.tw.R;
import com.bumptech.glide.RequestManager;

import results.ResultConverter;

/**
 * The views of the shared fragment_base_layout: the content container, the progress view and the
 * tap-to-retry error view, with the switches between loading, content and error.
 */
public class BaseLayoutHolder {

  /** Called when the user taps the error view to load again. */
  public interface RetryListener {
    void onRetry();
  }

  public final View root;
  public final ViewGroup contentContainer;
  public final View progressView;
  public final View errorView;

  public BaseLayoutHolder(View root, RequestManager imageLoader) {
    this.root = root;
    contentContainer = root.findViewById(R.id.content_container);
    progressView = root.findViewById(R.id.progress_layout);
    errorView = root.findViewById(R.id.fragment_base_layout_refresh_container);
  }

  public void showContent() {
    contentContainer.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
  }

  /** With content already loaded it stays shown; otherwise the progress view covers it. */
  public void showLoading(boolean isLoaded) {
    errorView.setVisibility(View.GONE);
    progressView.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
  }

  /** The progress view covers the content. */
  public void showLoading() {
    showLoading(false);
  }

  /**
   * With content already loaded it stays shown and the caller reports the error; otherwise the
   * error view replaces it and a tap on it goes to {@code listener}.
   */
  public void showError(final RetryListener listener, boolean isLoaded, ResultConverter result) {
    progressView.setVisibility(View.GONE);
    if (isLoaded) {
      return;
    }
    errorView.setVisibility(View.VISIBLE);
    errorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onRetry();
      }
    });
  }

  private android.widget.FrameLayout emptyContainer;

  /** Holds a screen's empty-state view over its content; hidden until the screen shows it. */
  public ViewGroup getEmptyContainer() {
    if (emptyContainer == null) {
      emptyContainer = new android.widget.FrameLayout(root.getContext());
      emptyContainer.setVisibility(View.GONE);
      contentContainer.addView(emptyContainer, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return emptyContainer;
  }
}
