/*
 * Loads the banquets page once per view through Retrofit's get_banquets. The response fills the
 * title, a justified white HTML description in a transparent WebView, an auto-playing image slider
 * and a BanquetsAdapter list. Offline at start, or on a failed call, the data layout is swapped
 * for the no-internet layout, whose retry button replaces this fragment with a new instance. A
 * null body, or a status other than "true" (case-insensitive), shows the no-data text instead,
 * with the image and retry hidden. Tapping a slide opens SlideshowDialogFragment with all URLs and
 * that slide's index.
 */
package com.fentalin.jullundurclub.view.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.BanquetsAdapter;
import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.banquets.BanquetsData;
import com.fentalin.jullundurclub.model.banquets.BanquetsResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Banquets: title, description, image slider and the list of halls from get_banquets.php. Back goes
 * to HomeFragment.
 */
public class BanquetsFragment extends BaseFragment implements OnBackPressedListener {

    SliderLayout sliderBanquets;
    TextView banquetsTitle;
    WebView banquetsWebView;
    RecyclerView recyclerViewBanquets;
    LinearLayout banquetsDataLayout;
    LinearLayout noIntenetConnectedLayout;
    ImageView noInternetImage;
    TextView noDataText;
    Button retryBtn;
    /**
     * Cleaned image URLs. setData appends to this list, and every slide's click handler passes the
     * whole list.
     */
    ArrayList<String> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_banquets_fragment, container, false);
        sliderBanquets = view.findViewById(R.id.slider_banquets);
        banquetsTitle = view.findViewById(R.id.banquetsTitle);
        banquetsWebView = view.findViewById(R.id.banquetsWebView);
        recyclerViewBanquets = view.findViewById(R.id.recyclerViewBanquets);
        banquetsDataLayout = view.findViewById(R.id.banquetsDataLayout);
        noIntenetConnectedLayout = view.findViewById(R.id.noIntenetConnectedLayout);
        noInternetImage = view.findViewById(R.id.noInternetImage);
        noDataText = view.findViewById(R.id.noDataText);
        retryBtn = view.findViewById(R.id.retryBtn);
        // Retry rebuilds a fresh fragment instead of calling getBanquets again, so every view and
        // the images list start over.
        retryBtn.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new BanquetsFragment()).commit());
        setToolbar();
        sliderBanquets.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquets.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquets.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 4000 ms before the transition.
        sliderBanquets.setDuration(4000);
        recyclerViewBanquets.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            getBanquets();
        } else {
            showSnackAlert(getResources().getString(R.string.dialog_message_no_internet));
            // Offline: the data area is hidden and the no-internet layout, with its image and
            // retry button, is shown.
            banquetsDataLayout.setVisibility(View.GONE);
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

    private void getBanquets() {
        // Shown before the request. Both callbacks hide it first, whatever the outcome.
        showProgress();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).get_banquets().enqueue(new Callback<BanquetsResponse>() {
            @Override
            public void onResponse(Call<BanquetsResponse> call, Response<BanquetsResponse> response) {
                hideProgress();
                BanquetsResponse banquetsResponse = response.body();
                // The literal is the receiver of equalsIgnoreCase, so a null status counts as not
                // true instead of throwing.
                if (banquetsResponse != null && "true".equalsIgnoreCase(banquetsResponse.getStatus())) {
                    setData(banquetsResponse);
                } else {
                    // The no-data case reuses the no-internet layout but shows only its text, with
                    // no retry.
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                    banquetsDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BanquetsResponse> call, Throwable t) {
                hideProgress();
                // A transport failure keeps the image and retry button of the no-internet layout,
                // unlike the no-data case above.
                showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
                banquetsDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setData(BanquetsResponse banquetsResponse) {
        BanquetsData data = banquetsResponse.getData();
        banquetsTitle.setText(data.getTitle());
        // The description is parsed with fromHtml and re-serialised with toHtml before being
        // wrapped in a body with justified white text.
        String htmlText = "<html><body style=text-align:justify;color:white;>"
                + Html.toHtml(Html.fromHtml(data.getDescription())) + "</body></html>";
        banquetsWebView.setBackgroundColor(Color.TRANSPARENT);
        // Loaded as UTF-8 HTML with no base URL. The transparent background lets the screen behind
        // show through.
        banquetsWebView.loadDataWithBaseURL(null, htmlText, "text/html; charset=utf-8", "UTF-8", null);
        for (String name : data.getmBanquetsImages()) {
            // Strips double quotes and backslashes and turns spaces into %20, so the value
            // img/hall one.jpg, wrapped in quotes, becomes img/hall%20one.jpg.
            images.add(name.replace("\"", "").replace("\\", "").replaceAll(" ", "%20"));
        }
        for (int i = 0; i < images.size(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int position = i;
            DefaultSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(slider -> {
                        Bundle bundle = new Bundle();
                        // The dialog receives every URL plus the tapped index, so it can open on
                        // that image and page through the rest.
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", position);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    });
            // Each slide gets its own empty bundle.
            sliderView.bundle(new Bundle());
            sliderBanquets.addSlider(sliderView);
        }
        // The adapter gets the whole response and the fragment manager.
        recyclerViewBanquets.setAdapter(new BanquetsAdapter(getActivity(), banquetsResponse, getActivity().getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        // Back swaps in a new HomeFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }

    private void showSnackAlert(String msg) {
        // Needs an attached activity. The snackbar gets a red background and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
