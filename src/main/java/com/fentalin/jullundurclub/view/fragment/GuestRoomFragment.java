/*
 * Shows the guest room page: a description rendered in a WebView and a photo slider, both filled
 * from one JSON reply fetched with Volley. onCreateView binds the views, sets the shared toolbar
 * and configures the slider. If online it sends the request; otherwise it shows the no-internet
 * layout. The reply is parsed into a DrinkAndDineResponse and passed to setData, which either
 * fills the page or shows the no-data state. Tapping a slide opens the slideshow dialog at that
 * picture. Back returns to FacilitiesFragment, and retry rebuilds this fragment.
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

public class GuestRoomFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    Unbinder unbinder;
    Context context;
    /**
     * Cleaned slide URLs. It is created empty in onCreateView, so setSliderImages can read its
     * size even when the reply has no pictures, and it is passed whole to the slideshow.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guestroom, container, false);
        unbinder = ButterKnife.bind(this,view);
        setToolbar();
        // The slider is cleared and configured before the request goes out, so slides from the
        // reply land on a ready slider.
        setSliderProperty();
        images = new ArrayList<>();

        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonDrinkAndDine(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setToolbar() {
        // Same rule as the facilities screen: a login flag of "1" shows logout and the QR icon,
        // the title and calendar are hidden, and notifications are shown.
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
        // Back leads to the facilities list, not home, by replacing the container with no
        // back-stack entry.
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).commit();

    }

    void jsonDrinkAndDine(final boolean isShowLoader) {
        // With true, the inherited progress indicator is shown; both listeners hide it again.
        if (isShowLoader)
            showProgress();
        StringRequest stringRequest = new StringRequest("https://clubadmin.example/web/guestroom.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body goes through Html.fromHtml and trim before Gson parses it, so markup or
                // entities around the JSON are stripped. An empty body or one that is not JSON
                // reads as a reply with no status.
                String value = Html.fromHtml(response).toString().trim();
                DrinkAndDineResponse drinkAndDineResponse = Singleton.getinstance().fromJson(value, DrinkAndDineResponse.class);
                // setData is never handed null, so a failed parse takes the no-data path instead
                // of throwing.
                setData(drinkAndDineResponse != null ? drinkAndDineResponse : new DrinkAndDineResponse());
                hideProgress();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // isAdded guards getResources, which throws once the fragment has left its
                // activity.
                if (isAdded())
                    showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));

            }
        });
        // A 5000 ms timeout per attempt, with Volley's default retry count and backoff multiplier,
        // so the timeout grows on each retry.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request runs through the app-wide queue from AppController. Volley delivers both
        // listeners on the main thread, so they can touch views.
        AppController.getInstance().addToRequestQueue(stringRequest, context);


    }

    private void setData(DrinkAndDineResponse mresponse) {
        Log.i("TAG", "DrinkAndDine: " + mresponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + mresponse.getImage());

        // Any exception while filling the page is logged and dropped, leaving whatever is shown at
        // that point.
        try {
            Log.e("mresponse", mresponse.toString());
            // Status is compared as the text "true", ignoring case. Any other value, or none, shows
            // the no-data state.
            if ("true".equalsIgnoreCase(mresponse.getStatus())) {
                // The data field is parsed as HTML and written back out with Html.toHtml. It is
                // then wrapped in a page with justified white text, so it shows over the
                // transparent WebView background.
                Spanned sp = Html.fromHtml(mresponse.getData());
                String htmlText = "<html><body style=text-align:justify;color:white;>" + Html.toHtml(sp) + "</body></html>";
                Log.i("TAG", "setData: " + sp);
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // A null base URL with an explicit UTF-8 charset loads the string as a standalone
                // page.
                drinkAndDineDescription.loadDataWithBaseURL(null, htmlText, "text/html; charset=utf-8", "UTF-8", null);
                setSliderImages(mresponse.getImage());

            } else {
                // A reply without a true status shows the error snackbar and the no-data view,
                // with the offline image and the retry button hidden.
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slider cycles on a timer, so it is stopped before the views are unbound.
        sliderDrinkAndDine.stopAutoCycle();
        unbinder.unbind();
    }

    private void showSnackAlert(View layout, String data) {

        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), data, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = (TextView) group.findViewById(R.id.snackbar_text);

        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // Retry replaces this screen with a fresh instance, so onCreateView runs its connectivity
        // check and request again.
        trans.replace(R.id.container_main, new GuestRoomFragment());
        trans.commit();
    }

    private void setSliderImages(List<String> imageList) {
        // Only a non-empty list replaces images. Otherwise images keeps the empty list from
        // onCreateView, and the loop below adds nothing.
        if (imageList.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + imageList.size());
            for (int i = 0; i < imageList.size(); i++) {
                String url = imageList.get(i);
                // Quotes and backslashes are stripped and spaces encoded, so \"rooms/a b.jpg\"
                // becomes rooms/a%20b.jpg.
                url = url.replace("\"", "");
                url = url.replace("\\", "");
                url = url.replaceAll(" ", "%20");
                images.add(url);
            }
        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // The index is copied into a final local, so each slide's click opens the
                // slideshow at its own position.
                int finalI = i;
                sliderView.image(images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        Log.d("TAG", "onSliderClick: hellooooo");
                        Bundle bundle = new Bundle();
                        // The same images list is passed as a string ArrayList, so the dialog can
                        // page through every slide.
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", finalI);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");

                    }
                });

                sliderView.bundle(new Bundle());
                // After unbind this field is null, so the check keeps a slide from being added to
                // a destroyed view.
                if (sliderDrinkAndDine != null)
                    sliderDrinkAndDine.addSlider(sliderView);
            }
        }
    }

    private void setSliderProperty() {
        // Clearing first keeps slides from an earlier setup from staying in the slider.
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        // 4000 ms between automatic slide changes.
        sliderDrinkAndDine.setDuration(4000);
    }
}
