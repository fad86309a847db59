/*
 * Holds fourteen views of one layout plus the WordInfo and OhmsLawViewModel variables bound to
 * them, for a subclass to keep current. The constructor stores each view once. A subclass such as
 * WordDetailBindingImpl implements the two setters, writes wordModel and viewModel, and reads them
 * when it binds views and handles clicks.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel;
import com.google.android.gms.ads.AdView;

public abstract class WordDetailBindingBase extends ViewDataBinding {

    /**
     * Each view is assigned once by the constructor, and which layout view lands in a field
     * depends only on the arguments the subclass passes.
     */
    public final Button button1;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final AdView adView;
    public final Button button2;
    public final LinearLayout adViewLayout;
    public final LinearLayout answerLayout;
    public final LinearLayout blockLayout;
    public final LinearLayout btnLayout;
    public final RelativeLayout rootLayout;
    public final TextView textView1;
    public final TextView textView2;
    /**
     * Written by the subclass's setters and read by its binding and click code.
     */
    protected OhmsLawViewModel viewModel;
    protected WordInfo wordModel;

    /**
     * Parameter order is not field order, and several parameters share a type, such as the four
     * EditTexts. Because subclasses pass views by position, reordering parameters would swap views
     * without a compile error. localFieldCount goes to ViewDataBinding as the number of observed
     * objects.
     */
    protected WordDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , LinearLayout blockLayout
            , LinearLayout btnLayout
            , Button button1
            , EditText editText1
            , EditText editText2
            , EditText editText3
            , EditText editText4
            , RelativeLayout rootLayout
            , Button button2
            , TextView textView1
            , TextView textView2
            , LinearLayout answerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        // This may be null, because WordDetailBindingImpl passes null for answerLayout.
        this.answerLayout = answerLayout;
        this.btnLayout = btnLayout;
        this.button1 = button1;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.rootLayout = rootLayout;
        this.button2 = button2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.blockLayout = blockLayout;
    }

    /**
     * WordDetailBindingImpl implements both setters by storing the value, setting a dirty bit and
     * requesting a rebind; for the word model it also starts observing the new object.
     */
    public abstract void setWordModel(WordInfo WordModel);

    public abstract void setViewModel(OhmsLawViewModel ViewModel);
}
