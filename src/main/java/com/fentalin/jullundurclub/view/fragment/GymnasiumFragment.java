/*
 * Loads the gymnasium page from a fixed URL with Volley and shows its HTML text in a WebView and
 * its images in an auto-cycling slider. onCreateView binds the views, sets up the toolbar,
 * configures an empty slider, and then either sends the request or, when offline, shows the
 * no-internet layout. A reply is turned from HTML into plain text, parsed, and passed to setData.
 * setData either fills the WebView and hands the image URLs to setSliderImages, or shows a no-data
 * state. Retry reloads by replacing this fragment with a new instance, and back goes to
 * FacilitiesFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import androidx.fragment.app.FragmentManager;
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

public class GymnasiumFragment extends BaseFragment implements OnBackPressedListener, Iconstant {
    /**
     * Set in onAttach, so it refers to the host for as long as the fragment is attached.
     */
    Context context;
    View view;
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
    /**
     * Holds the normalized slide URLs. The slideshow dialog receives this list together with the
     * tapped position, and setSliderImages replaces it with a new list whenever the reply has
     * images.
     */
    public ArrayList<String> images;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_gymnasium_fragment, container, false);
        // Binding must come before setSliderProperty and the visibility changes below, which all
        // use bound fields. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        images = new ArrayList<>();
        // The slider is cleared and configured before the request goes out, so slides from the
        // reply are added to an empty, ready slider.
        setSliderProperty();
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonHealthClub(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));

            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with a new FacilitiesFragment instead of popping the
        // back stack.
        Fragment fragment = new FacilitiesFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container_main, fragment);
        ft.commit();
    }

    /**
     * When showProgress is true a progress indicator is shown; both listeners hide it.
     */
    void jsonHealthClub(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        final String url = "https://admin.members.example/web/health.php";
        // The two-lambda StringRequest constructor sends a GET. The first lambda runs on a reply
        // and the second on a failure.
        StringRequest stringRequest = new StringRequest(url,
                response -> {
                    // The body is run through Html.fromHtml and trimmed before JSON parsing, so
                    // markup around the JSON is stripped and entities such as &quot; become '"'.
                    String plain_text = Html.fromHtml(response).toString();
                    plain_text = plain_text.trim();
                    // An empty body or one that is not JSON reads as a reply with no status.
                    DrinkAndDineResponse mResponse = Singleton.getinstance().fromJson(plain_text, DrinkAndDineResponse.class);
                    setData(mResponse != null ? mResponse : new DrinkAndDineResponse());
                    hideProgress();
                },
                error -> {
                    // The snackbar is shown only while the fragment is added, because getResources
                    // throws once it is detached.
                    hideProgress();
                    if (isAdded())
                        showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                });
        // Each attempt starts with a 5000 ms timeout. Volley's default multiplier grows the
        // timeout before each of its default number of retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, getContext());
    }

    /**
     * Any exception is logged and dropped. This includes a null image list and views already
     * nulled by unbind when a reply arrives late, so the screen simply stays as it was.
     */
    private void setData(DrinkAndDineResponse mResponse) {
        try {
            // Status is the string "true", compared ignoring case; a null status shows the no-data
            // text too.
            if ("true".equalsIgnoreCase(mResponse.getStatus())) {
                // Passing the data through fromHtml and then toHtml rewrites it as
                // Android-generated HTML. It is wrapped in a justified white-text body because the
                // WebView background is made transparent.
                String text = "<html><body style=text-align:justify;color:white;>"
                        + Html.toHtml(Html.fromHtml(mResponse.getData())) + "</body></html>";
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // A null base URL and an explicit UTF-8 encoding make the WebView render the
                // string as a page instead of loading a URL.
                drinkAndDineDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);


                // Clearing first means an empty image list from the reply leaves no old URLs
                // behind, and setSliderImages then adds no slides.
                images.clear();
                setSliderImages(mResponse.getImage());
            } else {
                // The no-internet layout doubles as the no-data view: its text is shown, while its
                // image and retry button are hidden.
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }

    }

    private void setToolbar() {
        // A stored member-login value of "1" shows the logout and QR-code buttons in the
        // activity's toolbar, and any other value hides them.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        }else{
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
        // Auto-cycling is stopped before unbind, because unbind sets sliderDrinkAndDine to null.
        sliderDrinkAndDine.stopAutoCycle();
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String msg) {
        // The snackbar is anchored to the activity's content view, with a red background and white
        // text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Replacing the fragment with a new instance re-runs onCreateView, so the connectivity
        // check and the request both happen again.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_main, new GymnasiumFragment()).commit();
    }

    private void setSliderImages(List<String> images) {
        // Each URL loses its double quotes and backslashes, and its spaces become %20. For
        // example, "img\/a b.jpg" with surrounding quotes becomes img/a%20b.jpg.
        if (images.size() > 0) {

            this.images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + images.size());

            for (int i = 0; i < images.size(); i++) {
                String primaryImage = images.get(i).replace("\"", "").replace("\\", "");
                String finalImage = primaryImage.replaceAll(" ", "%20");
                this.images.add(finalImage);
            }
        }

        // When the reply had no images, this is the list cleared in setData, so the loop adds
        // nothing.
        if (this.images.size() > 0) {

            for (int i = 0; i < this.images.size(); i++) {

                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // The index is copied into an effectively final local so that each slide opens the
                // slideshow at its own position.
                int finalI = i;
                sliderView.image(this.images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Log.d("TAG", "onSliderClick: hellooooo");

                        Bundle bundle = new Bundle();
                        // Passes the fragment's current list, the same one the slides were built
                        // from.
                        bundle.putStringArrayList("images", GymnasiumFragment.this.images);
                        bundle.putInt("position", finalI);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    }
                });
                sliderView.bundle(new Bundle());

                // Slides are added only while the slider is still bound, since it becomes null
                // after unbind.
                if (sliderDrinkAndDine != null) {
                    sliderDrinkAndDine.addSlider(sliderView);
                }
            }
        }
    }

    private void setSliderProperty() {

        // Removes any old slides and sets the Accordion transition, a bottom-centre indicator,
        // description animation and a 4000 ms interval between slides.
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);

    }


}
