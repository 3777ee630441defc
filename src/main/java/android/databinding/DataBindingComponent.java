package android.databinding;

/**
 * Written by hand in place of the interface the data binding compiler generates. No layout of this
 * app uses an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
