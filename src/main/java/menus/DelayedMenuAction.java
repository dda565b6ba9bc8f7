package menus;

import android.view.View;
import android.widget.CompoundButton;

import app.tooltip2.SwitchMenuItem;

/**
 * Posted from a settings switch tap: kind 1 ends the pause after an accepted toggle (the row and switch
 * are enabled again and the state redrawn); kind 2 flips back a switch whose toggle was refused.
 */
public final class DelayedMenuAction implements Runnable {
   private final SwitchMenuItem item;
   private final int kind;

   public DelayedMenuAction(SwitchMenuItem item, int kind) {
      this.item = item;
      this.kind = kind;
   }

   @Override
   public void run() {
      CompoundButton switchView = item.switchView;
      if (switchView == null) {
         return;
      }
      if (kind == 2) {
         switchView.setChecked(!switchView.isChecked());
         return;
      }
      View itemView = item.getItemView();
      if (itemView != null) {
         itemView.setEnabled(true);
      }
      switchView.setEnabled(true);
      item.updateState(true);
   }
}
