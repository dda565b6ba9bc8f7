/*
 * Observes live data for two different screens, with kind deciding how target, extra and each
 * emitted value are cast. For kind 0 the value is a service error whose title, message, action
 * text and image fill an error layout. For any other kind it is a voucher detail that fills the
 * voucher detail fragment's toolbar title and banner, plus three action buttons whose clicks are
 * wired to the voucher view model. The casts throw if the objects given to the constructor do not
 * match the kind.
 */
package app.callbacks5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;

import analytics.AnalyticsLogger;
import app.databinding.AppBarBinding;
import app.databinding.FragmentVoucherDetailBinding;
import app.seats.ViewClickHandler;
import app.voucher.detail.VoucherDetailDto;
import bills.ui.ActionClickListener;
import bills.ui.ClickDispatcher;
import app.image.ImageLoader;
import kotlin.text.StringsKt;

public final class ViewStateObserver implements Observer {
    public final int kind;
    /**
     * Cast to AppBarBinding or VoucherDetailFragment depending on kind; extra is cast to
     * MVVMBaseFragment or VouchersViewModel in the same way.
     */
    public final Object target;
    public final Object extra;

    public ViewStateObserver(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Starts as VISIBLE and changes only when the voucher has no buttons at all.
        int visibility = View.VISIBLE;
        // kind 0 fills the error page, any other kind the voucher detail screen
        if (kind == 0) {
            AppBarBinding appBarBinding = (AppBarBinding) this.target;
            MVVMBaseFragment baseFragment = (MVVMBaseFragment) this.extra;
            GeneralServiceException generalServiceException = (GeneralServiceException) value;
            int defaultValue = MVVMBaseFragment.DEFAULT_VALUE;
            appBarBinding.titleText.setText(generalServiceException.getTitle());
            appBarBinding.messageText.setText(generalServiceException.getMessage());
            appBarBinding.actionText.setText(generalServiceException.getActionText());
            // The image is loaded for the fragment's activity, with the loading-error drawable as
            // placeholder while it loads. requireActivity throws if the fragment is not attached.
            ImageLoader.with(baseFragment.requireActivity()).load(generalServiceException.getImageUrl()).placeholder(R.drawable.ic_loading_error_page_image).into(appBarBinding.image);
        } else {
            VoucherDetailFragment voucherDetailFragment = (VoucherDetailFragment) this.target;
            VouchersViewModel vouchersViewModel = (VouchersViewModel) this.extra;
            VoucherDetailDto voucherDetailDto = (VoucherDetailDto) value;
            int defaultCode = VoucherDetailFragment.DEFAULT_CODE;
            // A null voucher detail leaves the screen untouched.
            if (voucherDetailDto != null) {
                // isBlank treats empty and whitespace-only titles alike, so a title of "  " keeps
                // the toolbar's existing text.
                if (!StringsKt.isBlank(voucherDetailDto.getTitle())) {
                    TextView textView = voucherDetailFragment.toolbarTitle;
                    textView.setText(voucherDetailDto.getTitle());
                }
                // The description is logged to analytics, as an empty string when it is missing.
                String str = voucherDetailDto.getDescription();
                if (str != null) {
                    AnalyticsLogger.log(str);
                } else {
                    AnalyticsLogger.log("");
                }
                FragmentVoucherDetailBinding binding1 = voucherDetailFragment.binding;
                // The banner loads with the voucher banner drawable as placeholder. The request is
                // built against the banner view and then delivered into that same view.
                RequestBuilder request = ImageLoader.with(binding1.bannerImage).load(voucherDetailDto.getImageUrl()).placeholder(R.drawable.voucher_detail_banner);
                FragmentVoucherDetailBinding binding2 = voucherDetailFragment.binding;
                request.into(binding2.bannerImage);
                FragmentVoucherDetailBinding binding3 = voucherDetailFragment.binding;
                FrameLayout frameLayout = binding3.buttonsContainer;
                VoucherDetailDto.CopyButtonDto copyButtonDto = voucherDetailDto.getCopyButton();
                VoucherDetailDto.WebLinkButtonDto webLinkButtonDto = voucherDetailDto.getWebLinkButton();
                VoucherDetailDto.VoucherButtonDto voucherButtonDto = voucherDetailDto.getVoucherButton();
                // With only a web link button present, the container stays VISIBLE. With all three
                // buttons null it becomes INVISIBLE, which hides it but, unlike GONE, keeps its
                // layout space.
                if (copyButtonDto == null && webLinkButtonDto == null && voucherButtonDto == null) {
                    visibility = View.INVISIBLE;
                }
                frameLayout.setVisibility(visibility);
                FragmentVoucherDetailBinding binding4 = voucherDetailFragment.binding;
                // Each button follows the same pattern. Its click handler is bound to the view
                // model and the voucher detail, its visibility comes from titleVisibility of its
                // button data (which may be null), and its title text is null when that data is
                // missing.
                binding4.voucherButtonLayout.setOnClickListener(new ViewClickHandler(vouchersViewModel, voucherDetailDto, 4));
                FragmentVoucherDetailBinding binding5 = voucherDetailFragment.binding;
                // The voucher button's visibility comes from the view model given to the
                // constructor, while the web link and copy buttons below ask
                // fragment.getViewModel().
                binding5.voucherButtonLayout.setVisibility(vouchersViewModel.titleVisibility(voucherDetailDto.getVoucherButton()));
                FragmentVoucherDetailBinding binding6 = voucherDetailFragment.binding;
                TextView textView2 = binding6.voucherButtonTitle;
                VoucherDetailDto.VoucherButtonDto voucherButtonDto2 = voucherDetailDto.getVoucherButton();
                textView2.setText(voucherButtonDto2 != null ? voucherButtonDto2.getTitle() : null);
                FragmentVoucherDetailBinding binding7 = voucherDetailFragment.binding;
                binding7.webLinkButton.setOnClickListener(new ActionClickListener(voucherDetailDto, vouchersViewModel, 5));
                FragmentVoucherDetailBinding binding8 = voucherDetailFragment.binding;
                Button button = binding8.webLinkButton;
                VoucherDetailDto.WebLinkButtonDto webLinkButtonDto2 = voucherDetailDto.getWebLinkButton();
                button.setText(webLinkButtonDto2 != null ? webLinkButtonDto2.getTitle() : null);
                FragmentVoucherDetailBinding binding9 = voucherDetailFragment.binding;
                binding9.webLinkButton.setVisibility(voucherDetailFragment.getViewModel().titleVisibility(voucherDetailDto.getWebLinkButton()));
                FragmentVoucherDetailBinding binding10 = voucherDetailFragment.binding;
                binding10.copyButton.setOnClickListener(new ClickDispatcher(vouchersViewModel, voucherDetailDto, 5));
                FragmentVoucherDetailBinding binding11 = voucherDetailFragment.binding;
                Button button2 = binding11.copyButton;
                VoucherDetailDto.CopyButtonDto copyButtonDto2 = voucherDetailDto.getCopyButton();
                button2.setText(copyButtonDto2 != null ? copyButtonDto2.getTitle() : null);
                FragmentVoucherDetailBinding binding12 = voucherDetailFragment.binding;
                binding12.copyButton.setVisibility(voucherDetailFragment.getViewModel().titleVisibility(voucherDetailDto.getCopyButton()));
            }
        }
    }
}
