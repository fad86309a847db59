/*
 * Binds one term row: the label shows the term's name, and its weight and colour depend on an
 * enabled flag and the term's free flag. A click on the row is passed to an ItemPresenter together
 * with a count. Each setter stores its value in an inherited field, sets its own dirty bit under
 * the lock and asks for a rebind. executeBindings then takes and clears all bits in one locked
 * step and updates only the views whose inputs changed. The container's click listener is attached
 * once, on the full rebind that invalidateAll starts.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class ArrowItemBinding extends IconRowBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array: the label icon goes to slot 2 and the arrow to
     * slot 3. The container and the label text fill slots 0 and 1 without an id entry.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * One listener is kept for the life of the binding; executeBindings attaches it to the
     * container only when the full-invalidate bit 0x20 is set.
     */
    private final View.OnClickListener callback;

    static {
        viewsWithIds.put(R.id.label_icon, 2);
        viewsWithIds.put(R.id.arrow_mean, 3);
    }

    public ArrowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots (container 0, label text 1, label icon 2, arrow 3); the private
        // constructor casts them into the superclass in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to find the bound views, once they are resolved.
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, so the first full rebind has a listener to attach; with
        // only one click source, handleClick ignores the id.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone stands for a full refresh, because every
                // mask in executeBindings except 0x30 and 0x32 includes it, and those include it
                // too.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false, so the caller knows the variable does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (37 == variableId) {
            setHandler((ItemPresenter) variable);
        }
        else if (40 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (36 == variableId) {
            setView((View) variable);
        }
        else if (39 == variableId) {
            setCount((Integer) variable);
        }
        else if (41 == variableId) {
            setDataSource((Term) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ItemPresenter Handler) {
        // No mask in executeBindings tests bit 0x1; the presenter is read directly when a click
        // arrives.
        this.presenter = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.enabled = Flag;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setView(@Nullable View View) {
        // Only stores the view: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.view = View;
    }
    public void setCount(@Nullable Integer Count) {
        // Bit 0x8 is tested by no mask, so a new count changes no view; handleClick reads it at
        // click time.
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDataSource(@Nullable Term Source) {
        // Bit 0x10 feeds mask 0x30 (name) and mask 0x32 (weight and colour), so a new Term
        // refreshes all three.
        this.word = Source;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter called during binding sets fresh bits for
            // the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int f3ColorWord = 0;
        boolean FlagBoolean0 = false;
        int DataSourceType = 0;
        Term dataSource = this.word;
        Integer count = this.count;
        boolean flag = false;
        String dataSourceName = null;
        ItemPresenter handler = this.presenter;
        Boolean flagEnabled = this.enabled;
        if ((dirtyFlags & 0x32L) != 0) {
            // A null enabled value unboxes to false. Bit 0x200 or 0x100 records the branch in the
            // local copy only; 0x100 makes the next block read the term's free flag.
            FlagBoolean0 = ViewDataBinding.safeUnbox(flagEnabled);
        if ((dirtyFlags & 0x32L) != 0) {
            if (FlagBoolean0) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        }
        if ((dirtyFlags & 0x30L) != 0) {
              if (dataSource != null) {
            dataSourceName = dataSource.getName();
        }
        }
        // Runs only when not enabled: flag becomes true if the term's free flag is 1. A null term
        // leaves the type at 0, so flag stays false.
        if ((dirtyFlags & 0x100L) != 0) {
              if (dataSource != null) {
            DataSourceType = dataSource.getFreeFlag();
        }
            flag = (DataSourceType) == (1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
              // Enabled overrides the term, so flag = enabled || freeFlag == 1. Example: enabled
              // false with freeFlag 1 gives a bold black label; enabled false with freeFlag 0
              // gives normal weight in the lock colour.
              if (FlagBoolean0) {
            flag = true;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (flag) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // unlocked terms use black text, locked ones the lock colour
        f3ColorWord = getColorFromResource(this.labelText, flag ? R.color.black : R.color.lockSearchTerms);
        }
        // Only invalidateAll sets 0x20, so the listener is attached once per full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null term leaves the name null, which clears the label text.
            TextViewBindingAdapter.setText(this.labelText, dataSourceName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setBoldText(this.labelText, flag);
            this.labelText.setTextColor(f3ColorWord);
        }
    }
    @Override
    public final void handleClick(int flag, View callbackArg_0) {
        boolean viewmodelJavaLangObjectNull = false;
        ItemPresenter handler = this.presenter;
        Integer count = this.count;

        viewmodelJavaLangObjectNull = (handler) != (null);
        if (viewmodelJavaLangObjectNull) {
            handler.onTermClicked(callbackArg_0, count);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
