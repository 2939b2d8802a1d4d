/*
 * Shows a bar page: a slider of images and an HTML description fetched from a server. onCreateView
 * binds the views, sets up the toolbar and slider, and sends a Volley string request only when the
 * device is online; otherwise it shows the offline layout. The reply is parsed and handed to
 * setData, which either loads the description into a WebView and builds one slide per image URL,
 * or switches to a no-data state. pageUrl and newPage are the two points a subclass overrides, so
 * the same flow loads another page and retries into a fresh page of its own type.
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

public class ClubBarFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    /**
     * Set in onAttach and passed to the shared request queue when the request is sent.
     */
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

    /**
     * Cleaned image URLs. The same list is handed to the slideshow dialog, so a slide's index is
     * also its index here.
     */
    public ArrayList<String> images;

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
        // Reset before the request goes out, so setSliderImages starts from an empty list on each
        // new view.
        images = new ArrayList<>();
        // When offline, no request is made and the offline layout keeps its retry button visible,
        // so the user can rebuild the page.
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
        // Only the stored value "1" for the member-login key shows the logout and QR icons; any
        // other value hides them. The title, notification and calendar icons are set the same way
        // in both cases.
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
        // Back replaces this page with FacilitiesFragment in container_main, without adding a
        // back-stack entry.
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).commit();
    }

    /** The page's address; LuxuriousFragment and ChildrensCornerFragment show their own. */
    String pageUrl() {
        return "https://appserver.example/web/bar.php";
    }

    /** A fresh page of the same kind, for retry. */
    ClubBarFragment newPage() {
        return new ClubBarFragment();
    }

    /**
     * A true flag shows the progress indicator; hideProgress runs on both the success and error
     * paths.
     */
    void jsonDrinkAndDine(boolean flag) {
        if (flag) {
            showProgress();
        }
        StringRequest stringRequest = new StringRequest(pageUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is passed through Html.fromHtml first, which turns HTML markup and
                // entities around the JSON into plain text. trim then drops surrounding whitespace
                // before Gson parses it. An empty body or one that is not JSON reads as a reply
                // with no status.
                String value = Html.fromHtml(response).toString().trim();
                DrinkAndDineResponse drinkAndDineResponse = Singleton.getinstance().fromJson(value, DrinkAndDineResponse.class);
                // setData is never given null, so it can read the status without a null check.
                setData(drinkAndDineResponse != null ? drinkAndDineResponse : new DrinkAndDineResponse());
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress indicator is hidden before the isAdded check, but the snackbar is
                // shown only while the fragment is attached, because getResources needs an
                // attached fragment.
                hideProgress();
                if (isAdded())
                    showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // The first attempt times out after 5000 ms. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry waits 5000 + 5000 × 1 = 10000 ms before the error
        // listener is called.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, context);
    }

    /**
     * Fills the page from a parsed reply. On success it renders the HTML description and builds
     * the slides; otherwise it shows the no-data state.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());
        // Any exception in either branch, such as a null image list reaching setSliderImages, is
        // logged and swallowed, and the views stay as they were.
        try {
            Log.e("mresponse", drinkAndDineResponse.toString());
            // The status is compared with "true" ignoring case. Any other status, or none, shows
            // the no-data text, with the image and retry button hidden.
            if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus())) {
                Spanned spanned = Html.fromHtml(drinkAndDineResponse.getData());
                // The fragment is first parsed into a Spanned and then written back with
                // Html.toHtml, which keeps only the markup Android's Html class supports. It is
                // then wrapped in a body with white, justified text.
                String htmlText = "<html><body style=text-align:justify;color:white;>"
                        + Html.toHtml(spanned) + "</body></html>";
                Log.i("TAG", "setData: " + spanned);
                // A transparent background lets the layout's own background show behind the white
                // text.
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // A null base URL means relative links in the markup have no base to resolve
                // against.
                drinkAndDineDescription.loadDataWithBaseURL(null, htmlText, "text/html; charset=utf-8", "UTF-8", null);
                setSliderImages(drinkAndDineResponse.getImage());
            } else {
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        } catch (Exception ee) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + ee);
            ee.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto-cycling is stopped before unbind, because unbind sets sliderDrinkAndDine to null.
        sliderDrinkAndDine.stopAutoCycle();
        unbinder.unbind();
    }

    /**
     * Shows a short red snackbar with white text on the activity's content view.
     */
    private void showSnackAlert(View rootview, String msg) {
        //Display the Snack bar
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // newPage lets a subclass's retry replace this page with a fresh page of its own type,
        // which then runs onCreateView and the request again.
        ClubBarFragment  clubBarFragment =newPage();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, clubBarFragment).commit();
    }

    private void setSliderImages(List<String> productImage) {

        // Each entry loses its double quotes and backslashes, and its spaces become %20; for
        // example "\"a b.jpg\"" becomes a%20b.jpg. An empty input list leaves images as it was.
        if (productImage.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + productImage.size());
            for (int i = 0; i < productImage.size(); i++) {
                String name = productImage.get(i);
                images.add(name.replace("\"", "").replace("\\", "").replaceAll(" ", "%20"));
            }
        }


        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                // A final copy of i, so each click listener keeps the index of its own slide.
                final int position = i;
                textSliderView.
                        image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog gets the whole list plus the tapped index, so it can
                                // open on the same image.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", position);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                textSliderView.bundle(new Bundle());
                // Slides are added only while the slider is still bound; after onDestroyView the
                // field is null.
                if (sliderDrinkAndDine != null) {
                    sliderDrinkAndDine.addSlider(textSliderView);
                }
            }
        }
    }

    private void setSliderProperty() {
        // Clears any slides before the data arrives, so a rebuilt view does not keep old ones.
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 4000 ms before the accordion transition to the next.
        sliderDrinkAndDine.setDuration(4000);
    }
}
