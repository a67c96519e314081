// Stand-in for androidx.databinding's generated DataBindingComponent: the app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
