package androidx.databinding;

/**
 * DataBindingUtil creates exactly this class; the data binding compiler would have generated it.
 * It adds the app's mapper, whose collectDependencies() brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.prideza.GeneratedDataBinderMapper());
    }
}
