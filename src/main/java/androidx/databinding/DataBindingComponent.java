package androidx.databinding;

/**
 * Gives bindings their binding-adapter instances; the app's adapters are all static, so it has no
 * getters (the data-binding compiler generates this per app).
 */
public interface DataBindingComponent {
}
