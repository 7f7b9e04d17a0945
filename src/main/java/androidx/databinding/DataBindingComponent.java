package androidx.databinding;

/**
 * The binding adapters' instances (the data-binding compiler would generate it); every adapter
 * the app's bindings call is static, so it has no members.
 */
public interface DataBindingComponent {
}
