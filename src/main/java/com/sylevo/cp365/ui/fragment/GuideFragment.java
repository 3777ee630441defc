/*
 * Shows one guide image, using the drawable id and home flag read in onCreate from the "RESID" and
 * "ISTOHOME" arguments. Views are bound in onViewCreated, and the image is then set as the view's
 * background. Only when the home flag is true does tapping the image open the home tab screen and
 * finish the activity that hosts the guide.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;

public class GuideFragment extends Fragment {
    int guideResId;
    boolean toHome;
    @BindView(R.id.guideitem_img)ImageView guide_img;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must supply both arguments. A missing key reads as 0 or false, and a missing
        // bundle fails here.
        guideResId=getArguments().getInt("RESID");
        toHome=getArguments().getBoolean("ISTOHOME");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guideitem_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        guide_img.setBackgroundResource(guideResId);
        if (toHome){
            guide_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome();
                }
            });
        }
    }
    /**
     * Finishing after starting the home screen closes the guide, so it is not left behind the home
     * screen.
     */
    private void goHome(){
            startActivity(BallHomeTabActivity.newIntent(getActivity()));
            getActivity().finish();
    }
}
