/*
 * Renders one device payment plan row in a list, reusing a recycled view's ViewHolder when one is
 * passed in and inflating a new view otherwise. Each label starts as the localized not-available
 * text and is replaced only when the model holds a usable value, so missing data never leaves a
 * blank label. The holder lives in a field and is refreshed on every getView call, while
 * onDataChanged does nothing, so the row changes only when the list asks for its view again.
 */
package device.plan;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import app.image.ImageLoader;

import app.model.DevicePlanModel;

import profile.BaseProfileItem;

import app.dashboard5.FileShareUtils;
import app.dashboard5.PriceFormatter;

public class DevicePlanItem extends BaseProfileItem {
  public Context context;
  public DevicePlanModel item;
  public ViewHolder holder;

  public DevicePlanItem(Context contxt, DevicePlanModel devicePlanItem) {
    context = contxt;
    item = devicePlanItem;
  }

  @Override
  public View getView(View view, LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View contentView = view;

    // A null view means there is nothing to recycle; the new holder is stored as the view's tag so
    // later calls fetch it instead of repeating the findViewById lookups.
    if (contentView == null) {
      contentView = layoutInflater.inflate(R.layout.device_plan_item, viewGroup, false);
      holder = new ViewHolder(contentView);
      contentView.setTag(holder);
    } else {
      holder = (ViewHolder) contentView.getTag();
    }

    String naText = context.getString(R.string.not_available);
    String supplierText = naText;
    if (!TextUtils.isEmpty(item.supplier)) {
      supplierText = item.supplier.toUpperCase();
    }
    String date = naText;
    if (item.date != null) {
      date = FileShareUtils.formatDate(item.date).toUpperCase();
    }
    String capacity = naText;
    // The literal text "null" in any letter case also counts as missing, so a serialized null
    // shows the not-available text.
    if (!TextUtils.isEmpty(item.capacity) && item.capacity != null && !item.capacity.equalsIgnoreCase("null")) {
      capacity = item.capacity;
    }
    String upfront = naText;
    String installment = naText;
    String duration = naText;
    if (item.paymentPlan != null) {
      if (item.paymentPlan.upfront != null) {
        upfront = PriceFormatter.format(item.paymentPlan.upfront, true);
      }
      if (item.paymentPlan.monthly != null) {
        installment = PriceFormatter.format(item.paymentPlan.monthly, true) + context.getString(R.string.monthly_postfix);
      }
      // Duration is set whenever a payment plan exists, even if upfront and monthly are null; for
      // example, months 24 gives "24 " followed by the months label.
      duration = item.paymentPlan.months + " " + context.getString(R.string.device_plan_installment_months);
    }
    int colorCode = Color.BLACK;
    if (!TextUtils.isEmpty(item.color)) {
      // A colour string that parseColor rejects is logged, and the swatch stays black.
      try {
        colorCode = Color.parseColor(item.color);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    holder.titleView.setText(supplierText);
    holder.dateView.setText(date);
    holder.capacityView.setText(capacity);
    holder.upfrontView.setText(upfront);
    holder.installmentView.setText(installment);
    holder.durationView.setText(duration);
    holder.colorView.setBackgroundColor(colorCode);

    String deviceImage = null;
    // An empty URL is passed on as null rather than as an empty string, and the placeholder
    // drawable is set in either case.
    if (!TextUtils.isEmpty(item.imageUrl)) {
      deviceImage = item.imageUrl;
    }
    ImageLoader.with(holder.imageView)
        .load(deviceImage).placeholder(R.drawable.ic_device_image_empty).into(holder.imageView);

    return contentView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.device_plan_item;
  }

  @Override
  public void onDataChanged(BaseDataModel model) {

  }

  public class ViewHolder {
    public final TextView titleView;
    public final TextView dateView;
    public final ImageView imageView;
    public final TextView colorView;
    public final TextView capacityView;
    public final TextView upfrontView;
    public final TextView installmentView;
    public final TextView durationView;


    public ViewHolder(View view) {
      titleView = view.findViewById(zendesk.chat.R.id.title);
      dateView = view.findViewById(R.id.device_plan_date);
      imageView = view.findViewById(R.id.device_image_available);
      ImageView emptyImageView = view.findViewById(R.id.device_image_empty);
      colorView = view.findViewById(R.id.device_color);
      capacityView = view.findViewById(R.id.device_capacity);
      upfrontView = view.findViewById(R.id.device_upfront);
      installmentView = view.findViewById(R.id.device_installment);
      durationView = view.findViewById(R.id.device_plan_duration);
    }
  }
}
