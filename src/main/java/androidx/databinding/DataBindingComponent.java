package androidx.databinding;

/**
 * The component interface the data binding compiler generates for the app; it is empty because the
 * app's layouts use no instance binding adapters. ViewDataBinding's constructor takes it.
 */
public interface DataBindingComponent {
}
