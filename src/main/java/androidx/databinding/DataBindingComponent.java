package androidx.databinding;

/** The binding component type of the data binding runtime; the app binds no instance adapters. */
public interface DataBindingComponent {
}
