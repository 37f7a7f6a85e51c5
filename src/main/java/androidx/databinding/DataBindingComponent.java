package androidx.databinding;

/**
 * The component type the runtime's signatures name. The app has only static binding adapters, so
 * it declares no members.
 */
public interface DataBindingComponent {
}
