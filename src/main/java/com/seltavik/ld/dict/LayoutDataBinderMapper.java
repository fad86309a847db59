/*
 * turns the root view of an inflated layout into its data binding object. getDataBinder looks the
 * layout resource id up in a static table that numbers 58 layouts from 1 to 58. It then reads the
 * root view's tag, which names the layout folder variant that was inflated, either the default
 * folder or the sw600dp one. The index picks one of two switch helpers, one for indexes 1 to 50
 * and one for 51 to 58, and inside that helper the tag string picks which binding class to
 * construct. A layout id missing from the table yields null, a missing tag throws
 * RuntimeException, and a tag that matches none of its layout's variants throws
 * IllegalArgumentException. The table is filled once in the static initializer and only read after
 * that, and collectDependencies hands back the base adapters mapper as well.
 */
package com.seltavik.ld.dict;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.binding.DetailFragmentBindingImpl;
import com.seltavik.ld.dict.binding.DetailFragmentBindingAltImpl;
import com.seltavik.ld.dict.binding.ImageDisplayBinding;
import com.seltavik.ld.dict.binding.ActionButtonsItemBinding;
import com.seltavik.ld.dict.binding.HelpScreenBinding;
import com.seltavik.ld.dict.binding.EditFormScreenBinding;
import com.seltavik.ld.dict.binding.ConverterInputBinding;
import com.seltavik.ld.dict.binding.PowerCalcBindingImpl;
import com.seltavik.ld.dict.binding.PowerCalcAltBindingImpl;
import com.seltavik.ld.dict.binding.DemoTermsBindingImpl;
import com.seltavik.ld.dict.binding.SearchGridBindingImpl;
import com.seltavik.ld.dict.binding.SearchGridBindingAltImpl;
import com.seltavik.ld.dict.binding.PlayersGridBindingImpl;
import com.seltavik.ld.dict.binding.PlayersGridBindingAltImpl;
import com.seltavik.ld.dict.binding.WordBinding;
import com.seltavik.ld.dict.binding.WordBindingAlt;
import com.seltavik.ld.dict.binding.RecyclerLayoutBindingImpl;
import com.seltavik.ld.dict.binding.DetailLayoutBindingImpl;
import com.seltavik.ld.dict.binding.VoltageCurrentBinding;
import com.seltavik.ld.dict.binding.ImpedanceCalcBinding;
import com.seltavik.ld.dict.binding.RealPowerCalcBinding;
import com.seltavik.ld.dict.binding.PremiumBinding;
import com.seltavik.ld.dict.binding.PuzzleGameBinding;
import com.seltavik.ld.dict.binding.PuzzleListBinding;
import com.seltavik.ld.dict.binding.QuizBinding;
import com.seltavik.ld.dict.binding.QuotesBinding;
import com.seltavik.ld.dict.binding.SpinnerBinding;
import com.seltavik.ld.dict.binding.SpinnerBindingAlt;
import com.seltavik.ld.dict.binding.ScoreCardChangedBinding;
import com.seltavik.ld.dict.binding.SearchBinding2;
import com.seltavik.ld.dict.binding.QuizSettingsBinding;
import com.seltavik.ld.dict.binding.CategoryListBinding;
import com.seltavik.ld.dict.binding.QuizAnswerBinding;
import com.seltavik.ld.dict.binding.QuizAnswerBinding2;
import com.seltavik.ld.dict.binding.ProgressLayoutBinding;
import com.seltavik.ld.dict.binding.QuizPauseBinding;
import com.seltavik.ld.dict.binding.TermDetailBindingImpl;
import com.seltavik.ld.dict.binding.TermsDetailLargeImgViewBinding;
import com.seltavik.ld.dict.binding.TorquePowerCalBinding2;
import com.seltavik.ld.dict.binding.TorquePowerCalLargeBinding;
import com.seltavik.ld.dict.binding.AnswerFragmentBindingImpl;
import com.seltavik.ld.dict.binding.AnswerAltFragmentBindingImpl;
import com.seltavik.ld.dict.binding.WordDetailBindingImpl;
import com.seltavik.ld.dict.binding.NoteBindingImpl;
import com.seltavik.ld.dict.binding.FormBindingImpl;
import com.seltavik.ld.dict.binding.WordEditorBinding;
import com.seltavik.ld.dict.binding.MeaningItemBinding;
import com.seltavik.ld.dict.binding.PlayStoreCardBinding;
import com.seltavik.ld.dict.binding.DialogTitleBinding;
import com.seltavik.ld.dict.binding.ConsentBindingImpl;
import com.seltavik.ld.dict.binding.FactLayoutBindingImpl;
import com.seltavik.ld.dict.binding.ImageProgressBindingImpl;
import com.seltavik.ld.dict.binding.CardItemBindingImpl;
import com.seltavik.ld.dict.binding.CardItemAltBindingImpl;
import com.seltavik.ld.dict.binding.MeaningItemBindingImpl;
import com.seltavik.ld.dict.binding.ArrowItemBinding;
import com.seltavik.ld.dict.binding.NavigationViewBindingImpl;
import com.seltavik.ld.dict.binding.TickItemBindingImpl;
import com.seltavik.ld.dict.binding.TitleBindingImpl;
import com.seltavik.ld.dict.binding.ImageButtonsBinding;
import com.seltavik.ld.dict.binding.InventionListBinding;
import com.seltavik.ld.dict.binding.LabelItemIconBinding;
import com.seltavik.ld.dict.binding.ScrollDetailBindingImpl;
import com.seltavik.ld.dict.binding.ScrollFormBinding;
import com.seltavik.ld.dict.binding.SearchScreenBinding;
import com.seltavik.ld.dict.binding.HeaderSearchBinding;
import com.seltavik.ld.dict.binding.HeaderSearchCompactBinding;
import com.seltavik.ld.dict.binding.DrawerActivityBinding;
import com.seltavik.ld.dict.binding.CategoryListBinding2;
import com.seltavik.ld.dict.binding.SocialShareBinding;
import com.seltavik.ld.dict.binding.AddWordBinding;
import com.seltavik.ld.dict.binding.EditWordBinding;
import com.seltavik.ld.dict.binding.TermEditBinding;
import com.seltavik.ld.dict.binding.CalendarBinding;
import com.seltavik.ld.dict.binding.ProgressDrawerBinding;
import com.seltavik.ld.dict.binding.TermDetailBinding;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;
import java.util.List;

/**
 * instances hold no fields of their own, so every lookup goes through the one static table shared
 * by all instances.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * 58 is only the starting capacity, chosen to match the number of puts below; the array grows
     * if more layouts are added, but any new entry also needs a matching case in a switch helper
     * or getDataBinder returns null for it.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(58); // maps layout resource ids to internal indexes

    static {
        // indexes start at 1 because SparseIntArray.get returns 0 for a missing key and
        // getDataBinder treats 0 as unknown, so a layout given index 0 could not be told apart
        // from an absent one. Each number here must equal a case label in one of the two helpers,
        // and two layouts sharing an index would reach the same case, whose tag checks would then
        // reject one of them.
        layoutIdLookup.put(R.layout.activity_bernoulli_theorem_cal, 1);
        layoutIdLookup.put(R.layout.activity_cable_size_cal, 2);
        layoutIdLookup.put(R.layout.activity_calculators_list, 3);
        layoutIdLookup.put(R.layout.activity_catlist, 4);
        // activity_catlist_idioms has its own index, 5, separate from activity_catlist at 4,
        // because each layout file needs its own case and its own tag strings in the switch.
        layoutIdLookup.put(R.layout.activity_catlist_idioms, 5);
        layoutIdLookup.put(R.layout.activity_contact_us_options, 6);
        layoutIdLookup.put(R.layout.activity_contribute, 7);
        layoutIdLookup.put(R.layout.activity_differential_pressure_cal, 8);
        layoutIdLookup.put(R.layout.activity_events_common, 9);
        layoutIdLookup.put(R.layout.activity_favorites, 10);
        layoutIdLookup.put(R.layout.activity_feature_detail_view, 11);
        layoutIdLookup.put(R.layout.activity_frequency_wavelength_cal, 12);
        layoutIdLookup.put(R.layout.activity_fullscreen_view, 13);
        layoutIdLookup.put(R.layout.activity_getquilles, 14);
        layoutIdLookup.put(R.layout.activity_help, 15);
        layoutIdLookup.put(R.layout.activity_horse_power_cal, 16);
        layoutIdLookup.put(R.layout.activity_horse_power_watt_cal, 17);
        layoutIdLookup.put(R.layout.activity_list_of_terms, 18);
        layoutIdLookup.put(R.layout.activity_marvel_grid_list, 19);
        layoutIdLookup.put(R.layout.activity_marvel_grid_list_palaeontology, 20);
        layoutIdLookup.put(R.layout.activity_milling_speed_cal, 21);
        layoutIdLookup.put(R.layout.activity_more_game, 22);
        layoutIdLookup.put(R.layout.activity_ohm_law_cal, 23);
        layoutIdLookup.put(R.layout.activity_power_factor_cal, 24);
        layoutIdLookup.put(R.layout.activity_premium, 25);
        layoutIdLookup.put(R.layout.activity_puzzle_game, 26);
        layoutIdLookup.put(R.layout.activity_puzzle_image_list, 27);
        layoutIdLookup.put(R.layout.activity_quiz, 28);
        layoutIdLookup.put(R.layout.activity_quotes_list, 29);
        layoutIdLookup.put(R.layout.activity_resistor_color_code_cal, 30);
        layoutIdLookup.put(R.layout.activity_score_card_changed, 31);
        layoutIdLookup.put(R.layout.activity_search, 32);
        layoutIdLookup.put(R.layout.activity_select_category_for_quiz, 33);
        layoutIdLookup.put(R.layout.activity_select_catlist, 34);
        layoutIdLookup.put(R.layout.activity_simple_calculators, 35);
        layoutIdLookup.put(R.layout.activity_splash, 36);
        layoutIdLookup.put(R.layout.activity_spot_me_quiz, 37);
        layoutIdLookup.put(R.layout.activity_termsdetail, 38);
        layoutIdLookup.put(R.layout.activity_termsdetail_large_img_view, 39);
        layoutIdLookup.put(R.layout.activity_torque_power_cal, 40);
        layoutIdLookup.put(R.layout.activity_velocity_of_sound_cal, 41);
        layoutIdLookup.put(R.layout.activity_voltage_current_resistance_power_cal, 42);
        layoutIdLookup.put(R.layout.activity_young_modulus_cal, 43);
        layoutIdLookup.put(R.layout.calc_list_item, 44);
        layoutIdLookup.put(R.layout.card_more_games, 45);
        layoutIdLookup.put(R.layout.dialog_edit, 46);
        layoutIdLookup.put(R.layout.dialog_eea_consent, 47);
        layoutIdLookup.put(R.layout.fragment_flyer, 48);
        layoutIdLookup.put(R.layout.fullscreen_layout, 49);
        layoutIdLookup.put(R.layout.griedviewlayout_list_item_palaeontology, 50);
        // list_item_vm is the first index past 50, so getDataBinder sends it and the seven entries
        // after it to getBindingFromSecondGroup: (51 - 1) / 50 = 1.
        layoutIdLookup.put(R.layout.list_item_vm, 51);
        layoutIdLookup.put(R.layout.list_of_term_items, 52);
        layoutIdLookup.put(R.layout.navigation_layout, 53);
        layoutIdLookup.put(R.layout.quiz_list_item, 54);
        layoutIdLookup.put(R.layout.small_term_list_item, 55);
        layoutIdLookup.put(R.layout.techad_layout, 56);
        layoutIdLookup.put(R.layout.term_detail_child_view, 57);
        // 58 is the highest index, and (58 - 1) / 50 = 1, so it still lands in the second group.
        layoutIdLookup.put(R.layout.term_detail_group_view, 58);
    }

    /**
     * i here is the index taken from the table, not the resource id. Each case compares the root
     * tag with the variant strings for that layout and builds the matching binding over view; the
     * string literal sits on the left of equals, so a tag of another type or value just fails the
     * test instead of throwing at that point.
     */
    private final ViewDataBinding getBindingFromFirstGroup(DataBindingComponent bindingComponent, View view, int i, Object tag) { // creates the binding for internal indexes 1 to 50
        switch (i) {
            // the sw600dp variant is tested first in this case; because the two tag strings
            // differ, the order of the tests never changes which binding is returned.
            case 1: {
                if ("layout-sw600dp/activity_bernoulli_theorem_cal_0".equals(tag)) {
                    return new com.seltavik.ld.dict.binding.WordEditBinding(bindingComponent, view);
                }
                if ("layout/activity_bernoulli_theorem_cal_0".equals(tag)) {
                    return new ScrollDetailBindingImpl(bindingComponent, view);
                }
                // reached when the tag is non-null but names neither variant, for example a tag of
                // "layout-land/activity_bernoulli_theorem_cal_0"; the message carries the received
                // tag so the unmatched folder shows up in the exception.
                throw new IllegalArgumentException("The tag for activity_bernoulli_theorem_cal is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout-sw600dp/activity_cable_size_cal_0".equals(tag)) {
                    return new ScrollFormBinding(bindingComponent, view);
                }
                if ("layout/activity_cable_size_cal_0".equals(tag)) {
                    return new SearchScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cable_size_cal is invalid. Received: " + tag);
            }
            // here the default-folder tag is tested before the sw600dp one; this is the reverse of
            // case 1, and it has no effect because at most one string can match.
            case 3: {
                if ("layout/activity_calculators_list_0".equals(tag)) {
                    return new HeaderSearchBinding(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_calculators_list_0".equals(tag)) {
                    return new HeaderSearchCompactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_calculators_list is invalid. Received: " + tag);
            }
            // activity_catlist has only a default-folder variant, so an sw600dp tag for it throws
            // IllegalArgumentException rather than falling back to DrawerActivityBinding.
            case 4: {
                if ("layout/activity_catlist_0".equals(tag)) {
                    return new DrawerActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_catlist is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_catlist_idioms_0".equals(tag)) {
                    return new CategoryListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_catlist_idioms is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_contact_us_options_0".equals(tag)) {
                    return new SocialShareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us_options is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_contribute_0".equals(tag)) {
                    return new AddWordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contribute is invalid. Received: " + tag);
            }
            // a device whose smallest width is at least 600dp inflates the sw600dp file, so the
            // root tag reads "layout-sw600dp/activity_differential_pressure_cal_0" and
            // TermEditBinding is built; on a narrower screen the default file's tag
            // "layout/activity_differential_pressure_cal_0" selects EditWordBinding.
            case 8: {
                if ("layout/activity_differential_pressure_cal_0".equals(tag)) {
                    return new EditWordBinding(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_differential_pressure_cal_0".equals(tag)) {
                    return new TermEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_differential_pressure_cal is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_events_common_0".equals(tag)) {
                    return new CalendarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_events_common is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_favorites_0".equals(tag)) {
                    return new ProgressDrawerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_feature_detail_view_0".equals(tag)) {
                    return new TermDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feature_detail_view is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout-sw600dp/activity_frequency_wavelength_cal_0".equals(tag)) {
                    return new DetailFragmentBindingAltImpl(bindingComponent, view);
                }
                if ("layout/activity_frequency_wavelength_cal_0".equals(tag)) {
                    return new DetailFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_frequency_wavelength_cal is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_fullscreen_view_0".equals(tag)) {
                    return new ImageDisplayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_getquilles_0".equals(tag)) {
                    return new ActionButtonsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_getquilles is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new HelpScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            // for activity_horse_power_cal the sw600dp tag gives ConverterInputBinding and the
            // default tag gives EditFormScreenBinding; both come back typed as ViewDataBinding, so
            // the caller gets whichever class matches the file that was inflated.
            case 16: {
                if ("layout-sw600dp/activity_horse_power_cal_0".equals(tag)) {
                    return new ConverterInputBinding(bindingComponent, view);
                }
                if ("layout/activity_horse_power_cal_0".equals(tag)) {
                    return new EditFormScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_horse_power_cal is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_horse_power_watt_cal_0".equals(tag)) {
                    return new PowerCalcBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_horse_power_watt_cal_0".equals(tag)) {
                    return new PowerCalcAltBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_horse_power_watt_cal is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_list_of_terms_0".equals(tag)) {
                    return new DemoTermsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_of_terms is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout-sw600dp/activity_marvel_grid_list_0".equals(tag)) {
                    return new SearchGridBindingAltImpl(bindingComponent, view);
                }
                if ("layout/activity_marvel_grid_list_0".equals(tag)) {
                    return new SearchGridBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_marvel_grid_list is invalid. Received: " + tag);
            }
            // activity_marvel_grid_list_palaeontology is a separate layout from
            // activity_marvel_grid_list in case 19; a tag for one never matches the other's
            // strings, because equals compares the whole tag and not a prefix.
            case 20: {
                if ("layout/activity_marvel_grid_list_palaeontology_0".equals(tag)) {
                    return new PlayersGridBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_marvel_grid_list_palaeontology_0".equals(tag)) {
                    return new PlayersGridBindingAltImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_marvel_grid_list_palaeontology is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout-sw600dp/activity_milling_speed_cal_0".equals(tag)) {
                    return new WordBindingAlt(bindingComponent, view);
                }
                if ("layout/activity_milling_speed_cal_0".equals(tag)) {
                    return new WordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_milling_speed_cal is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_more_game_0".equals(tag)) {
                    return new RecyclerLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_more_game is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout-sw600dp/activity_ohm_law_cal_0".equals(tag)) {
                    return new VoltageCurrentBinding(bindingComponent, view);
                }
                if ("layout/activity_ohm_law_cal_0".equals(tag)) {
                    return new DetailLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ohm_law_cal is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout-sw600dp/activity_power_factor_cal_0".equals(tag)) {
                    return new RealPowerCalcBinding(bindingComponent, view);
                }
                if ("layout/activity_power_factor_cal_0".equals(tag)) {
                    return new ImpedanceCalcBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_power_factor_cal is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_premium_0".equals(tag)) {
                    return new PremiumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_puzzle_game_0".equals(tag)) {
                    return new PuzzleGameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_puzzle_game is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_puzzle_image_list_0".equals(tag)) {
                    return new PuzzleListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_puzzle_image_list is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_quiz_0".equals(tag)) {
                    return new QuizBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_quotes_list_0".equals(tag)) {
                    return new QuotesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quotes_list is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout-sw600dp/activity_resistor_color_code_cal_0".equals(tag)) {
                    return new SpinnerBindingAlt(bindingComponent, view);
                }
                if ("layout/activity_resistor_color_code_cal_0".equals(tag)) {
                    return new SpinnerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_resistor_color_code_cal is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_score_card_changed_0".equals(tag)) {
                    return new ScoreCardChangedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_score_card_changed is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_select_category_for_quiz_0".equals(tag)) {
                    return new QuizSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_category_for_quiz is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_select_catlist_0".equals(tag)) {
                    return new CategoryListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_catlist is invalid. Received: " + tag);
            }
            // the binding is chosen only by the table entry and the tag string, so renaming a
            // layout file means changing its entry in the static table and every tag literal in
            // its case together.
            case 35: {
                if ("layout/activity_simple_calculators_0".equals(tag)) {
                    return new QuizAnswerBinding(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_simple_calculators_0".equals(tag)) {
                    return new QuizAnswerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_calculators is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ProgressLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_spot_me_quiz_0".equals(tag)) {
                    return new QuizPauseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_spot_me_quiz is invalid. Received: " + tag);
            }
            // TermDetailBindingImpl is built here, while case 11 builds the separate class
            // TermDetailBinding for activity_feature_detail_view.
            case 38: {
                if ("layout/activity_termsdetail_0".equals(tag)) {
                    return new TermDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_termsdetail is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_termsdetail_large_img_view_0".equals(tag)) {
                    return new TermsDetailLargeImgViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_termsdetail_large_img_view is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_torque_power_cal_0".equals(tag)) {
                    return new TorquePowerCalBinding2(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_torque_power_cal_0".equals(tag)) {
                    return new TorquePowerCalLargeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_torque_power_cal is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout-sw600dp/activity_velocity_of_sound_cal_0".equals(tag)) {
                    return new AnswerAltFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout/activity_velocity_of_sound_cal_0".equals(tag)) {
                    return new AnswerFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_velocity_of_sound_cal is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
                    return new WordDetailBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
                    return new NoteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_voltage_current_resistance_power_cal is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_young_modulus_cal_0".equals(tag)) {
                    return new FormBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_young_modulus_cal_0".equals(tag)) {
                    return new WordEditorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_young_modulus_cal is invalid. Received: " + tag);
            }
            // MeaningItemBinding here is a different class from MeaningItemBindingImpl, which the
            // second helper builds for list_item_vm.
            case 44: {
                if ("layout/calc_list_item_0".equals(tag)) {
                    return new MeaningItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for calc_list_item is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/card_more_games_0".equals(tag)) {
                    return new PlayStoreCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_more_games is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/dialog_edit_0".equals(tag)) {
                    return new DialogTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/dialog_eea_consent_0".equals(tag)) {
                    return new ConsentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_eea_consent is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fragment_flyer_0".equals(tag)) {
                    return new FactLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_flyer is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fullscreen_layout_0".equals(tag)) {
                    return new ImageProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fullscreen_layout is invalid. Received: " + tag);
            }
            // index 50 is the last one this helper handles: (50 - 1) / 50 = 0, so getDataBinder
            // still routes it here, while 51 gives 50 / 50 = 1 and moves to the second group.
            case 50: {
                if ("layout/griedviewlayout_list_item_palaeontology_0".equals(tag)) {
                    return new CardItemBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/griedviewlayout_list_item_palaeontology_0".equals(tag)) {
                    return new CardItemAltBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for griedviewlayout_list_item_palaeontology is invalid. Received: " + tag);
            }
            // returns null for any index without a case here; with the current table every index
            // from 1 to 50 has a case, so this path is taken only if the table and the case labels
            // fall out of step.
            default: {
                return null;
            }
        }
    }

    /**
     * follows the same pattern as getBindingFromFirstGroup, but all eight layouts here have only a
     * default-folder variant, so any sw600dp tag for them throws IllegalArgumentException.
     */
    private final ViewDataBinding getBindingFromSecondGroup(DataBindingComponent bindingComponent, View view, int i, Object tag) { // creates the binding for internal indexes 51 to 58
        switch (i) {
            // for list_item_vm the table gives 51, getDataBinder computes (51 - 1) / 50 = 1 and
            // calls this helper, and a root tag of "layout/list_item_vm_0" yields
            // MeaningItemBindingImpl.
            case 51: {
                if ("layout/list_item_vm_0".equals(tag)) {
                    return new MeaningItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_vm is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/list_of_term_items_0".equals(tag)) {
                    return new ArrowItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_of_term_items is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/navigation_layout_0".equals(tag)) {
                    return new NavigationViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/quiz_list_item_0".equals(tag)) {
                    return new TickItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quiz_list_item is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/small_term_list_item_0".equals(tag)) {
                    return new TitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for small_term_list_item is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/techad_layout_0".equals(tag)) {
                    return new ImageButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for techad_layout is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/term_detail_child_view_0".equals(tag)) {
                    return new InventionListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for term_detail_child_view is invalid. Received: " + tag);
            }
            // the last index in the table; a layout added after it needs both a put with index 59
            // and a case 59 in this helper, since (59 - 1) / 50 = 1 routes it here.
            case 58: {
                if ("layout/term_detail_group_view_0".equals(tag)) {
                    return new LabelItemIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for term_detail_group_view is invalid. Received: " + tag);
            }
            // as in the first helper, an index with no case yields null, which getDataBinder
            // passes on to its caller unchanged.
            default: {
                return null;
            }
        }
    }

    /**
     * i is a layout resource id. The result is built in three steps: the id is turned into a table
     * index, the root view's tag is read, and the index decides which helper compares that tag and
     * constructs the binding. Views from layouts missing from the table are never required to
     * carry a tag, because the tag is read only after the index check passes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for an id not in the table, so the check below both filters
        // unknown ids and makes the group arithmetic start at 0.
        int layoutIndex = layoutIdLookup.get(i);
        if (layoutIndex > 0) {
            // the tag must be set on the root view passed in; the helpers use it to pick between
            // the default and sw600dp variants of the same layout.
            Object tag = view.getTag();
            // a known layout whose root view has no tag fails here with RuntimeException, before
            // any helper runs.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // indexes are handled in groups of 50
                switch ((layoutIndex - 1) / 50) {
                    // subtracting 1 first keeps index 50 in group 0: 49 / 50 = 0, whereas 50 / 50
                    // would give 1. Case 0 covers indexes 1 to 50 and case 1 covers 51 to 100, for
                    // example 15 gives 14 / 50 = 0 and 58 gives 57 / 50 = 1.
                    case 0: {
                        return getBindingFromFirstGroup(bindingComponent, view, layoutIndex, tag);
                    }
                    case 1: {
                        return getBindingFromSecondGroup(bindingComponent, view, layoutIndex, tag);
                    }
                    // an index of 101 or more would reach this branch and fall through to return
                    // null, since the switch has no case 2.
                    default:
                        break;
                }
            }
        }
        // reached for ids missing from the table and for group numbers above 1; the caller gets
        // null rather than an exception in both situations.
        return null;
    }

    /**
     * for a known layout id it throws only when views[0] has no tag, and it returns null in every
     * other case, so this overload never constructs a binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) { // only checks that the first view is tagged
        // the null and empty checks run first, so views[0] below is read only when at least one
        // view exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // an id missing from the table gives 0 and skips the tag check entirely; for a known id, a
        // null tag on views[0] throws the same RuntimeException message as the single-view
        // overload.
        if (layoutIdLookup.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // reached after a passed tag check and for ids missing from the table alike.
        return null;
    }

    /**
     * builds a new list on each call holding one new instance of the androidx base adapters
     * mapper, which the data binding library can consult in addition to this mapper; the list
     * capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
