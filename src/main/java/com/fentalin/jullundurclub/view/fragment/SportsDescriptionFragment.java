/*
 * Shows one sport's details: its name, an HTML description in a WebView and an auto-cycling image
 * slider. onCreateView binds the views, configures the slider and sets the main activity's toolbar
 * icons by login state. It then reads the SportsCategoryData passed in the arguments and fills the
 * screen from it. Tapping a slide opens SlideshowDialogFragment at that image's index with the
 * full image list. Back returns to SportsFragment and adds the transaction to the back stack.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.sports.SportsCategoryData;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportsDescriptionFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.sports_name)
    TextView sportsName;
    @BindView(R.id.slider_sports_description)
    SliderLayout sliderSportsDescription;
    @BindView(R.id.sports_description)
    WebView sportsDescription;
    Unbinder unbinder;
    @BindView(R.id.sports_des)
    TextView sportsDes;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    int position;
    SportsCategoryData sportsData;
    /**
     * The cleaned image URLs shown in the slider; the whole list is also passed to the slideshow
     * dialog when a slide is tapped.
     */
    ArrayList<String> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_sports__description_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Slider setup needs the SliderLayout bound just above, and it clears old slides before
        // setData adds new ones.
        setSliderProperty();
        setToolbar();
        images = new ArrayList<>();

        // Without arguments nothing is filled in, and the slider and description stay empty.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            sportsData = (SportsCategoryData) getArguments().getSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name());
            setData(sportsData);
        }




        return view;
    }


    private void setToolbar() {
        // A stored login flag of "1" shows the logout and QR code icons; any other value hides
        // them.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);

        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);

        }
        // The title and calendar are hidden and notifications are shown whatever the login state.
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);

    }

    private void setData(SportsCategoryData sportsData) {
        sportsName.setText(sportsData.getmName());

        String body = sportsData.getmDescription();

        // Unescape the HTML entities in the description before rendering it
        String replaced = body.replace("&lt;","<");
        Log.d("","replaced : " +replaced);
        // Example: "&lt;b&gt;Pool&nbsp;Hours&lt;/b&gt;" becomes "<b>PoolHours</b>"; non-breaking
        // spaces are dropped, not turned into spaces, so the words around them join.
        String replaced2 = replaced.replace("&gt;",">");
        Log.d("","replaced2 : " +replaced2);
        String replaced3 = replaced2.replace("&nbsp;","");
        Log.d("","replaced3 : " +replaced3);
        // "&amp;nbsp;" is not matched by the earlier "&nbsp;" pass, since "amp;" follows the
        // ampersand, so it needs this separate removal.
        String replaced4 = replaced3.replace("&amp;nbsp;","");
        Log.d("","replaced4 : " +replaced4);


        Log.d("","body : " +body);
        // The markup is wrapped with justified white text so it stays readable over the
        // transparent WebView background set below.
        String summary = "<html><body style=text-align:justify;color:white;>" + replaced4 + "</body></html>";
        sportsDescription.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        sportsDescription.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = sportsDescription.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The images are added after the text, so the slider fills last.
        setSliderImages(sportsData.getmImages());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slider's auto-cycling timer while the slider reference is still bound, before
        // unbind sets it to null.
        sliderSportsDescription.stopAutoCycle();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        SportsFragment sportsFragment = new SportsFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Unlike the other fragments' back handling, this transaction is added to the back stack.
        fragmentTransaction.replace(R.id.container_main, sportsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }


    /**
     * Example: a stored value "\"img/a b.jpg\"" becomes "img/a%20b.jpg"; quotes and backslashes
     * are removed and each space becomes %20.
     */
    private void setSliderImages(List<String> mImage) {
        // An empty list leaves images as the empty list made in onCreateView, so no slides are
        // added.
        if (mImage.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + mImage.size());
            for (int j = 0; j < mImage.size(); j++) {
                String url = mImage.get(j).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(url);
            }
        }


        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // Each slide's listener captures its own index, so the slideshow opens at the
                // slide that was tapped.
                final int finalI = i;
                defaultSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");

                            }
                        });
                defaultSliderView.bundle(new Bundle());
                // The null check skips adding slides once the view has been unbound.
                if (null != sliderSportsDescription) {
                    sliderSportsDescription.addSlider(defaultSliderView);
                }
            }
        }
    }

    private void setSliderProperty() {
        sliderSportsDescription.removeAllSliders();
        sliderSportsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSportsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSportsDescription.setCustomAnimation(new DescriptionAnimation());
        // Slides change every 4000 milliseconds, using the accordion transformer and an indicator
        // centred at the bottom.
        sliderSportsDescription.setDuration(4000);
    }
}
