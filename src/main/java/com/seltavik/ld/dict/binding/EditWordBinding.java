/*
 * Binds the word-editing screen in both directions. Values from a WordViewModel (the presenter
 * variable) fill a title and four text fields, and edits in those fields are written back to it.
 * Two buttons route clicks to a DetailPresenter (the viewModel variable). Setting presenter
 * registers it as observed field 0, so its property changes arrive in onChangeListener, which
 * turns property ids into dirty-flag bits. executeBindings then calls only the getters whose bits
 * are set and pushes the results into the views. invalidateAll sets flag 0x40, which also attaches
 * the text watchers and click listeners.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Implements ClickCallback so the two ClickHandler instances created in the constructor can call
 * back into handleClick.
 */
public class EditWordBinding extends EditWordBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the container, scroll and ad views are looked up by id (slots 8 to 12). Slots 0 to
        // 7 are the root and the seven views that this binding writes to or listens on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.allViews, 9);
        sViewsWithIds.put(R.id.bottombtns, 10);
        sViewsWithIds.put(R.id.adViewLayout, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    // listeners
    private final android.view.View.OnClickListener clearListener;
    private final android.view.View.OnClickListener saveListener;
    // Inverse Binding Event Handlers
	private androidx.databinding.InverseBindingListener wordWatcher = new androidx.databinding.InverseBindingListener() {
	    @Override
	    public void onChange() {
		    com.seltavik.ld.dict.archit.model.WordViewModel callbackArg0 = presenter;
		    String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wordField);
		    boolean callbackResult = (callbackArg0 != null ? true : false);
	            if(callbackResult){
	            	callbackArg0.setWord( callbackArg1 );
	            }
	    }
   };
	/**
	 * Same pattern for meaningField, which feeds setMeaning.
	 */
	private androidx.databinding.InverseBindingListener meaningWatcher = new androidx.databinding.InverseBindingListener() {
	    @Override
	    public void onChange() {
		    com.seltavik.ld.dict.archit.model.WordViewModel callbackArg0 = presenter;
		    String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(meaningField);
		    boolean callbackResult = (callbackArg0 != null ? true : false);
	            if(callbackResult){
	            	callbackArg0.setMeaning( callbackArg1 );
	            }
	    }
   };
	/**
	 * Same pattern for synonymField, which feeds setSynonym.
	 */
	private androidx.databinding.InverseBindingListener synonymWatcher = new androidx.databinding.InverseBindingListener() {
	    @Override
	    public void onChange() {
		    com.seltavik.ld.dict.archit.model.WordViewModel callbackArg0 = presenter;
		    String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(synonymField);
		    boolean callbackResult = (callbackArg0 != null ? true : false);
	            if(callbackResult){
	            	callbackArg0.setSynonym( callbackArg1 );
	            }
	    }
   };
	/**
	 * Same pattern for antonymField, which feeds setAntonym.
	 */
	private androidx.databinding.InverseBindingListener antonymWatcher = new androidx.databinding.InverseBindingListener() {
	    @Override
	    public void onChange() {
		    com.seltavik.ld.dict.archit.model.WordViewModel callbackArg0 = presenter;
		    String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(antonymField);
		    boolean callbackResult = (callbackArg0 != null ? true : false);
	            if(callbackResult){
	            	callbackArg0.setAntonym( callbackArg1 );
	            }
	    }
   };

    public EditWordBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots cover the root and the seven bound views (0 to 7) plus the five id-mapped
        // views (8 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives presenter its observed-field index 0, which setPresenter and
        // onFieldChange both use.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            );
        // Resets the tag on the root and on each bound view after mapping.
        this.titleView.setTag(null);
        this.clearButton.setTag(null);
        this.wordField.setTag(null);
        this.meaningField.setTag(null);
        this.rootLayout.setTag(null);
        this.synonymField.setTag(null);
        this.antonymField.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The integer given to each ClickHandler is the case that handleClick switches on when
        // that listener fires.
        this.clearListener = new ClickHandler(this, 1);
        this.saveListener = new ClickHandler(this, 2);
        // Sets flag 0x40, so the first binding pass fills every view and attaches the watchers and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 37 maps to viewModel and 18 maps to presenter. An unknown id returns false
        // and changes neither.
        if (37 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.viewmodel.DetailPresenter) variable);
        }
        else if (18 == variableId) {
            setPresenter((com.seltavik.ld.dict.archit.model.WordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 0x2 is outside every mask in executeBindings (0x7d leaves it out), so a new
            // viewModel updates no view. handleClick reads the field directly when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.seltavik.ld.dict.archit.model.WordViewModel presenter) {
        // Stops observing the previous presenter and observes the new one as local field 0, so its
        // later property changes reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 is in every presenter-derived mask, so a new presenter refreshes the title
            // and all four fields. With a null presenter, all five are set to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeListener((com.seltavik.ld.dict.archit.model.WordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps presenter property ids to flag bits: 0 (all properties) to 0x1, 9 to 0x4, 12 to 0x8, 13
     * to 0x10 and 14 to 0x20. Following executeBindings' masks, those bits refresh word, antonym,
     * meaning and synonym respectively. Returning true makes the binding schedule a rebind; any
     * other id returns false and marks nothing.
     */
    private boolean onChangeListener(com.seltavik.ld.dict.archit.model.WordViewModel Listener, int fieldId) {
        // The title is refreshed only for id 0 here, because no other property bit is in its mask
        // 0x41.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listenerTitleText = null;
        com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel = this.viewModel;
        java.lang.String listenerAntonymEntry = null;
        java.lang.String listenerWordEntry = null;
        java.lang.String listenerSynonymEntry = null;
        com.seltavik.ld.dict.archit.model.WordViewModel listener = this.presenter;
        java.lang.String listenerMeaningEntry = null;


        // 0x7d is every presenter-related bit plus 0x40, and it leaves out 0x2. For example, a
        // change to property 12 sets 0x8; 0x8 & 0x7d is nonzero, and of the inner masks only 0x49
        // matches, so only getAntonym() is called.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x41L) != 0) {


                    // Each getter is called only when presenter is non-null; otherwise the value
                    // stays null and clears its view below.
                    if (listener != null) {
                        listenerTitleText = listener.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {


                    if (listener != null) {
                        listenerAntonymEntry = listener.getAntonym();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    if (listener != null) {
                        listenerWordEntry = listener.getWord();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (listener != null) {
                        listenerSynonymEntry = listener.getSynonym();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (listener != null) {
                        listenerMeaningEntry = listener.getMeaning();
                    }
            }
        }
        // Each setText below uses the same mask as its getter, so a view is written only when its
        // value was just read.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, listenerTitleText);
        }
        // Flag 0x40 is set only by invalidateAll, so the watchers and click listeners are attached
        // only on a full refresh. setTextWatcher replaces the watcher it installed earlier on the
        // same field, so repeated refreshes do not stack watchers.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clearButton.setOnClickListener(this.saveListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meaningField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, meaningWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.synonymField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, synonymWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.antonymField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, antonymWatcher);
            this.saveButton.setOnClickListener(this.clearListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordField, listenerWordEntry);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningField, listenerMeaningEntry);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synonymField, listenerSynonymEntry);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.antonymField, listenerAntonymEntry);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int __internalMethodId, android.view.View callbackArg_0){
        boolean callbackResult = false;
        switch(__internalMethodId){

            case 1: {
                com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel = this.viewModel;
                callbackResult = (viewModel != null);

                if (callbackResult) {
                    viewModel.calculate();
                    }
                break;
                }
            case 2: {
                com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel = this.viewModel;
                callbackResult = (viewModel != null);

                if (callbackResult) {
                    viewModel.clear();
                    }
                break;
                }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter property 9
        flag 3 (0x8L): presenter property 12
        flag 4 (0x10L): presenter property 13
        flag 5 (0x20L): presenter property 14
        flag 6 (0x40L): null
    flag mapping end*/
}
