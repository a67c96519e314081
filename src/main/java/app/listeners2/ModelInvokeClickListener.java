/*
 * Click listener that hands the model captured at bind time to its view holder's
 * onTrackingButtonClicked callback; it keeps no other state and always reports that same model.
 */
package app.listeners2;

import android.view.View;

public final class ModelInvokeClickListener implements View.OnClickListener {
    public final OrderParcelStatusUiModel model;
    public final OrderParcelStatusViewHolder owner;

    public ModelInvokeClickListener(OrderParcelStatusViewHolder owner, OrderParcelStatusUiModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        OrderParcelStatusViewHolder owner = this.owner;
        OrderParcelStatusUiModel model = this.model;
        v8.e_2.k(owner, "this$0");
        v8.e_2.k(model, "$model");
        owner.onTrackingButtonClicked.invoke(model);
    }
}
