/*
 * Static view helpers built on Picasso. One forwards search text to a MuseumListViewModel. The
 * other fills an ImageView from a local image folder and falls back to a remote copy. loadImage
 * first shows the default drawable, picks the database folder from AppPrefs, and tries the file
 * under dbimages with the network off. It fetches the remote copy when the file is missing or
 * fails to load. Every outcome leaves the view visible, and it is enabled only when a real image
 * was shown.
 */
package com.seltavik.ld.dict.image;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.palaeontology.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageBindingAdapter {

    /**
     * A null value is ignored; any other value, including an empty string, starts a search.
     */
    public static void bindSearchText(EditText view, final MuseumListViewModel viewModel, final String val) {
        System.out.println("search Value onTextChange BindingAdapter : " + val);
        if (val != null) {
            viewModel.search(val);
        }
    }

    public static void loadImage(final ImageView imageView, final String imageName) {
        imageView.getContext();
        // Shows the default drawable right away, so an earlier image does not remain while loading
        // runs.
        imageView.setImageResource(R.drawable.default_image);
        System.out.println("image name :- " + imageName);
        String basepath;
        // A non-empty external path is used; an empty one falls back to the internal path.
        String extPath = AppPrefs.getExternalDbPath(imageView.getContext());
        if (extPath.equalsIgnoreCase("")) {
            basepath = AppPrefs.getInternalDbPath(imageView.getContext());
        } else {
            basepath = AppPrefs.getExternalDbPath(imageView.getContext());
        }

        // Example: base path /data/app and name a.jpg give /data/app/dbimages/a.jpg.
        String pathname = basepath + "/dbimages/";
        if (imageName != null && !imageName.equalsIgnoreCase(""))
        {
            File file = new File(pathname + imageName);
            if (file.exists()) {
                // OFFLINE keeps this request off the network, so only the local file or cache can
                // serve it.
                Picasso.get()
                        .load(file)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setEnabled(true);
                            }

                            @Override
                            public void onError(Exception e) {
                                // Local copy could not be loaded, fall back to the remote image
                                String remoteImagePath;
                                // The remote address is the image name appended to a fixed base.
                                String downloadPath = "https://images.example/app-content/";
                                if (downloadPath != null && !downloadPath.equalsIgnoreCase("")) {
                                    remoteImagePath = downloadPath + imageName;
                                    Picasso.get()
                                            .load(remoteImagePath)
                                            .placeholder(R.drawable.default_image)
                                            .into(imageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    imageView.setVisibility(View.VISIBLE);
                                                    imageView.setEnabled(true);
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    // Both loads failed: the view stays visible with the
                                                    // default drawable but is disabled.
                                                    imageView.setVisibility(View.VISIBLE);
                                                    imageView.setEnabled(false);
                                                    imageView.setImageResource(R.drawable.default_image);
                                                    Log.v("Picasso", "Could not fetch image" + imageName);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // No local file exists, so the image goes straight to the remote copy; the check
                // below only logs.
                String downloadPath = "https://images.example/app-content/";
                if (!downloadPath.equalsIgnoreCase("")) {
                    System.out.println("pageno setpage  instantiateItem :- " + imageName);
                }

                String remoteImagePath = downloadPath + imageName;
                Picasso.get()
                        .load(remoteImagePath)
                        .placeholder(R.drawable.default_image)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setEnabled(true);
                            }

                            @Override
                            public void onError(Exception e) {
                                // The remote load failed: the default drawable stays and the view
                                // is disabled.
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setEnabled(false);
                                imageView.setImageResource(R.drawable.default_image);
                                Log.v("Picasso", "Could not fetch image" + imageName);
                            }
                        });
            }
        } else {
            // A null or empty name skips loading and leaves a disabled view showing the default
            // drawable.
            imageView.setVisibility(View.VISIBLE);
            imageView.setEnabled(false);
            imageView.setImageResource(R.drawable.default_image);
        }

    }

}
