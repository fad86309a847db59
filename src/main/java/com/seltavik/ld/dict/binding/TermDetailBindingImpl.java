/*
 * Binds a drawer-rooted term-detail layout to five variables: icon visibilities, button states,
 * background flags, a Term and a view model. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a lock,
 * computes visibilities, drawables, enabled states and text only for the groups whose bits are
 * set, and pushes them to the views. Nine click listeners all route into handleClick, which uses
 * the listener's number to pick a view-model method, read at click time. The bits are 0x1 hint,
 * 0x2 timer, 0x4 view model, 0x8 options, 0x10 term and 0x20 for a full rebind.
 */
package com.seltavik.ld.dict.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class TermDetailBindingImpl extends DrawerLayoutBaseBinding implements ClickHandler.ClickCallback {

    /**
     * No included sub-layouts, so mapBindings has nothing to resolve through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 22 of the bindings array for views that have no binding
     * expressions; slots 0 to 12 belong to views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.detaillayout, 14);
        sViewsWithIds.put(R.id.termimagelayout, 15);
        sViewsWithIds.put(R.id.linearTopHeader, 16);
        sViewsWithIds.put(R.id.fav_iconLayout, 17);
        sViewsWithIds.put(R.id.middle_line, 18);
        sViewsWithIds.put(R.id.buttonslayout, 19);
        sViewsWithIds.put(R.id.spk_layout, 20);
        sViewsWithIds.put(R.id.adViewLayout, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }

    /**
     * Slot 1 of the bindings array; it is tagged and kept here but no expression in
     * executeBindings writes to it.
     */
    private final RelativeLayout boundLayout;
    /**
     * Built once in the constructor and reused on every rebind, so a rebind never allocates a new
     * listener.
     */
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback7;
    private final View.OnClickListener clickCallback5;
    private final View.OnClickListener clickCallback4;
    private final View.OnClickListener clickCallback8;
    private final View.OnClickListener clickCallback6;
    private final View.OnClickListener clickCallback9;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    /**
     * Starts as -1L, all bits set, until the constructor's invalidateAll replaces it with 0x20.
     * Every read and write happens while holding the lock on this object.
     */
    private long dirtyFlags = -1L;

    public TermDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array, one slot for each index from 0 to 22 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable fields are tracked; onFieldChange
     * therefore always returns false. The casts must match the view types in the layout at each
     * slot, or construction throws ClassCastException.
     */
    private TermDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdView) bindings[22]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[16]
                , (DrawerLayout) bindings[0]
                , (LinearLayout) bindings[18]
                , (Button) bindings[12]
                , (ImageView) bindings[5]
                , (Button) bindings[8]
                , (ToggleButton) bindings[11]
                , (RelativeLayout) bindings[20]
                , (ExpandableListView) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[3]
                , (View) bindings[13]
        );
        // Clears the tags that mapBindings used to find these views, so later tag lookups do not
        // match them again.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.drawerLayout.setTag(null);
        this.boundLayout = (RelativeLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.buttonOne.setTag(null);
        this.imageFive.setTag(null);
        this.buttonTwo.setTag(null);
        this.toggleButton.setTag(null);
        this.expandableList.setTag(null);
        this.imageSix.setTag(null);
        this.titleText.setTag(null);
        // Marks the root view so the binding can be looked up from it later.
        setRootTag(root);
        // Each number matches a case in handleClick, where it selects the view-model method; for
        // example 9 goes to onNextClicked.
        clickCallback1 = new ClickHandler(this, 1);
        clickCallback7 = new ClickHandler(this, 7);
        clickCallback5 = new ClickHandler(this, 5);
        clickCallback4 = new ClickHandler(this, 4);
        clickCallback8 = new ClickHandler(this, 8);
        clickCallback6 = new ClickHandler(this, 6);
        clickCallback9 = new ClickHandler(this, 9);
        clickCallback2 = new ClickHandler(this, 2);
        clickCallback3 = new ClickHandler(this, 3);
        // Must come last: it sets the full-rebind bit and schedules the first executeBindings,
        // after every view and listener field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 lies inside each group mask (0x21, 0x22, 0x24, 0x28
            // and 0x30), so the next pass recomputes every group no matter which bits were
            // pending.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work, including the bit for a setter
            // that just ran.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHintModel((IconVisibility) variable);
        } else if (1 == variableId) {
            setTimerModel((ButtonVisibility) variable);
        } else if (37 == variableId) {
            setQuizHandler((TermDetailViewModel) variable);
        } else if (19 == variableId) {
            setOptionsModel((BackgroundFlags) variable);
        } else if (41 == variableId) {
            setDrawerModel((Term) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHintModel(IconVisibility HintModel) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees this value.
        // The other four setters follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        this.hintModel = HintModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTimerModel(ButtonVisibility TimerModel) {
        this.timerModel = TimerModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setQuizHandler(TermDetailViewModel QuizHandler) {
        this.quizHandler = QuizHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setOptionsModel(BackgroundFlags OptionsModel) {
        this.optionsModel = OptionsModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setDrawerModel(Term DrawerModel) {
        this.drawerModel = DrawerModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags inside one lock. A setter called while this pass runs
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view in this pass sees the same snapshot
        // even if a setter runs on another thread.
        IconVisibility hintModel = this.hintModel;
        ButtonVisibility timerModel = this.timerModel;
        TermDetailViewModel quizHandler = this.quizHandler;
        BackgroundFlags optionsModel = this.optionsModel;
        Term drawerModel = this.drawerModel;

        boolean hintModelExerciseBoolean = false;
        boolean hintModelSimilarBoolean = false;
        boolean hintModelNextBoolean = false;
        boolean hintModelPreviousBoolean = false;
        boolean hintModelStopBoolean = false;
        boolean hintModelNutrientBoolean = false;
        int hintModelExerciseIntVisibility = 0;
        int hintModelSimilarIntVisibility = 0;
        int hintModelNextIntVisibility = 0;
        int hintModelPreviousIntVisibility = 0;
        int hintModelStopIntVisibility = 0;
        int hintModelNutrientIntVisibility = 0;
        boolean timerModelAddClickable = false;
        boolean timerModelPlayClickable = false;
        boolean timerModelNextEnabled = false;
        boolean timerModelPreviousEnabled = false;
        boolean timerModelSpeakEnabled = false;
        boolean optionsModelPlayBoolean = false;
        boolean optionsModelSpeakBoolean = false;
        boolean optionsModelAddBoolean = false;
        boolean optionsModelNextBoolean = false;
        boolean optionsModelPreviousBoolean = false;
        boolean optionsModelAudioBoolean = false;
        Drawable optionsModelPlayDrawable = null;
        Drawable optionsModelAddDrawable = null;
        Drawable optionsModelNextDrawable = null;
        Drawable optionsModelPreviousDrawable = null;
        Drawable optionsModelSpeakDrawable = null;
        String drawerModelTitle = null;
        int drawerModelIconRes = 0;

        // Hint group runs on 0x1 or on a full rebind. With a null hintModel all six booleans stay
        // false, so all six views become GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            if (hintModel != null) {
                hintModelExerciseBoolean = hintModel.isContributeEnabled();
                hintModelSimilarBoolean = hintModel.isAutoplayEnabled();
                hintModelNextBoolean = hintModel.isNextEnabled();
                hintModelPreviousBoolean = hintModel.isPreviousEnabled();
                hintModelStopBoolean = hintModel.isAutoplayPauseEnabled();
                hintModelNutrientBoolean = hintModel.isNutrientEnabled();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelExerciseBoolean) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelSimilarBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelNextBoolean) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelPreviousBoolean) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelStopBoolean) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hintModelNutrientBoolean) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: if hintModel.isAutoplayEnabled() returns true, imageTwo gets VISIBLE. If it returns false
            // or hintModel is null, imageTwo gets GONE, not INVISIBLE, so it stops taking layout
            // space.
            hintModelExerciseIntVisibility = hintModelExerciseBoolean ? View.VISIBLE : View.GONE;
            hintModelSimilarIntVisibility = hintModelSimilarBoolean ? View.VISIBLE : View.GONE;
            hintModelNextIntVisibility = hintModelNextBoolean ? View.VISIBLE : View.GONE;
            hintModelPreviousIntVisibility = hintModelPreviousBoolean ? View.VISIBLE : View.GONE;
            hintModelStopIntVisibility = hintModelStopBoolean ? View.VISIBLE : View.GONE;
            hintModelNutrientIntVisibility = hintModelNutrientBoolean ? View.VISIBLE : View.GONE;
        }
        // Timer group; with a null timerModel every flag stays false, so imageOne and imageTwo
        // become unclickable and the three buttons become disabled.
        if ((dirtyFlags & 0x22L) != 0) {
            if (timerModel != null) {
                timerModelAddClickable = timerModel.isAddToFavoriteEnabled();
                timerModelPlayClickable = timerModel.isAutoplayEnabled();
                timerModelPreviousEnabled = timerModel.isPreviousEnabled();
                timerModelSpeakEnabled = timerModel.isSpeakEnabled();
                timerModelNextEnabled = timerModel.isNextEnabled();
            }
        }
        // Options group chooses each drawable by its flag. For example, isNextBgEnabled() true
        // gives buttonOne the next_arrow background and false gives next_disable; a null
        // optionsModel leaves every flag false and so picks every disabled variant.
        if ((dirtyFlags & 0x28L) != 0) {
            if (optionsModel != null) {
                optionsModelPlayBoolean = optionsModel.isAutoplayBgEnabled();
                optionsModelSpeakBoolean = optionsModel.isSpeakEnabled();
                optionsModelAddBoolean = optionsModel.isEnabled();
                optionsModelNextBoolean = optionsModel.isNextBgEnabled();
                optionsModelPreviousBoolean = optionsModel.isPreviousBgEnabled();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionsModelPlayBoolean) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionsModelSpeakBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionsModelAddBoolean) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionsModelNextBoolean) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionsModelPreviousBoolean) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            optionsModelPlayDrawable = optionsModelPlayBoolean ? getDrawableFromResource(imageTwo, R.drawable.play) : getDrawableFromResource(imageTwo, R.drawable.play_disable);
            optionsModelAddDrawable = optionsModelAddBoolean ? getDrawableFromResource(imageOne, R.drawable.added_edu) : getDrawableFromResource(imageOne, R.drawable.add_edu);
            optionsModelNextDrawable = optionsModelNextBoolean ? getDrawableFromResource(buttonOne, R.drawable.next_arrow) : getDrawableFromResource(buttonOne, R.drawable.next_disable);
            optionsModelPreviousDrawable = optionsModelPreviousBoolean ? getDrawableFromResource(buttonTwo, R.drawable.previous_arrow) : getDrawableFromResource(buttonTwo, R.drawable.previous_disable);
        }
        // Term group: the name becomes the title text and the id is passed as the image argument.
        // A null term gives a null title and 0.
        if ((dirtyFlags & 0x30L) != 0) {
            if (drawerModel != null) {
                drawerModelTitle = drawerModel.getName();
                drawerModelIconRes = drawerModel.getId();
            }
        }
        // 0x40 is set above when the speak drawable is not used for the toggle button
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only after the options group found isSpeakEnabled() false.
            // isSpeakDefaultEnabled() true then selects audiodisable, and false selects
            // audiodisable1.
            if (optionsModel != null) {
                optionsModelAudioBoolean = optionsModel.isSpeakDefaultEnabled();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (optionsModelAudioBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            optionsModelSpeakDrawable = optionsModelAudioBoolean ? getDrawableFromResource(toggleButton, R.drawable.audiodisable) : getDrawableFromResource(toggleButton, R.drawable.audiodisable1);
        }
        // Resolves the toggle background in three cases: speak enabled gives the speak drawable;
        // speak disabled keeps the drawable chosen in the block above; no options change sets
        // null, which is never applied because the block that applies it needs the same bits.
        if ((dirtyFlags & 0x28L) != 0) {
            if (optionsModelSpeakBoolean) {
                optionsModelSpeakDrawable = getDrawableFromResource(toggleButton, R.drawable.speak);
            }
        } else {
            optionsModelSpeakDrawable = null;
        }
        // imageOne gets its drawable as image content, while the other four get theirs as
        // backgrounds.
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageOne, optionsModelAddDrawable);
            ViewBindingAdapter.setBackground(this.imageTwo, optionsModelPlayDrawable);
            ViewBindingAdapter.setBackground(this.buttonOne, optionsModelNextDrawable);
            ViewBindingAdapter.setBackground(this.buttonTwo, optionsModelPreviousDrawable);
            ViewBindingAdapter.setBackground(this.toggleButton, optionsModelSpeakDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // setOnClick attaches the listener and then applies the clickable flag; in that order
            // a false flag still leaves the view unclickable even though attaching a listener
            // makes it clickable.
            ViewBindingAdapter.setOnClick(this.imageOne, this.clickCallback4, timerModelAddClickable);
            ViewBindingAdapter.setOnClick(this.imageTwo, this.clickCallback6, timerModelPlayClickable);
            this.buttonOne.setEnabled(timerModelNextEnabled);
            this.buttonTwo.setEnabled(timerModelPreviousEnabled);
            this.toggleButton.setEnabled(timerModelSpeakEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Applies the hint-group visibilities. imageTwo, buttonOne and buttonTwo are also
            // written by the options and timer groups, so one view can change in several groups of
            // the same pass.
            this.imageTwo.setVisibility(hintModelSimilarIntVisibility);
            this.imageThree.setVisibility(hintModelStopIntVisibility);
            this.imageFour.setVisibility(hintModelExerciseIntVisibility);
            this.buttonOne.setVisibility(hintModelNextIntVisibility);
            this.imageFive.setVisibility(hintModelNutrientIntVisibility);
            this.buttonTwo.setVisibility(hintModelPreviousIntVisibility);
        }
        // Attached only on a full rebind. The listeners read quizHandler when clicked, so swapping
        // the view model needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageThree.setOnClickListener(this.clickCallback7);
            this.imageFour.setOnClickListener(this.clickCallback3);
            this.buttonOne.setOnClickListener(this.clickCallback9);
            this.imageFive.setOnClickListener(this.clickCallback2);
            this.buttonTwo.setOnClickListener(this.clickCallback5);
            this.toggleButton.setOnClickListener(this.clickCallback8);
            this.imageSix.setOnClickListener(this.clickCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Reruns on a view-model change or a full rebind, passing the current view model,
            // which may be null.
            BindingAdapters.setExpandableAdapter(this.expandableList, quizHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Shares the term group's condition, so title and image always update together from
            // one Term.
            BindingAdapters.loadImageOrPlaceholder(this.imageSix, drawerModelIconRes);
            TextViewBindingAdapter.setText(this.titleText, drawerModelTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // quizHandler != null
        boolean quizHandlerJavaLangObjectNull = false;
        // quizHandler
        TermDetailViewModel quizHandler = this.quizHandler;

        // Maps listener numbers to views: 1 imageSix, 2 imageFive, 3 imageFour, 4 imageOne, 5
        // buttonTwo, 6 imageTwo, 7 imageThree, 8 toggleButton and 9 buttonOne. An unknown number
        // falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onImageClicked(view);
                }
                break;
            }
            case 2: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onNutrientClicked(view);
                }
                break;
            }
            case 3: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onEditClicked(view);
                }
                break;
            }
            case 4: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onFavoriteClicked(view);
                }
                break;
            }
            case 5: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onPreviousClicked(view);
                }
                break;
            }
            case 6: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onAutoplayClicked(view);
                }
                break;
            }
            case 7: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onStopClicked(view);
                }
                break;
            }
            case 8: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSpeakToggled(view);
                }
                break;
            }
            case 9: {
                // Gets the value of quizHandler != null
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                // if quizHandler != null
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onNextClicked(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever triggers a rebind from here.
        return false;
    }
}
