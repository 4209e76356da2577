/*
 * The package-private constructor registers the app module's generated mapper, so the merged
 * mapper can resolve every layout binding.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings its own dependencies (the
 * data-binding compiler generates this per app).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drameto.companion.DataBinderMapperImpl());
    }
}
