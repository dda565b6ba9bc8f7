package app.observer;

// Copy of androidx FragmentManager/FragmentTransaction internals (a remove op) merged into FlowClickListener kind 3
// by the shrinker; they use package-private library members, so they cannot compile; the op was never committed.
final class FlowClickListenerLibraryCopies {
    void removeConfirmDialogOp(UnlimitedRollOverFragment unlimitedRollOverFragment) {
                // Builds a remove op for an already shown confirm dialog; the op is never committed
                FragmentManager childFragmentManager = unlimitedRollOverFragment.getChildFragmentManager();
                childFragmentManager.N();
                FragmentHostCallback<?> host = childFragmentManager.v;
                if(host != null){
                    host.s.getClassLoader();
                }
                ArrayList<FragmentTransaction.Op> ops = new ArrayList<>();
                Fragment confirmDialog = unlimitedRollOverFragment.getChildFragmentManager().findFragmentByTag("UnlimitedRollOverConfirmDialogFragment");
                if(confirmDialog != null){
                    FragmentManager attachedManager = confirmDialog.mFragmentManager;
                    if(attachedManager != null && attachedManager != childFragmentManager){
                        String message = "Cannot remove Fragment attached to a different FragmentManager. Fragment "
                                + confirmDialog.toString() + " is already attached to a FragmentManager.";
                        throw new IllegalStateException(message);
                    }
                    FragmentTransaction.Op op = new FragmentTransaction.Op(3, confirmDialog);
                    ops.add(op);
                    op.d = 0;
                    op.e = 0;
                    op.f = 0;
                    op.g = 0;
                }
    }
}
