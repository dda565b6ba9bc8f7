/*
 * Builds the app's alert and progress dialogs and turns error codes into dialog texts. Most public
 * builders delegate to buildActionDialog, which takes ready title, message and button strings plus
 * optional deep-link buttons. The resource-id variants first turn ids of zero or less into null.
 * Error lookups use two static SparseArray tables filled once in the static block. exceptionDialog
 * tries extendedErrorInfoByCode first, errorInfoByCode later, and unknownError when neither
 * matches. choiceDialog returns an unbuilt builder whose picks reach an ItemPickedListener, such
 * as ReferralShareListener.
 */
package app.dashboard5;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;

import model.BaseModel;
import app.share.ChoiceAdapter;
import app.share.ShareTarget;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.tw.R;

import java.util.List;

public class ErrorDialogs {

    /**
     * Maps codes to resource pairs, where a titleRes of 0 leaves the dialog untitled. It is read
     * with get, which returns null for a code that is not listed, and both exceptionDialog and
     * codeErrorDialog then fall back to unknownError.
     */
    public static final SparseArray<ErrorInfo> errorInfoByCode = new SparseArray<>();
    public static final SparseArray<ErrorInfo> extendedErrorInfoByCode;
    /**
     * The fallback for a code that has no entry in the tables a caller consults, and for a null
     * message in errorDialog.
     */
    public static final ErrorInfo unknownError = new ErrorInfo(R.string.dialog_error_message_unknown_title, R.string.dialog_error_message_unknown, null);

    static {
        // append is only optimised for ascending keys, but the smaller key 1 appended after 2 is
        // still stored and found by get.
        errorInfoByCode.append(-4, new ErrorInfo(R.string.dialog_error_title_network, R.string.dialog_error_message_network, null));
        errorInfoByCode.append(-3, new ErrorInfo(0, R.string.dialog_error_message_no_connection, null));
        errorInfoByCode.append(2, new ErrorInfo(0, R.string.dialog_error_message_sim_id_not_found, null));
        errorInfoByCode.append(1, new ErrorInfo(0, R.string.dialog_error_message_version_key_invalid, null));
        errorInfoByCode.append(3, new ErrorInfo(0, R.string.dialog_error_message_credentials_incorrect, null));
        errorInfoByCode.append(4, new ErrorInfo(0, R.string.dialog_error_message_session_key_incorrect, null));
        errorInfoByCode.append(5, new ErrorInfo(R.string.dialog_error_message_user_invalid_header, R.string.dialog_error_message_user_invalid, null));

        // Codes without own resources fall back to the exception's title and message
        extendedErrorInfoByCode =
                new SparseArray<ErrorInfo>() {
                    {
                        append(31, new ErrorInfo(0, 0, null));
                        append(1001, new ErrorInfo(0, 0, null));
                        append(32, new ErrorInfo(0, 0, null));
                        append(70, new ErrorInfo(0, 0, null));
                        append(71, new ErrorInfo(0, 0, null));
                        append(72, new ErrorInfo(0, 0, null));
                        append(74, new ErrorInfo(0, 0, null));
                        append(76, new ErrorInfo(0, 0, null));
                        append(77, new ErrorInfo(0, 0, null));
                        append(78, new ErrorInfo(0, 0, null));
                        append(79, new ErrorInfo(0, 0, null));
                        append(80, new ErrorInfo(0, 0, null));
                        append(89, new ErrorInfo(0, 0, null));

                        // This is the only extended entry with its own texts; the entries with 0
                        // and 0 take both title and message from the exception.
                        append(40004,
                                new ErrorInfo(R.string.email_verification_duplicate_header, R.string.email_verification_duplicate_message, null));
                    }
                };
    }

    /**
     * Resolves both ids unconditionally, unlike buildDialog. Because no actions are passed, the
     * empty button texts are ignored and the single dismiss button is shown.
     */
    public static AlertDialog dialogFromResources(Context context, int titleRes, int messageRes) {
        return buildActionDialog(context, context.getString(titleRes), context.getString(messageRes),
                null, null, "", "", null);
    }

    /**
     * Ids of zero or less become null: a null title leaves the dialog untitled, a null message
     * shows the unknown-error text, and a null button text becomes the label of whichever action
     * is present.
     */
    public static AlertDialog buildDialog(Context context, int titleRes, int messageRes, Runnable actionPositive, Runnable actionNegative, int resPositive, int resNegative) {
        return buildActionDialog(context,
                titleRes > 0 ? context.getString(titleRes) : null,
                messageRes > 0 ? context.getString(messageRes) : null,
                actionPositive, actionNegative,
                resPositive > 0 ? context.getString(resPositive) : null,
                resNegative > 0 ? context.getString(resNegative) : null,
                null);
    }

    /**
     * Takes plain strings and passes no actions, so only the dismiss button appears.
     */
    public static AlertDialog createDialog(Context context, String title, String message) {
        return buildActionDialog(context, title, message, null, null, "", "", null);
    }

    /**
     * A non-null action gets a button labelled with its paired text; a null action leaves that
     * slot empty.
     */
    public static AlertDialog createDialogWithButtons(Context context, String title, String message, Runnable pastAction, Runnable cancelAction, String pastActionButtonText, String cancelActionButtonText) {
        return buildActionDialog(context, title, message, pastAction, cancelAction, pastActionButtonText, cancelActionButtonText, null);
    }

    /**
     * Fills the AlertDialog.Builder. An empty or null message becomes the unknown-error
     * text. With no actions, the given button texts are ignored and one dismiss button is shown. A
     * non-empty dataActions list is applied last and overwrites the positive and negative buttons
     * set before it.
     */
    public static AlertDialog buildActionDialog(Context context, String title, String message, Runnable pastAction, Runnable cancelAction, String pastActionButtonText, String cancelActionButtonText, final List<BaseModel.DeepLinkButton> dataActions) {
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.CommonActionDialogTheme);
        if (!TextUtils.isEmpty(message)) {
            b.setMessage(message);
        } else {
            b.setMessage(R.string.dialog_error_message_unknown);
        }
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }

        if (pastAction == null && cancelAction == null) {
            // The label comes from dialog_error_primary_button, and clicking it only dismisses the
            // dialog.
            b.setPositiveButton(context.getString(R.string.dialog_error_primary_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Exceptions from dismiss are swallowed, so the click handler never throws.
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
        } else {
            // Each action runs before dismiss is called. A null action leaves its button slot
            // empty even when a text was given for it.
            if (cancelAction != null) {
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAction.run();
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                };
                b.setNegativeButton(cancelActionButtonText, cancelListener);
            }
            if (pastAction != null) {
                DialogInterface.OnClickListener pastListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pastAction.run();
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                };
                b.setPositiveButton(pastActionButtonText, pastListener);
            }
        }

        // Deep-link buttons fill slots by list position: the first replaces the positive button,
        // the second the negative, and the third the CLOSE neutral button. Entries after the third
        // are ignored. With a single link and a cancelAction, the negative button from
        // cancelAction stays.
        if (dataActions != null && dataActions.size() > 0) {
            // A null listener still closes the dialog, since AlertDialog dismisses itself after a
            // button click.
            b.setNeutralButton("CLOSE", null);
            // i counts list positions, so each index maps to exactly one button slot.
            int i = 0;
            for (final BaseModel.DeepLinkButton button : dataActions) {
                if (i == 0) {
                    b.setPositiveButton(button.text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each link button dismisses the dialog, then broadcasts the deep-link
                            // action intent with that entry's deepLink as the deep_link extra.
                            dialog.dismiss();
                            Intent intent = new Intent("com.alsabex.selfcare.tw.action.DEEP_LINK_ACTION");
                            intent.putExtra("deep_link", button.deepLink);
                            context.sendBroadcast(intent);
                        }
                    });
                }

                if (i == 1) {
                    b.setNegativeButton(button.text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent("com.alsabex.selfcare.tw.action.DEEP_LINK_ACTION");
                            intent.putExtra("deep_link", button.deepLink);
                            context.sendBroadcast(intent);
                        }
                    });
                }

                if (i == 2) {
                    String buttonText = button.text;
                    DialogInterface.OnClickListener linkListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent("com.alsabex.selfcare.tw.action.DEEP_LINK_ACTION");
                            intent.putExtra("deep_link", button.deepLink);
                            context.sendBroadcast(intent);
                        }
                    };
                    b.setNeutralButton(buttonText, linkListener);
                }
                i++;
            }
        }

        return b.create();
    }

    /**
     * No actions are passed, so the dismiss button is the base that the first link replaces. For
     * example, two links give link one as positive, link two as negative and CLOSE as neutral.
     */
    public static AlertDialog dialogWithLinks(Context context, String title, String message, List<BaseModel.DeepLinkButton> btns) {
        return buildActionDialog(context, title, message, null, null, "", "", btns);
    }

    /**
     * Even with null button texts and no actions, buildActionDialog adds its dismiss button, so
     * this dialog has one button.
     */
    public static AlertDialog dialogWithoutButtons(Context context, String title, String message) {
        return buildActionDialog(context, title, message, null, null, null, null, null);
    }

    /** The generic error dialog; a null message shows the unknown-error texts. */
    public static AlertDialog genericError(Context context, String message) {
        return errorDialog(context, message);
    }

    /**
     * A non-null message, even an empty one, goes to createDialog, where an empty text shows the
     * unknown-error message. A null message uses unknownError's resources, and the ok and retry
     * ids are ignored because both actions are null.
     */
    public static AlertDialog errorDialog(Context context, String message) {
        if (message != null) {
            return createDialog(context, null, message);
        } else {
            ErrorInfo errorInfo = unknownError;
            return buildDialog(context, errorInfo.titleRes, errorInfo.messageRes, null, null, R.string.ok, R.string.retry);
        }
    }

    /** The dialog for a failed request's error. */
    public static AlertDialog create(Context context, InternalLayerException e) {
        return exceptionDialog(context, e);
    }

    /**
     * The lookup order is extendedErrorInfoByCode, then the exception's own title and message for
     * a non-zero code if either is non-empty, then errorInfoByCode, then unknownError. For
     * example, code 2 with a server message shows that message, and the sim_id_not_found text
     * shows only when title and message are both empty. Code 0 reaches errorInfoByCode, which has
     * no 0 entry, so it shows unknownError, and so does a null exception.
     */
    public static AlertDialog exceptionDialog(Context context, InternalLayerException e) {
        ErrorInfo errorInfo = null;
        if (e != null) {
            int errorCode = e.getErrorCode();
            errorInfo = extendedErrorInfoByCode.get(errorCode);
            if (errorInfo != null) {
                // Resource texts win where the entry has them, otherwise the exception's texts are
                // used. Code 70 has 0 and 0, so both texts and the action buttons come from the
                // exception.
                return dialogWithLinks(
                        context,
                        errorInfo.titleRes > 0 ?
                                context.getString(errorInfo.titleRes) :
                                e.getErrorTitle(),
                        errorInfo.messageRes > 0 ?
                                context.getString(errorInfo.messageRes) :
                                e.getErrorMessage(), e.getActionsData());
            } else {
                if (errorCode != 0) {
                    String title = e.getErrorTitle();
                    String message = e.getErrorMessage();
                    if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                        return dialogWithLinks(
                                context,
                                e.getErrorTitle(), e.getErrorMessage(), e.getActionsData());
                    }
                }
            }
            if (errorInfo == null) {
                errorInfo = errorInfoByCode.get(errorCode);
            }
        }
        if (errorInfo == null) {
            errorInfo = unknownError;
        }
        // Table-based results carry no deep-link buttons or actions, so they show only the dismiss
        // button.
        return buildDialog(context, errorInfo.titleRes, errorInfo.messageRes, null, null, R.string.ok, R.string.retry);
    }

    /**
     * OK runs okAction and then dismisses. Because setCancelable(false) blocks back presses and
     * outside touches, the user closes the dialog only through the button.
     */
    public static AlertDialog userInvalidDialog(Context context, Runnable okAction) {
        AlertDialog dialog = ErrorDialogs.buildDialog(
                context,
                R.string.dialog_error_message_user_invalid_header, R.string.dialog_error_message_user_invalid, okAction, null, R.string.ok, 0);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns the builder unbuilt, so the caller must create and show it. title must be non-null,
     * because isEmpty is called on it. Theme 0 takes the context's default alert theme.
     */
    public static AlertDialog.Builder choiceDialog(Context context, List<ShareTarget> choiceList, final ItemPickedListener listener, String title) {
        final ChoiceAdapter choiceAdapter = new ChoiceAdapter(context, choiceList.toArray());
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        DialogInterface.OnClickListener pickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The tapped row index selects an entry of choiceAdapter.items, so every element
                // of choiceList must be a ShareTarget or this cast throws.
                ShareTarget shareTarget = (ShareTarget) choiceAdapter.items[i];
                if (listener != null) {
                    listener.onPicked(shareTarget);
                }
                dialogInterface.dismiss();
            }
        };
        builder.setAdapter(choiceAdapter, pickListener);
        return builder;
    }

    public static ProgressDialog progressUpdatingDialog(Context context) {
        return progressDialog(context, 0, R.string.progress_updating);
    }

    /**
     * Ids of zero or less leave that text unset. The dialog is not cancelable and shows an endless
     * spinner, so the caller must show it and dismiss it in code.
     */
    public static ProgressDialog progressDialog(Context context, int titleRes, int messageRes) {
        String title = titleRes > 0 ? context.getString(titleRes) : null;
        String message = messageRes > 0 ? context.getString(messageRes) : null;
        ProgressDialog dlg = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dlg.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dlg.setMessage(message);
        }
        dlg.setCancelable(false);
        dlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dlg;
    }

    /**
     * Looks only in errorInfoByCode and never in the extended table. For example, -3 gives an
     * untitled no-connection message, and any unlisted code gives unknownError.
     */
    public static AlertDialog codeErrorDialog(Context context, int errorCode) {
        ErrorInfo errorInfo = errorInfoByCode.get(errorCode);
        if (errorInfo == null) {
            errorInfo = unknownError;
        }
        return buildDialog(context, errorInfo.titleRes, errorInfo.messageRes, null, null, R.string.ok, R.string.retry);
    }

    /**
     * A title and message resource pair in which 0 means none: buildDialog then drops that text,
     * while exceptionDialog uses the exception's own text instead.
     */
    public static class ErrorInfo {
        public final int titleRes;
        public final int messageRes;

        public ErrorInfo(int titleRes, int messageRes, ErrorAction errorAction) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }
    }

    /**
     * Receives the picked item, which choiceDialog passes as a ShareTarget.
     */
    public interface ItemPickedListener {
        void onPicked(Object value);
    }

    /** Same as createDialogWithButtons: a dialog with a positive and an optional cancel button. */
    public static AlertDialog createDialog(Context context, String title, String message, Runnable pastAction, Runnable cancelAction, String pastActionButtonText, String cancelActionButtonText) {
        return createDialogWithButtons(context, title, message, pastAction, cancelAction, pastActionButtonText, cancelActionButtonText);
    }

    /** A confirmation built from string resources, as buildDialog. */
    public static AlertDialog createConfirmDialog(Context context, int titleRes, int messageRes, Runnable actionPositive, Runnable actionNegative, int resPositive, int resNegative) {
        return buildDialog(context, titleRes, messageRes, actionPositive, actionNegative, resPositive, resNegative);
    }

    /** An error dialog with one dismiss button. */
    public static AlertDialog createErrorDialog(Context context, String title, String message) {
        return createDialog(context, title, message);
    }
}
