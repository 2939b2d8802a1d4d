/*
 * Shows a club facility page made of an image slider and an HTML description fetched from a web
 * endpoint. onCreateView sets the shared toolbar, configures the slider and, if online, starts the
 * request; otherwise it shows the offline layout. The reply is HTML-unescaped, parsed as JSON and
 * passed to setData. setData renders the description in a WebView and fills the slider, or shows a
 * no-data state when the status is not true. Tapping a slide opens SlideshowDialogFragment at that
 * image, and back returns to FacilitiesFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.Iconstant;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PleasureGardenFragment extends BaseFragment implements OnBackPressedListener, Iconstant {


    @BindView(R.id.slider_swimming_pool)
    SliderLayout sliderSwimmingPool;
    @BindView(R.id.swimmingpoolDescription)
    WebView swimmingpoolDescription;
    @BindView(R.id.swimmingPoolDataLayout)
    LinearLayout swimmingPoolDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Holds the cleaned image URLs; a new list replaces it when a reply carries images, and the
     * same list is handed to the slideshow dialog.
     */
    public ArrayList<String> images;
    /**
     * Saved in onAttach and passed to the request queue when the content is fetched.
     */
    Context context;

    View view;
    Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_pleasure_garden_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The slider is cleared and configured before the request is sent, so slides added later
        // use these settings.
        setToolbar();
        setSliderProperty();
        images = new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected(getContext())){
            jsonPleasureGarden(true);

        }else {
            showSnackAlert(sliderSwimmingPool,getResources().getString(R.string.dialog_message_no_internet));
            swimmingPoolDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }



        return view;


    }

    @Override
    public void onBackPressed() {
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).commit();
    }

    /**
     * Sends one request for the page content; isProgressNeeded only controls the loader, which
     * both the success and error paths hide again.
     */
    void jsonPleasureGarden(boolean isProgressNeeded) {

        if (isProgressNeeded)
            showProgress();

        StringRequest stringRequest = new StringRequest("https://clubadmin.example/web/reastaurant.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Html.fromHtml turns HTML entities into characters and drops any tags
                        // around the body, leaving plain JSON text; trim strips surrounding
                        // whitespace.
                        String mResponse = Html.fromHtml(response).toString().trim();
                        // An empty body or one that is not JSON reads as a reply with no status.
                        DrinkAndDineResponse drinkAndDineResponse = Singleton.getinstance().fromJson(mResponse, DrinkAndDineResponse.class);

                        // setData always receives an object: a failed parse becomes an empty
                        // response whose missing status leads to the no-data branch.
                        setData(drinkAndDineResponse != null ? drinkAndDineResponse : new DrinkAndDineResponse());

                        hideProgress();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getResources needs the fragment to be attached, and the error can arrive after
                // the user has left this screen.
                if (isAdded())
                    showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                hideProgress();
            }
        });

        // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, context);
    }


    /**
     * Any exception while rendering is logged and swallowed, leaving the views as they were.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {

        Log.i("TAG", "DrinkAndDine: "+drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: "+drinkAndDineResponse.getImage());
        try {
            Log.e("mresponse", drinkAndDineResponse.toString());

            // The status is compared as text ignoring case, so "true" and "TRUE" both pass, while
            // null or any other value shows the no-data state.
            if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus())) {
                String result = drinkAndDineResponse.getData();

                // A round trip through fromHtml and toHtml normalises the markup before it is
                // wrapped in a body with justified white text.
                Spanned htmlAsSpanned = Html.fromHtml(result);
                String htmlString = Html.toHtml(htmlAsSpanned);
                htmlString = "<html><body style=text-align:justify;color:white;>" + htmlString + "</body></html>";

                // A transparent background lets the fragment's layout show behind the white text.
                swimmingpoolDescription.setBackgroundColor(Color.TRANSPARENT);
                swimmingpoolDescription.getSettings().setJavaScriptEnabled(true);
                // Loaded from a string rather than a URL, with UTF-8 given in both the MIME type
                // and the encoding.
                swimmingpoolDescription.loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null);


                setSliderImages(drinkAndDineResponse.getImage());

            } else {

                // The no-data state reuses the offline layout but shows only the text, hiding the
                // image and the retry button.
                showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                swimmingPoolDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: "+e);
            e.printStackTrace();

        }
    }



    /**
     * Adjusts toolbar views owned by MainActivity's shared instance; logout and the QR code icon
     * appear only when the stored login flag equals "1".
     */
    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        }else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto-cycling is stopped before unbinding so the slider stops changing slides once the
        // view is gone.
        sliderSwimmingPool.stopAutoCycle();
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String message) {

        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();

        group.setBackgroundColor(Color.RED);

        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this fragment with a new instance, which checks connectivity and fetches
        // the content again.
        Fragment pleasureGardenFragment = new PleasureGardenFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, pleasureGardenFragment).commit();
    }

    /**
     * Cleans each URL by removing double quotes and backslashes and replacing spaces with %20,
     * e.g. "a b.jpg" becomes a%20b.jpg. An empty list leaves this.images unchanged, so no slides
     * are added.
     */
    private void setSliderImages(List<String> images) {
        if (images.size()>0){
            this.images = new ArrayList<>();

            Log.i("TAG", "setProductImages: "+images.size());
            for (int i= 0; i<images.size(); i++) {
                String imgUrl = images.get(i).replace("\"", "");
                imgUrl = imgUrl.replace("\\", "");
                imgUrl = imgUrl.replaceAll(" ", "%20");
                this.images.add(imgUrl);
            }

        }

        if (this.images.size() > 0){
            for (int i=0; i<this.images.size();i++){

                final DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // finalI captures this slide's index so its click opens the slideshow at the
                // matching position.
                final int finalI = i;


                sliderView
                        .image(this.images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle bundle = new Bundle();
                                // The dialog gets the whole cleaned list together with the tapped
                                // index.
                                bundle.putStringArrayList("images", PleasureGardenFragment.this.images);
                                bundle.putInt("position", finalI);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                //  Create and show the dialog.
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");


                            }
                        });

                sliderView.bundle(new Bundle());

                // A slide is added only while the slider is still bound.
                if (sliderSwimmingPool != null)
                    sliderSwimmingPool.addSlider(sliderView);
            }

        }

    }

    /**
     * Removes slides from any earlier load, then sets the Accordion transition, bottom-centre
     * indicator, description animation and a 4000 ms cycle duration.
     */
    private void setSliderProperty() {

        sliderSwimmingPool.removeAllSliders();
        sliderSwimmingPool.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSwimmingPool.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSwimmingPool.setCustomAnimation(new DescriptionAnimation());
        sliderSwimmingPool.setDuration(4000);

    }
}
