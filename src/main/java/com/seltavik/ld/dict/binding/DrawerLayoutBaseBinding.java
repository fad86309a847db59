/*
 * Declares the view handles and bindable variables for a layout built around a DrawerLayout, with
 * a banner AdView, an ExpandableListView, a title, a divider and assorted images, buttons and
 * layouts. A concrete subclass finds the views and passes them to the constructor once. It also
 * implements the five abstract setters that accept the variable objects. The view fields are final
 * for the binding's life, while the variable fields can be reassigned.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.model.Term;
import com.google.android.gms.ads.AdView;

/**
 * Every view is a public final field, so callers read views straight from the binding, and no view
 * handle can be swapped out after construction.
 */
public abstract class DrawerLayoutBaseBinding extends ViewDataBinding {

    public final AdView adView;
    public final LinearLayout leftDrawerLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final ImageView imageFour;
    public final LinearLayout layoutThree;
    public final RelativeLayout rootLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout layoutFour;
    public final Button buttonOne;
    public final ImageView imageFive;
    public final Button buttonTwo;
    public final ToggleButton toggleButton;
    public final RelativeLayout layoutFive;
    public final ExpandableListView expandableList;
    public final ImageView imageSix;
    public final RelativeLayout layoutSix;
    public final TextView titleText;
    public final View divider;
    /**
     * These five variable fields are null until a subclass assigns them. Nothing in this class
     * writes them, and only subclasses and same-package code can reach them.
     */
    protected ButtonVisibility timerModel;
    protected IconVisibility hintModel;
    protected BackgroundFlags optionsModel;
    protected Term drawerModel;
    protected TermDetailViewModel quizHandler;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register. Each view argument is stored exactly as given, with no null check, so
     * a view the subclass passes as null leaves its field null.
     */
    protected DrawerLayoutBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AdView adView, LinearLayout leftDrawerLayout,
                                      ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                                      LinearLayout layoutOne, LinearLayout layoutTwo, ImageView imageFour,
                                      LinearLayout layoutThree, RelativeLayout rootLayout,
                                      DrawerLayout drawerLayout, LinearLayout layoutFour,
                                      Button buttonOne, ImageView imageFive, Button buttonTwo,
                                      ToggleButton toggleButton, RelativeLayout layoutFive,
                                      ExpandableListView expandableList, ImageView imageSix,
                                      RelativeLayout layoutSix, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.leftDrawerLayout = leftDrawerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.imageFour = imageFour;
        this.layoutThree = layoutThree;
        this.rootLayout = rootLayout;
        this.drawerLayout = drawerLayout;
        this.layoutFour = layoutFour;
        this.buttonOne = buttonOne;
        this.imageFive = imageFive;
        this.buttonTwo = buttonTwo;
        this.toggleButton = toggleButton;
        this.layoutFive = layoutFive;
        this.expandableList = expandableList;
        this.imageSix = imageSix;
        this.layoutSix = layoutSix;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Each setter is abstract, so the concrete binding decides how a new value is stored, observed
     * and rebound. Callers go through these setters because the fields they fill are protected.
     */
    public abstract void setTimerModel(ButtonVisibility timerModel);

    public abstract void setHintModel(IconVisibility hintModel);

    public abstract void setOptionsModel(BackgroundFlags optionsModel);

    public abstract void setQuizHandler(TermDetailViewModel quizHandler);

    public abstract void setDrawerModel(Term drawerModel);
}
