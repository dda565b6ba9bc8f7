/*
 * Binds a signature image and its sign-here label. Tapping the image opens SignatureActivity for a
 * result. The tap reaches the hosting fragment through the PortInStatusFlipper that encloses the
 * given confirm listener. It passes headerText as the signature_header extra and starts the
 * activity with requestCode, so the fragment receives the result under that code.
 * getSignatureBitmap reads back whatever bitmap the image then holds.
 */
package app.ui.portin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.PortInFragment;
import com.alsabex.selfcare.ui.signature.SignatureActivity;

public class SignatureTile {

    public final ImageView signatureImage;
    public final TextView signHereText;

    public SignatureTile(Context context, View view, String headerText, int requestCode, PortInView.ConfirmListener confirmListener) {
        this.signatureImage = view.findViewById(R.id.imgSignature);
        this.signHereText = view.findViewById(R.id.txtSignHere);
        this.signatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmListener must be a PortInStatusFlipper.ConfirmListenerImpl, and its host
                // a PortInFragment.HostBridge, or these casts throw ClassCastException.
                PortInStatusFlipper.PortInStatusHost host = ((PortInStatusFlipper.ConfirmListenerImpl) confirmListener)
                        .outer
                        .host;
                // With no host attached the tap does nothing.
                if (host != null) {
                    Fragment fragment = ((PortInFragment.HostBridge) host).fragment;
                    Intent intent = new Intent(fragment.getActivity(), SignatureActivity.class);
                    intent.putExtra("signature_header", headerText);
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    /**
     * Returns null until an image has been set. The cast requires the drawable to be a
     * BitmapDrawable and throws ClassCastException for any other kind.
     */
    public Bitmap getSignatureBitmap() {
        if (signatureImage.getDrawable() != null) {
            return ((BitmapDrawable) signatureImage.getDrawable()).getBitmap();
        } else {
            return null;
        }
    }
}
