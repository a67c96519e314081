/*
 * Dialog button handler that only dismisses the dialog, whatever button index arrives; a shared
 * INSTANCE is provided so callers need not allocate one.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

  public static final DialogDismissListener INSTANCE = new DialogDismissListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = ProductDetailsFragment.DEFAULT_INDEX;
    dialogInterface.dismiss();
  }
}
