package androidx.databinding;

/**
 * The app's binding component type, which data binding's compiler would generate; the app has no
 * binding adapters of its own instance, so it is empty.
 */
public interface DataBindingComponent {
}
