// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served by the
// registry): the base of every binding class. It maps a layout's views into slots (root tag
// "layout/<name>_0", "binding_N" tags, ids listed in a SparseIntArray, included layouts bound
// through DataBindingUtil.bind), runs the binding's executeBindings on the main looper after
// requestRebind, and rebinds when an Observable registered by updateRegistration changes.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, WeakReference<ViewDataBinding>> rootBindings = new WeakHashMap<>();

    private final View root;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] fieldListeners;
    /**
     * Rebinds are posted to the main looper's handler, whereas the library waits for the next
     * Choreographer frame and, while the root is detached, until it is attached again.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean executing;
    private ViewDataBinding containingBinding;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.fieldListeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression waits to be bound. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable variableId; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** Called when property fieldId of the observable at localFieldId changes; true to rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (rootBindings) {
            WeakReference<ViewDataBinding> reference = rootBindings.get(view);
            return reference == null ? null : reference.get();
        }
    }

    protected void setRootTag(View view) {
        synchronized (rootBindings) {
            rootBindings.put(view, new WeakReference<>(this));
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main looper (an included binding asks its container). */
    protected void requestRebind() {
        // No lifecycle owner is consulted here, unlike the library, which holds back rebinds while
        // its owner is not started.
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /** Binds the pending expressions now, on the calling thread. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * There are no rebind callbacks that could veto a pass, unlike in the library.
     */
    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Binds an included layout's pending expressions as part of its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Observes observable at localFieldId (replacing what was there; null stops observing). Its
     * property changes go to onFieldChange and, when that returns true, to requestRebind. Returns
     * whether the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable current = observed[localFieldId];
        if (current == observable) {
            return false;
        }
        if (current != null) {
            current.removeOnPropertyChangedCallback(fieldListeners[localFieldId]);
            observed[localFieldId] = null;
        }
        if (observable != null) {
            if (fieldListeners[localFieldId] == null) {
                // This listener holds the binding strongly, so an observed object keeps the
                // binding alive; the library's listeners reference the binding weakly.
                fieldListeners[localFieldId] = new FieldListener(localFieldId);
            }
            observed[localFieldId] = observable;
            observable.addOnPropertyChangedCallback(fieldListeners[localFieldId]);
        }
        return true;
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        private final int localFieldId;

        FieldListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (observed[localFieldId] == sender && onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    /**
     * Only Boolean and Integer overloads exist, while the library also unboxes the other wrapper
     * types.
     */
    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Walks the tree under root and returns its numBindings slots: the root (tag "layout/..._0" or
     * "layout-sw600dp/..._0") in slot 0, a view tagged "binding_N" in slot N, a view whose id
     * viewsWithIds maps to N in slot N, and for an included layout listed in includes the binding
     * that DataBindingUtil.bind makes of it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(includedNames, child.getTag());
            if (include >= 0) {
                int includeSlot = includes.indexes[slot][include];
                if (bindings[includeSlot] == null) {
                    bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The index in names of the layout whose root tag ("layout/<name>_0") childTag is, or -1. */
    private static int findInclude(String[] names, Object childTag) {
        if (!(childTag instanceof String)) {
            return -1;
        }
        String tag = (String) childTag;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int parseTagInt(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** For each slot, the layouts included directly under it and the slots their bindings go to. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
