package app.ui.portin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.DocsUriModel;
import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.tw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.insurance.data.CredentialsPreferences;
import com.alsabex.selfcare.ui.fragment.PortInFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The port-in form page of the status flipper, shown while the port-in status is NOT_FOUND: the
 * number to port, the donor network (form item 2) and start date (form item 3) picked through the
 * option rows, the prepaid and ownership-documents answers, and the transfer-of-ownership fields
 * with both signatures. Tapping an option row hands its form item to [listener], which opens the
 * picker; the picked index comes back into donorNetworkIndex or startDateIndex. The signature tiles
 * need [confirmListener] (the flipper's) set before createView.
 */
public class PortInView {

    /** Where a signature tile's owner is found; the flipper's ConfirmListenerImpl. */
    public interface ConfirmListener {
        void onConfirm(boolean cancelRequest);
    }

    public final Context context;
    public PortInState portInState;
    public final PortInFragment.PortInListener listener;
    public ConfirmListener confirmListener;
    public final Lazy<app.insurance.data.SecurePrefs> credentialsLazy = org.koin.java.KoinJavaComponent.inject(app.insurance.data.SecurePrefs.class);

    /** -1 until a donor network (form item 2) or a start date (form item 3) is picked. */
    public int donorNetworkIndex = -1;
    public int startDateIndex = -1;
    /** The form items the option rows open, in row order. */
    public final List<Integer> options = Arrays.asList(2, 3);
    /** ID photos and the ownership form by key ("id_front", "id_back", "auth_form"). */
    public final Map<String, DocsUriModel> uploadedDocuments = new LinkedHashMap<>();
    public final NumberType numberType = new NumberType();
    public final Documents documents = new Documents();

    public PhoneInput phoneInput;
    public FormHolder formHolder;
    public Binding binding;

    public PortInView(Context context, PortInState portInState, PortInFragment.PortInListener listener) {
        this.context = context;
        this.portInState = portInState;
        this.listener = listener;
    }

    /** Builds the form once; the parameters follow the flipper's page signature. */
    public View createView(View view, LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        phoneInput = new PhoneInput(context);
        if (portInState != null && portInState.portingNumber != null) {
            phoneInput.layout.getEditText().setText(portInState.portingNumber);
        }
        root.addView(phoneInput.layout);
        binding = new Binding(new RecyclerView(context));
        binding.optionList.setLayoutManager(new LinearLayoutManager(context));
        root.addView(binding.optionList);
        root.addView(numberType.check = checkBox(R.string.portin_number_type_prepaid_warning_title));
        root.addView(documents.check = checkBox(R.string.dialog_portin_error_portin_docs_title));
        formHolder = new FormHolder(new Views(root));
        refresh();
        return root;
    }

    /** Rebinds the option rows to the current state and choices. */
    public void refresh() {
        if (binding != null) {
            binding.optionList.setAdapter(new OptionsAdapter(options, listener));
        }
    }

    /** A national ID: one letter, then 1 or 2, then eight digits. */
    public boolean validateNric(String nric) {
        return nric != null && nric.trim().matches("[A-Za-z][12]\\d{8}");
    }

    private CheckBox checkBox(int textRes) {
        CheckBox box = new CheckBox(context);
        box.setText(textRes);
        return box;
    }

    private EditText field(LinearLayout root, int hintRes) {
        EditText field = new EditText(context);
        field.setHint(hintRes);
        root.addView(field);
        return field;
    }

    private SignatureTile signature(LinearLayout root, int headerRes, int requestCode) {
        FrameLayout tile = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setId(R.id.imgSignature);
        TextView signHere = new TextView(context);
        signHere.setId(R.id.txtSignHere);
        signHere.setText(headerRes);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        tile.addView(signHere);
        root.addView(tile);
        return new SignatureTile(context, tile, context.getString(headerRes), requestCode, confirmListener);
    }

    /** The number field. */
    public static class PhoneInput {
        public final TextInputLayout layout;

        PhoneInput(Context context) {
            layout = new TextInputLayout(context);
            layout.addView(new TextInputEditText(context));
            layout.setHint(context.getString(R.string.dialog_portin_error_phone_number_title));
        }

        public String getText() {
            return layout.getEditText() != null ? layout.getEditText().getText().toString() : "";
        }
    }

    /** The kind of number to port: a mobile number, and whether it is prepaid. */
    public class NumberType {
        CheckBox check;

        public boolean isSupported() {
            try {
                PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                PhoneNumberUtil.PhoneNumberType type = util.getNumberType(util.parse(phoneInput.getText(), "TW"));
                return type == PhoneNumberUtil.PhoneNumberType.MOBILE
                        || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE;
            } catch (NumberParseException e) {
                return false;
            }
        }

        public boolean isPrepaid() {
            return check != null && check.isChecked();
        }
    }

    /** Whether the ownership documents are needed (the user is not the registered owner). */
    public static class Documents {
        CheckBox check;

        public boolean isComplete() {
            return check != null;
        }

        public boolean isRequired() {
            return check != null && check.isChecked();
        }
    }

    public static class FormHolder {
        public final Views views;

        FormHolder(Views views) {
            this.views = views;
        }
    }

    /** The transfer-of-ownership fields; signatures come back under request codes 8801 and 8802. */
    public class Views {
        public final EditText customerNricField;
        public final SignatureTile customerSignature;
        public final EditText ownerNameField;
        public final EditText ownerNricField;
        public final SignatureTile ownerSignature;

        Views(LinearLayout root) {
            customerNricField = field(root, R.string.dialog_portin_error_portin_docs_form_user_nric_title);
            customerSignature = signature(root, R.string.dialog_portin_error_portin_docs_form_user_signature_title, 8802);
            ownerNameField = field(root, R.string.dialog_portin_error_portin_docs_form_registered_owner_name_title);
            ownerNricField = field(root, R.string.dialog_portin_error_portin_docs_form_registered_owner_nric_title);
            ownerSignature = signature(root, R.string.dialog_portin_error_portin_docs_form_registered_owner_signature_title, 8801);
        }
    }

    /** The views of the option rows. */
    public static class Binding {
        public final RecyclerView optionList;

        public Binding(RecyclerView optionList) {
            this.optionList = optionList;
        }
    }

    /** One row per form item: its label and the current choice (or the hint while none is made). */
    public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Integer> items;
        private final PortInFragment.PortInListener onClick;

        public OptionsAdapter(List<Integer> items, PortInFragment.PortInListener onClick) {
            this.items = items;
            this.onClick = onClick;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(48, 32, 48, 32);
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int formItem = items.get(position);
            String hint = context.getString(R.string.porting_number_choose_network_hint);
            String label;
            String value;
            if (formItem == 2) {
                label = context.getString(R.string.porting_number_donor_telco_text);
                value = portInState != null
                        ? PortInState.getDonorNetworkName(portInState.donorNetworkList, donorNetworkIndex, hint) : hint;
            } else {
                label = context.getString(R.string.porting_number_date_text);
                List<java.util.Date> dates = portInState != null ? portInState.startDates : null;
                value = dates != null && startDateIndex >= 0 && startDateIndex < dates.size()
                        ? DateFormat.getDateInstance().format(dates.get(startDateIndex)) : "";
            }
            ((TextView) holder.itemView).setText(label + "\n" + value);
            holder.itemView.setOnClickListener(v -> onClick.onPortInStateChanged(portInState, formItem));
        }
    }
}
