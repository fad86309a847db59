/*
 * Declares the binding type for a term-detail screen: a final reference to each view of the
 * layout, five protected bound variables (icon visibility, term, background flags, view model and
 * button visibility) and an abstract setter for each. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view exactly as
 * given. A subclass resolves the views from the layout, passes them in and implements the setters.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTermDetailBinding extends ViewDataBinding {
  public final com.google.android.gms.ads.AdView adView;

  public final android.widget.LinearLayout adViewLayout;

  public final android.widget.ImageView addButton;

  public final android.widget.ImageView playButton;

  public final android.widget.ImageView favButton;

  public final android.widget.LinearLayout buttonsLayout;

  public final android.widget.LinearLayout detailLayout;

  public final android.widget.ImageView audioButton;

  public final android.widget.LinearLayout favIconLayout;

  public final android.widget.LinearLayout headerLayout;

  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  public final android.widget.LinearLayout middleLine;

  public final android.widget.Button nextButton;

  public final android.widget.ImageView replayButton;

  public final android.widget.Button previousButton;

  /**
   * Typed as ListView, so only ListView methods are reachable on this field without a cast.
   */
  public final android.widget.ListView speakButton;

  public final android.widget.ToggleButton speakToggle;

  public final android.widget.RelativeLayout speakLayout;

  public final android.widget.ExpandableListView termList;

  public final android.widget.ImageView termImage;

  public final android.widget.RelativeLayout termImageLayout;

  public final android.widget.TextView termTextView;

  public final android.widget.LinearLayout topHeader;

  /**
   * Held as a plain View, so any toolbar-specific call needs a cast by the caller.
   */
  public final android.view.View toolbar;

  /**
   * These bound variables are protected and never assigned in this class; a subclass stores and
   * reads them, and each stays null until that happens.
   */
  protected com.seltavik.ld.dict.archit.model.IconVisibility uiState;

  protected com.seltavik.ld.dict.model.Term termData;

  protected com.seltavik.ld.dict.archit.model.BackgroundFlags actionState;

  protected com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel viewModel;

  protected com.seltavik.ld.dict.archit.model.ButtonVisibility speakState;

  /**
   * Views are stored without null checks, so a view passed as null stays null in its final field
   * for the whole life of the binding. _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass will track.
   */
  protected AbstractTermDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.google.android.gms.ads.AdView adView,
      android.widget.LinearLayout adViewLayout, android.widget.ImageView addButton,
      android.widget.ImageView playButton, android.widget.ImageView favButton,
      android.widget.LinearLayout buttonsLayout, android.widget.LinearLayout detailLayout,
      android.widget.ImageView audioButton, android.widget.LinearLayout favIconLayout,
      android.widget.LinearLayout headerLayout,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      android.widget.LinearLayout middleLine, android.widget.Button nextButton,
      android.widget.ImageView replayButton, android.widget.Button previousButton,
      android.widget.ListView speakButton, android.widget.ToggleButton speakToggle,
      android.widget.RelativeLayout speakLayout, android.widget.ExpandableListView termList,
      android.widget.ImageView termImage, android.widget.RelativeLayout termImageLayout,
      android.widget.TextView termTextView, android.widget.LinearLayout topHeader,
      android.view.View toolbar) {
    // Java requires the ViewDataBinding constructor to run before any field is assigned; it
    // records the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.addButton = addButton;
    this.playButton = playButton;
    this.favButton = favButton;
    this.buttonsLayout = buttonsLayout;
    this.detailLayout = detailLayout;
    this.audioButton = audioButton;
    this.favIconLayout = favIconLayout;
    this.headerLayout = headerLayout;
    this.drawerLayout = drawerLayout;
    this.middleLine = middleLine;
    this.nextButton = nextButton;
    this.replayButton = replayButton;
    this.previousButton = previousButton;
    this.speakButton = speakButton;
    this.speakToggle = speakToggle;
    this.speakLayout = speakLayout;
    this.termList = termList;
    this.termImage = termImage;
    this.termImageLayout = termImageLayout;
    this.termTextView = termTextView;
    this.topHeader = topHeader;
    this.toolbar = toolbar;
  }

  /**
   * Each setter takes the new value for one bound variable; the base class supplies no default, so
   * every concrete binding decides how storing a value updates the views.
   */
  public abstract void setTermUiState(com.seltavik.ld.dict.archit.model.IconVisibility uiState);

  public abstract void setTermData(com.seltavik.ld.dict.model.Term termData);

  public abstract void setActionState(com.seltavik.ld.dict.archit.model.BackgroundFlags actionState);

  public abstract void setViewModel(com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel viewModel);

  public abstract void setSpeakState(com.seltavik.ld.dict.archit.model.ButtonVisibility speakState);
}
