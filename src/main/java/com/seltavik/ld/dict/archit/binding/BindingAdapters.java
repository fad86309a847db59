/*
 * Static helpers that set up views from given values. They load images through Picasso, attach
 * adapters and listeners to expandable lists and spinners, and pass edited text on to view models.
 * The image loaders follow one pattern. Each takes the database folder from AppPrefs, using the
 * external path when it is non-empty and the internal one otherwise, and looks for the file in its
 * dbimages subfolder. If the file exists it is loaded offline, and otherwise a remote copy of the
 * same name is fetched. The loaders differ in how they name the image and in what they show when
 * it cannot be loaded.
 */
package com.seltavik.ld.dict.archit.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.archit.adapter.DescriptionAdapter;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.TouchImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class BindingAdapters {


    /**
     * Page images are named from the number plus two, so resId 5 loads "7.jpg". The view is made
     * visible and enabled only after a successful load; failures are logged and leave the view as
     * it was. The view's context must be an Activity, since the network check casts it to one.
     */
    public static void loadPageImage(TouchImageView touchImageView, int resId) {
        System.out.println("pageno setpage before loadImage :- " + resId);
        String imageName = String.valueOf(resId + 2) + ".jpg";
        System.out.println("pageno setpage after loadImage :- " + imageName);
        String path = AppPrefs.getExternalDbPath(touchImageView.getContext()).equalsIgnoreCase("")?AppPrefs.getInternalDbPath(touchImageView.getContext()):AppPrefs.getExternalDbPath(touchImageView.getContext());
        String imageDirectory = path+"/dbimages/";
        // The network check is only made when no local copy exists.
        if (imageName != null && !imageName.equalsIgnoreCase("")) {
            File localvalue=new File(imageDirectory +imageName);
            if (localvalue.exists()){
                // The OFFLINE policy keeps Picasso off the network for the local file. If that
                // load fails, onError retries from the remote base address.
                Picasso.get().load(localvalue)
                        .networkPolicy(NetworkPolicy.OFFLINE).into(touchImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        touchImageView.setVisibility(View.VISIBLE);
                        touchImageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        String PathHolder = "https://cdn.example/quickguide/";
                        if(PathHolder!=null&&!PathHolder.equalsIgnoreCase(""))
                            Picasso.get().load(PathHolder+imageName)
                                    .placeholder(R.drawable.default_image).into(touchImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    touchImageView.setVisibility(View.VISIBLE);
                                    touchImageView.setEnabled(true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.v("Picasso","Could not fetch image" + imageName);
                                }
                            });

                    }
                });}else if (AppHelper.checkNetworkAndNotify((Activity)touchImageView.getContext(), true, null )) {
                // Reached only when the network check returned true; when it returns false nothing
                // is loaded.
                String PathHolder="https://cdn.example/quickguide/";
                if(!PathHolder.equalsIgnoreCase("")){

                    Picasso.get().load(PathHolder+imageName).placeholder(R.drawable.default_image).into(touchImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            touchImageView.setVisibility(View.VISIBLE);
                            touchImageView.setEnabled(true);
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.v("Picasso","Could not fetch image" + imageName);

                        }

                    });
                }
            }


        }


    }


    /**
     * Passes the listener straight through, replacing any previous focus listener on the field.
     */
    public static void setOnFocusChange(EditText editText, View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    /**
     * Only the value argument is used, and a null value is not passed on to the presenter.
     */
    public static void setSearchText(EditText editText, ItemPresenter presenter, String prevValue) {
        System.out.println("search Value onTextChange BindingAdapter : " + prevValue);
        if(prevValue!=null)
            presenter.onSearchTextChanged(prevValue);
    }

    /**
     * Passes each non-null value to onCountChanged and drops null.
     */
    public static void setFilterText(EditText editText, SeriesParallelViewModel presenter, String prev) {
        if (prev != null) {
            presenter.onCountChanged(prev);
        }
    }

    /**
     * True gives bold and false gives bold italic, both on the current typeface family; a null
     * flag fails when it is unboxed.
     */
    public static void setBoldText(TextView textView, Boolean flag) {
        if (flag)
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        else
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
    }

    /**
     * Group clicks are consumed, so tapping a header neither collapses nor expands it, and every
     * group is expanded up front so all values show at once.
     */
    public static void setExpandableAdapter(ExpandableListView listView, TermDetailViewModel model) {
        listView.setAdapter(model.getAdapter());
        listView.setSelection(0);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        // Expands groups 0 through getGroupCount() - 1 of the model's adapter.
        for (int i = 0; i < model.getAdapter().getGroupCount(); i++)
            listView.expandGroup(i);
        listView.setSelectedGroup(0);
    }

    /**
     * The context must be an Activity, because DescriptionAdapter takes one. Groups are not
     * expanded here; expandGroups does that separately.
     */
    public static void setTermAdapter(ExpandableListView listView, Context context, ArrayList<String> groupNames, ArrayList<String> childNames) {
        System.out.println(" show first set android:adapterLargeImage" + groupNames.size() + "  , " + childNames.size());
        listView.setAdapter(new DescriptionAdapter((Activity) context, groupNames, childNames));
        listView.setSelection(0);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }


    /**
     * Expands groups 0 to i - 1; a count of zero or less expands nothing.
     */
    public static void expandGroups(ExpandableListView listView, int i) {
        for (int j = 0; j < i; j++) {

            // expandGroup already runs inside this log call, so the group is expanded before the
            // next line.
            System.out.println(" show Adapter expand for group :- " + listView.expandGroup(j));
            listView.expandGroup(j);
        }
    }

    /**
     * The image file name comes from DataRepository for the given id. With no name the view is
     * hidden and disabled. Otherwise the local file is tried first and then the remote copy, and
     * if the remote load fails the view is also hidden and disabled.
     */
    public static void loadImageById(ImageView view, int id) {
        Context ctx = view.getContext();
        System.out.println("image id : - "+id);
        String imageName = DataRepository.getInstance().getImageName(id);
        System.out.println("image name :- "+imageName);
        String path = AppPrefs.getExternalDbPath(view.getContext()).equalsIgnoreCase("")?AppPrefs.getInternalDbPath(view.getContext()):AppPrefs.getExternalDbPath(view.getContext());
        String imageDirectory = path+"/dbimages/";
        if (imageName == null || imageName.equalsIgnoreCase("")) {
            view.setVisibility(View.GONE);
            view.setEnabled(false);
        } else {
            File localvalue=new File(imageDirectory +imageName);
            if (localvalue.exists()){
                Picasso.get().load(localvalue)
                        .networkPolicy(NetworkPolicy.OFFLINE).into(view, new Callback() {
                            @Override
                            public void onSuccess() {
                                view.setVisibility(View.VISIBLE);
                                view.setEnabled(true);
                            }

                            @Override
                            public void onError(Exception e) {
                                String PathHolder = "https://cdn.example/images/";
                                if(PathHolder!=null&&!PathHolder.equalsIgnoreCase(""))
                                    Picasso.get().load(PathHolder+imageName)
                                            .placeholder(R.drawable.default_image).into(view, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            view.setVisibility(View.VISIBLE);
                                            view.setEnabled(true);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            view.setVisibility(View.GONE);
                                            view.setEnabled(false);
                                            Log.v("Picasso","Could not fetch image" + imageName);
                                        }
                                    });

                            }
                        });}else {
                // Unlike loadPageImage, no network check is made before loading the remote copy.
                String PathHolder="https://cdn.example/images/";
                if(!PathHolder.equalsIgnoreCase("")){
                    System.out.println("pageno setpage  instantiateItem :- "+imageName);
                }
                    Picasso.get().load(PathHolder+imageName).placeholder(R.drawable.default_image).into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            view.setVisibility(View.VISIBLE);
                            view.setEnabled(true);
                        }

                        @Override
                        public void onError(Exception e) {
                            view.setVisibility(View.GONE);
                            view.setEnabled(false);
                            Log.v("Picasso","Could not fetch image" + imageName);
                        }
                    });
                }
        }
    }

    /**
     * Uses the same lookup as loadImageById, but every failure path shows the default_image
     * drawable and keeps the view visible and enabled. The failure paths are no name at all and a
     * failed remote load.
     */
    public static void loadImageOrPlaceholder(ImageView view, int id) {
        Context ctx = view.getContext();
        System.out.println("image id : - "+id);
        String imageName = DataRepository.getInstance().getImageName(id);
        System.out.println("image name :- "+imageName);
        String path = AppPrefs.getExternalDbPath(view.getContext()).equalsIgnoreCase("")?AppPrefs.getInternalDbPath(view.getContext()):AppPrefs.getExternalDbPath(view.getContext());
        String imageDirectory = path+"/dbimages/";
        if (imageName == null || imageName.equalsIgnoreCase("")) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.default_image);
            view.setEnabled(true);
        } else {
            File localvalue=new File(imageDirectory +imageName);
            if (localvalue.exists()){
                Picasso.get().load(localvalue)
                        .networkPolicy(NetworkPolicy.OFFLINE).into(view, new Callback() {
                    @Override
                    public void onSuccess() {
                        view.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        String PathHolder = "https://cdn.example/images/";
                        if(PathHolder!=null&&!PathHolder.equalsIgnoreCase(""))
                            Picasso.get().load(PathHolder+imageName)
                                    .placeholder(R.drawable.default_image).into(view, new Callback() {
                                @Override
                                public void onSuccess() {
                                    view.setVisibility(View.VISIBLE);
                                    view.setEnabled(true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    view.setVisibility(View.VISIBLE);
                                    view.setImageResource(R.drawable.default_image);
                                    view.setEnabled(true);
                                    Log.v("Picasso","Could not fetch image" + imageName);
                                }
                            });

                    }
                });}else {
                String PathHolder="https://cdn.example/images/";
                if(!PathHolder.equalsIgnoreCase("")){
                    System.out.println("pageno setpage  instantiateItem :- "+imageName);
                }
                Picasso.get().load(PathHolder+imageName).placeholder(R.drawable.default_image).into(view, new Callback() {
                    @Override
                    public void onSuccess() {
                        view.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        view.setVisibility(View.VISIBLE);
                        view.setImageResource(R.drawable.default_image);
                        view.setEnabled(true);
                        Log.v("Picasso","Could not fetch image" + imageName);
                    }
                });
            }
        }
    }

    /**
     * A null or empty url leaves the view untouched. Otherwise the default image shows as a
     * placeholder until the load finishes, and a failure is only logged.
     */
    public static void loadImageUrl(ImageView view, String url) {
        if (url != null&&!url.equalsIgnoreCase("")) {

                Picasso.get().load(url).placeholder(R.drawable.default_image).into(view, new Callback() {
                    @Override
                    public void onSuccess() {
                        view.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.v("Picasso","Could not fetch image" + url);

                    }
                });

        }
    }

    public static void setSpinnerAdapter(Spinner spinner, CableSizeViewModel model) {
        spinner.setAdapter(model.getAdapter());
    }

    public static void setUnitAdapter(Spinner spinner, WattCalViewModel model) {
        spinner.setAdapter(model.getPowerAdapter());
    }

    public static void setPrefixAdapter(Spinner spinner, WattCalViewModel model) {
        spinner.setAdapter(model.getSystemAdapter());
    }

    /**
     * Each selection passes its zero-based index to the activity's setUnitLabel; a cleared
     * selection does nothing.
     */
    public static void setSpinnerSelectionListener(Spinner spinner, HorsePowerWattCal activity) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                activity.setUnitLabel(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Every edit, whatever its content, asks the model to recompute its button states; the before
     * and after hooks do nothing.
     */
    public static void addQueryWatcher(EditText editText, OhmsLawViewModel model) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                model.updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
