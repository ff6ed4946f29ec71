package androidx.databinding;

/** What the data binding compiler generates per app: the component interface (no instance binding adapters here). */
public interface DataBindingComponent {
}
