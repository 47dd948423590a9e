package androidx.databinding;

/**
 * The app's binding component. The data binding compiler would generate it; this app binds no
 * adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
