/*
 * Handles clicks for two targets, each carrying a second payload in extra, with kind choosing the
 * branch. For kind 0, an address list adapter's onAddressClick callback receives the clicked
 * address's id. Otherwise, target is a callback that is invoked with the document's pdf field.
 */
package account.profile;

import android.view.View;

import de.quatadex.app.domain.clean.dto.editAddress.AddressDto;
import documents.Document;
import app.functions.l_2;

public final class AddressClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    public final Object target;
    /**
     * Its type depends on kind: an AddressDto for kind 0 and a Document for any other kind.
     */
    public final Object extra;

    public AddressClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                AddressListAdapter adapter = (AddressListAdapter) target;
                AddressDto address = (AddressDto) extra;
                // Only the id is passed on, not the whole address object.
                adapter.onAddressClick.invoke(address.getId());
                return;
            }
            default: {
                // Every kind other than 0 expects a callback target and a Document extra.
                l_2 onPdfClickListener = (l_2) target;
                Document document = (Document) extra;
                onPdfClickListener.invoke(document.pdf);
                return;
            }
        }
    }
}
