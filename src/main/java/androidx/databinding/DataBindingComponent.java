package androidx.databinding;

/** What the data binding compiler generates for an app without binding adapters that need instances. */
public interface DataBindingComponent {
}
