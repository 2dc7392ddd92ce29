package androidx.databinding;

/**
 * The app's generated entry mapper: DataBindingUtil loads this class by name. It registers the app's
 * mapper (dev.ai.generator.art.DataBinderMapperImpl), which brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private, so only code in androidx.databinding can create this
     * mapper.
     */
    DataBinderMapperImpl() {
        // The app's bindings are found only through mappers added here, so a missing registration
        // leaves its layouts unmapped.
        addMapper(new dev.ai.generator.art.DataBinderMapperImpl());
    }
}
