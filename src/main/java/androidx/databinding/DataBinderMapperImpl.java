package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (the data-binding compiler would generate it): the app's
 * mapper, which brings the base adapters' and the common module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mellalia.purihome.DataBinderMapperImpl());
    }
}
