/*
 * View-binding holder for a contact block. bind looks up ten children of the given root by id in a
 * fixed order and builds an instance from seven of them; the label and the two container layouts
 * must exist but are not kept. Lookup stops at the first missing view and throws a
 * NullPointerException naming that view's resource, so a layout lacking any of the ten ids cannot
 * be bound.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.quatadex.app.R;

public final class ContactInfoBinding {

    /**
     * When an instance comes from bind, every field is non-null, since bind checks each lookup
     * before it constructs the holder.
     */
    public final TextView contactInfoDescription;
    public final ImageView emailCopyIcon;

    public final TextView emailLabel;

    public final ImageView emailSendIcon;
    public final ImageView numberCallIcon;
    public final ImageView numberCopyIcon;
    public final TextView phoneLabel;


    /**
     * Unlike bind, the constructor takes the views as given and checks none of them.
     */
    public ContactInfoBinding(TextView contactInfoDescription,
                              ImageView emailCopyIcon,
                              TextView emailLabel,
                              ImageView emailSendIcon,
                              ImageView numberCallIcon,
                              ImageView numberCopyIcon,
                              TextView phoneLabel) {
        this.contactInfoDescription = contactInfoDescription;
        this.emailCopyIcon = emailCopyIcon;
        this.emailLabel = emailLabel;
        this.emailSendIcon = emailSendIcon;
        this.numberCallIcon = numberCallIcon;
        this.numberCopyIcon = numberCopyIcon;
        this.phoneLabel = phoneLabel;
    }


    /**
     * Each nesting level is one lookup; id is updated before each lookup so that on failure it
     * names the view that came back null. For example, if emailLabel is missing, id holds
     * R.id.emailLabel and the message ends with its resource name.
     */
    public static ContactInfoBinding bind(View rootView) {
        // Holds the id of the view looked up last, for the error message.
        int id;
        id = R.id.contactInfoDescription;
        TextView contactInfoDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactInfoDescription);
        if (contactInfoDescription != null) {
            // Required even though the label is not stored in the binding.
            id = R.id.contactInfoLabel;
            TextView contactInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactInfoLabel);
            if (contactInfoLabel != null) {
                id = R.id.emailContainer;
                // Required container that is checked but not passed to the constructor.
                ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.emailContainer);
                if (emailContainer != null) {
                    id = R.id.emailCopyIcon;
                    ImageView emailCopyIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emailCopyIcon);
                    if (emailCopyIcon != null) {
                        id = R.id.emailLabel;
                        TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.emailLabel);
                        if (emailLabel != null) {
                            id = R.id.emailSendIcon;
                            ImageView emailSendIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emailSendIcon);
                            if (emailSendIcon != null) {
                                id = R.id.numberCallIcon;
                                ImageView numberCallIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.numberCallIcon);
                                if (numberCallIcon != null) {
                                    id = R.id.numberCopyIcon;
                                    ImageView numberCopyIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.numberCopyIcon);
                                    if (numberCopyIcon != null) {
                                        id = R.id.phoneLabel;
                                        TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.phoneLabel);
                                        if (phoneLabel != null) {
                                            id = R.id.phoneNumberContainer;
                                            // Last check; phoneNumberContainer is also required
                                            // but not kept.
                                            ConstraintLayout phoneNumberContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.phoneNumberContainer);
                                            if (phoneNumberContainer != null) {
                                                ConstraintLayout root = (ConstraintLayout)rootView;
                                                return new ContactInfoBinding(contactInfoDescription,
                                                        emailCopyIcon,
                                                        emailLabel,
                                                        emailSendIcon,
                                                        numberCallIcon,
                                                        numberCopyIcon,
                                                        phoneLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause;
        // CompanyInfoBindingImpl calls bind only on a non-null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
