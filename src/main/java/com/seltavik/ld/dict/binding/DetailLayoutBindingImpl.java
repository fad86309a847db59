/*
 * Binds the detail layout's views to a WordInfo item and a calculator model, tracking pending
 * changes as bits. The setters and the item's change notifications set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose mask matches. Text typed into the two inputs flows back into the item through text-change
 * listeners, and both buttons route through one click callback to the calculator model.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.ResistanceCalculatorViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class DetailLayoutBindingImpl extends DetailLayoutBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // These ids fill slots 6 to 12 of the bindings array; slots 0 to 5 hold views found by tag,
    // whose tags the constructor clears.
    viewIds.put(R.id.allViews, 6);
    viewIds.put(R.id.textViewvoltage, 7);
    viewIds.put(R.id.textViewcurrent, 8);
    viewIds.put(R.id.answer_layout, 9);
    viewIds.put(R.id.btnLayout, 10);
    viewIds.put(R.id.adViewLayout, 11);
    viewIds.put(R.id.adView, 12);
  }

  /**
   * Copies answerInput's text into the item's word, dropping it when no item is set; the listener
   * below does the same from currentInput into imageUrl.
   */
  private InverseBindingListener answerTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textValue = TextViewBindingAdapter.getTextString(answerInput);
      WordInfo model = itemModel;
      boolean modelJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        model.setWord(((textValue)));
      }
    }
  };

  private InverseBindingListener currentTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textValue = TextViewBindingAdapter.getTextString(currentInput);
      WordInfo model = itemModel;
      boolean modelJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        model.setImageUrl(((textValue)));
      }
    }
  };
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them with 0x10. Bits:
   * 0x1 item replaced or notified with field 0, 0x2 fragment model replaced, 0x4 item field 33,
   * 0x8 item field 10, 0x10 full rebind.
   */
  private long dirtyFlags = -1;

  public DetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
  }

  private DetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (com.google.android.gms.ads.AdView) bindings[12],
        (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[10], (android.widget.Button) bindings[4],
        (android.widget.EditText) bindings[2], (android.widget.RelativeLayout) bindings[0],
        (android.widget.Button) bindings[5], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[7], (android.widget.EditText) bindings[1]);
    this.titleText.setTag(null);
    this.submitButton.setTag(null);
    this.answerInput.setTag(null);
    this.rootLayout.setTag(null);
    this.clearButton.setTag(null);
    this.currentInput.setTag(null);
    setRootTag(root);

    // Source ids 1 and 2 tell handleClick which button fired; both exist before the first binding
    // pass attaches them.
    firstClickListener = new ClickHandler(this, 1);
    secondClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x10 lies in every mask of executeBindings, so the next pass
      // rereads all item values and reattaches the listeners.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a wrong object type for a known id throws ClassCastException at
    // the cast.
    if (37 == variableId) {
      setFragmentModel((ResistanceCalculatorViewModel) variable);
    } else if (18 == variableId) {
      setItemModel((WordInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragmentModel(ResistanceCalculatorViewModel fragmentModel) {
    this.fragmentModel = fragmentModel;
    synchronized (this) {
      // Bit 0x2 is in no mask of executeBindings, so a new fragment model updates no view;
      // handleClick reads the field at click time.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setItemModel(WordInfo itemModel) {
    // Moves the slot 0 observer from the previous item to this one, so its change notifications
    // reach onFieldChange.
    updateRegistration(0, itemModel);
    this.itemModel = itemModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0:
      return onChangeItemModel((WordInfo) object, fieldId);
    }
    return false;
  }

  // marks the dirty bit of the bound item property that changed
  private boolean onChangeItemModel(WordInfo ItemModel, int fieldId) {
    // Field 0 sets the same bit as replacing the item, so all three values are reread; field 33
    // rereads only imageUrl and field 10 only word.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 33) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 10) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Take and clear the bits under the lock, so a bit set while views are being updated
      // survives for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ResistanceCalculatorViewModel fragmentModel = this.fragmentModel;
    WordInfo itemModel = this.itemModel;
    java.lang.String itemModelAudioUrl = null;
    java.lang.String itemModelImageUrl = null;
    java.lang.String itemModelWord = null;

    // 0x1d covers every bit but 0x2; with a null item each value stays null and is passed to its
    // view as null.
    if ((dirtyFlags & 0x1dL) != 0) {

      if (((dirtyFlags & 0x11L) != 0)) {

        if (itemModel != null) {
          // read itemModel.audioUrl
          itemModelAudioUrl = itemModel.getAudioUrl();
        }
      }
      // Example: a notification with field 33 leaves dirtyFlags at 0x4, which matches 0x15 but not
      // 0x11 or 0x19, so only imageUrl is read and only currentInput changes.
      if (((dirtyFlags & 0x15L) != 0)) {

        if (itemModel != null) {
          // read itemModel.imageUrl
          itemModelImageUrl = itemModel.getImageUrl();
        }
      }
      if (((dirtyFlags & 0x19L) != 0)) {

        if (itemModel != null) {
          // read itemModel.word
          itemModelWord = itemModel.getWord();
        }
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // The title shows the item's audioUrl, refreshed only when the item is replaced or a full
      // rebind runs.
      TextViewBindingAdapter.setText(this.titleText, itemModelAudioUrl);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      this.submitButton.setOnClickListener(firstClickListener);
      TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, answerTextListener);
      this.clearButton.setOnClickListener(secondClickListener);
      TextViewBindingAdapter.setTextWatcher(this.currentInput, null, null, null, currentTextListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.answerInput, itemModelWord);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.currentInput, itemModelImageUrl);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    ResistanceCalculatorViewModel fragmentModel1 = fragmentModel;
    boolean fragmentModelJavaLangObjectNull = false;

    fragmentModelJavaLangObjectNull = (fragmentModel1) != (null);
    // Source 2 comes from clearButton and calls goBack, source 1 from submitButton and calls
    // calculateResistance; with no fragment model set, a click does nothing.
    switch (sourceId) {
    case 2: {
      if (fragmentModelJavaLangObjectNull) {

        fragmentModel1.goBack();
      }
      break;
    }
    case 1: {
      if (fragmentModelJavaLangObjectNull) {

        fragmentModel1.calculateResistance();
      }
      break;
    }
    }
  }

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;
}
