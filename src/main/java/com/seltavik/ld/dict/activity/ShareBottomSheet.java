/*
 * Bottom sheet with four row buttons, each opening a fixed external profile or blog page in a
 * custom tab through AppHelper. The host activity must implement ShareListener. onAttach casts the
 * context to that interface and throws a ClassCastException when it does not, so the sheet can
 * only attach to such an activity.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareBottomSheet extends BottomSheetDialogFragment {

    private ShareListener listener;

    /**
     * Factory with no arguments; the sheet needs no bundle state because every link is fixed in
     * code.
     */
    public static ShareBottomSheet newInstance(){
        return new ShareBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself and the
        // dialog attaches it.
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        LinearLayout fbBtn = view.findViewById(R.id.fbBtn);
        LinearLayout twitterBtn = view.findViewById(R.id.twiterBtn);
        LinearLayout instaBtn = view.findViewById(R.id.instaBtn);
        LinearLayout tumblrBtn = view.findViewById(R.id.tumblrBtn);

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read at click time, while the fragment is attached to its host.
                AppHelper.openCustomTab(getContext(), "https://www.facebook.com/exampleappmaker/");
            }
        });

        twitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openCustomTab(getContext(), "https://twitter.com/exampleappmaker");
            }
        });

        instaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openCustomTab(getContext(), "https://www.instagram.com/exampleappmaker/?hl=en");
            }
        });

        tumblrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openCustomTab(getContext(), "https://blog.exampleappmaker.example/");
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // The cast is what enforces the interface on the host at attach time.
            listener = (ShareListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }
    }

    /**
     * Empty interface; implementing it is the only requirement the sheet places on its host.
     */
    public interface ShareListener {
    }
}
