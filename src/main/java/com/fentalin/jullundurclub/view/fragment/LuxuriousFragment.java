package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Luxurious facility page: description and image slider from luxurious.php. Back goes to
 * FacilitiesFragment. ChildrensCornerFragment is the same page on another address.
 */
public class LuxuriousFragment extends BaseFragment implements OnBackPressedListener {

    Context context;
    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;
    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    Unbinder unbinder;

    ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_club_bar_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        images = new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonLuxurious(pageUrl());
        } else {
            showSnackAlert(getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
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
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new FacilitiesFragment()).commit();
    }

    String pageUrl() {
        return "https://clubadmin.example/web/luxurious.php";
    }

    void jsonLuxurious(String url) {
        showProgress();
        StringRequest stringRequest = new StringRequest(url, response -> {
            String value = Html.fromHtml(response).toString().trim();
            setData(new Gson().fromJson(value, DrinkAndDineResponse.class));
            hideProgress();
        }, error -> {
            hideProgress();
            showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest, context);
    }

    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        if (drinkAndDineDescription == null) {
            return;
        }
        if (drinkAndDineResponse.getStatus().equalsIgnoreCase("true")) {
            String htmlText = "<html><body style=text-align:justify;color:white;>"
                    + Html.toHtml(Html.fromHtml(drinkAndDineResponse.getData())) + "</body></html>";
            drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
            drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
            drinkAndDineDescription.loadDataWithBaseURL(null, htmlText, "text/html; charset=utf-8", "UTF-8", null);
            if (drinkAndDineResponse.getImage() != null) {
                setSliderImages(drinkAndDineResponse.getImage());
            }
        } else {
            showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.GONE);
            retryBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showSnackAlert(String msg) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    LuxuriousFragment newPage() {
        return new LuxuriousFragment();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, newPage()).commit();
    }

    private void setSliderImages(List<String> imageList) {
        for (String name : imageList) {
            images.add(name.replace("\"", "").replace("\\", "").replaceAll(" ", "%20"));
        }
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            DefaultSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(slider -> {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", position);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    });
            sliderView.bundle(new Bundle());
            sliderDrinkAndDine.addSlider(sliderView);
        }
    }

    private void setSliderProperty() {
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);
    }
}
