package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It registers the app's mapper, which brings in
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new claude.laofude.shengl.DataBinderMapperImpl());
    }
}
