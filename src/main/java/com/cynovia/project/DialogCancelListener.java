/*
 * Routes a dialog's cancel event to a static handler picked by kind: kind 0 goes to
 * NormalFloatingDialog.onCancel and every other kind to PrivilegeDialog.onCancel, with the stored
 * dialog cast to match.
 */
package com.cynovia.project;

import android.content.DialogInterface;

import com.faw.sdk.ui.floating.normal.main.NormalFloatingDialog;
import com.faw.sdk.ui.floating.privilege.PrivilegeDialog;
import com.pillow.ui.BaseDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final BaseDialog dialog;
   public final int kind;

   public DialogCancelListener(BaseDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      switch(kind) {
      case 0:
         NormalFloatingDialog.onCancel((NormalFloatingDialog)dialog, dialogInterface);
         break;
      // For any nonzero kind the stored dialog must be a PrivilegeDialog, or the cast throws.
      default:
         PrivilegeDialog.onCancel((PrivilegeDialog)dialog, dialogInterface);
      }

   }
}
