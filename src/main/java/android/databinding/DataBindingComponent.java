package android.databinding;

/**
 * The app's binding component, which the data-binding compiler writes into each app. No binding
 * adapter here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
