/*
 * Registers the app package's binding mapper so DataBindingUtil can bind that package's layouts.
 */
package androidx.databinding;

/** What the data binding compiler generates per app: DataBindingUtil instantiates it and asks the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belnolio.lanxiong.DataBinderMapperImpl());
    }
}
