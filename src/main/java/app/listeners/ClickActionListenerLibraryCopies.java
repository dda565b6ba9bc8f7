/*
 * Prepares a fragment transaction operation for the unlimited roll-over confirm dialog. It calls
 * N() on the given manager, reads the host's class loader if there is a host, then passes the
 * dialog's tag to H on the roll-over fragment's child manager. If a dialog comes back, it is
 * checked against the given manager and wrapped in an Op built with code 3.
 */
package app.listeners;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

// androidx FragmentManager/FragmentTransaction internals (beginTransaction().remove(...)) inlined into
// ClickActionListener case 6 by the shrinker; they use package-private library members, so they cannot compile.
final class ClickActionListenerLibraryCopies {
    void remove(FragmentManager childFragmentManager, Fragment unlimitedRollOverDeactiveFragment) {
                        childFragmentManager.N();
                        FragmentHostCallback host = childFragmentManager.v;
                        if (host != null) {
                            host.s.getClassLoader();
                        }
                        ArrayList arrayList = new ArrayList();
                        // The lookup uses the roll-over fragment's own child manager, while the
                        // check below compares against the childFragmentManager argument.
                        Fragment confirmDialog = unlimitedRollOverDeactiveFragment.getChildFragmentManager().H("UnlimitedRollOverConfirmDialogFragment");
                        // When no dialog is found, no operation is built.
                        if (confirmDialog != null) {
                            FragmentManager attachedManager = confirmDialog.mFragmentManager;
                            // A dialog with no manager, or with this same manager, passes; only
                            // one held by another manager throws.
                            if (attachedManager != null && attachedManager != childFragmentManager) {
                                throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + confirmDialog.toString() + " is already attached to a FragmentManager.");
                            }
                            FragmentTransaction.Op removeOp = new FragmentTransaction.Op(3, confirmDialog);
                            arrayList.add(removeOp);
                            // All four values on the new operation are set to zero.
                            removeOp.d = 0;
                            removeOp.e = 0;
                            removeOp.f = 0;
                            removeOp.g = 0;
                        }
    }
}
