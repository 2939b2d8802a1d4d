/*
 * Builds the home screen. It configures the slider, sets the shared toolbar and, when online, asks
 * HomePagePresenterImpl for the page. The presenter answers through setHomePageSlider or
 * showError. Three tiles navigate by replacing container_main and adding to the back stack. News
 * and Events both open TabNewsEventsFragment and write Singleton's selectTab first: 0 for news, 1
 * for events.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.presenter.HomePagePresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.HomePageView;

import java.util.List;

/**
 * First screen: the homepagenew.php image slider and the Notice Board, News and Events entries.
 * MainActivity handles back here (double back exits).
 */
public class HomeFragment extends BaseFragment implements HomePageView, View.OnClickListener {

    /**
     * Filled again on each setHomePageSlider call.
     */
    SliderLayout sliderHome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_fragment, container, false);
        sliderHome = view.findViewById(R.id.slider_home);
        view.findViewById(R.id.noticeBoardHome).setOnClickListener(this);
        view.findViewById(R.id.newsHome).setOnClickListener(this);
        view.findViewById(R.id.eventsHome).setOnClickListener(this);
        setToolbar();
        sliderHome.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderHome.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderHome.setCustomAnimation(new DescriptionAnimation());
        sliderHome.setDuration(4000);
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            // The presenter is not kept. Its results come back through this fragment's
            // HomePageView methods.
            new HomePagePresenterImpl(getActivity(), this).getHomePage();
        } else {
            showSnackAlert(getResources().getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        // Only the three tiles use this listener, so the default branch is the events tile.
        switch (view.getId()) {
            case R.id.noticeBoardHome:
                fragment = new NoticeBoardFragment();
                break;
            case R.id.newsHome:
                // The shared tab index is written before the fragment is created and committed.
                Singleton.getinstance().selectTab = 0;
                fragment = new TabNewsEventsFragment();
                break;
            default:
                Singleton.getinstance().selectTab = 1;
                fragment = new TabNewsEventsFragment();
                break;
        }
        // Unlike the other screens' back handlers, this transaction is added to the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();
    }

    @Override
    public void setHomePageSlider(List<String> imageUrls) {
        // Old slides are cleared first, so a repeated delivery replaces the slides instead of
        // adding to them.
        sliderHome.removeAllSliders();
        for (String url : imageUrls) {
            DefaultSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(url).setScaleType(BaseSliderView.ScaleType.Fit);
            sliderHome.addSlider(sliderView);
        }
    }

    @Override
    public void showError(String message) {
        // Replaces BaseFragment's toast with the red snackbar.
        showSnackAlert(message);
    }

    private void showSnackAlert(String msg) {
        // Needs an attached activity to find the content root. The snackbar gets a red background
        // and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
