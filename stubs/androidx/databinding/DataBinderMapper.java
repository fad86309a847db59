// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by the
// registry): turns an inflated layout into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library's abstract getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {
    /** The binding for a layout inflated from layoutId with the given root, or null if not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose root is a merge of several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers that must also be asked. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
