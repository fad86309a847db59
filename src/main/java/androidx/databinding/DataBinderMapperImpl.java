package androidx.databinding;

import com.seltavik.ld.dict.LayoutDataBinderMapper;

/**
 * The app's mapper as the data binding runtime makes it: DataBindingUtil asks this class, which
 * holds LayoutDataBinderMapper and, through it, the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Kept package-private; the data binding runtime creates this class by its fixed name.
     */
    DataBinderMapperImpl() {
        addMapper(new LayoutDataBinderMapper());
    }
}
