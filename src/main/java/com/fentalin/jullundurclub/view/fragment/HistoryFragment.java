/*
 * Shows the club's history page: it fetches a fixed URL with Volley, renders the HTML text in a
 * WebView, and puts the images in a slider. onCreateView binds the views and either sends the
 * request or shows the no-internet layout. The response listener saves the plain-text body under
 * the HISTORYADATA key before parsing it. Only a reply whose status is "true" reaches setData,
 * which loads the WebView and builds slides through initSlider. Back goes to AboutClubFragment,
 * and retry replaces this fragment with a fresh one.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.entertainment.EntertainmentResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment implements OnBackPressedListener {
    /**
     * Set in onAttach and used as the context for saving and reading the cached history body.
     */
    Context context;
    @BindView(R.id.header_cover_image)
    TextView headerCoverImage;
    @BindView(R.id.slider_history)
    SliderLayout sliderHistory;
    @BindView(R.id.historyDescription)
    WebView historyDescription;
    @BindView(R.id.historyDataLayout)
    LinearLayout historyDataLayout;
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
     * The normalized slide URLs. setData rebuilds this list, and it is also the list the slideshow
     * dialog receives.
     */
    ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_history_fragment, container, false);
        // Binding comes before the connectivity branch because that branch changes the visibility
        // of bound layouts.
        unbinder = ButterKnife.bind(this, view);

        setToolbar();
        images = new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonEntertainment(true);
        } else {
            historyDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setToolbar() {
        // A stored member-login value of "1" shows logout and the QR-code button, and any other
        // value hides them. The title and calendar are always hidden and the notification list is
        // always shown.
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
    public void onBackPressed() {
        // Back replaces the main container with a new AboutClubFragment instead of popping the
        // back stack.
        Fragment fragment = new AboutClubFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container_main, fragment);
        ft.commit();
    }

    void jsonEntertainment(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        final String url = "https://admin.members.example/web/history_club.php";
        Log.d("abouturl", "https://admin.members.example/web/history_club.php");

        StringRequest stringRequest = new StringRequest(url,
                response -> {
                    hideProgress();
                    Log.e("res", response);
                    // Html.fromHtml removes markup around the JSON and decodes entities, and trim
                    // drops the surrounding whitespace.
                    String plain_text = Html.fromHtml(response).toString().trim();
                    Log.e("plain_text", plain_text);
                    // The body is saved before parsing, so the cache holds the latest reply
                    // whatever its status, even if it is not JSON.
                    Singleton.getinstance().saveValue(context, Singleton.Keys.HISTORYADATA.name(), plain_text);
                    EntertainmentResponse mResponse = Singleton.getinstance().fromJson(plain_text, EntertainmentResponse.class);
                    // Only a "true" status goes to setData; any other status, or a body that is not
                    // the reply, shows the no-data text with retry hidden, unless the screen has
                    // been left and its views released.
                    if (mResponse != null && "true".equalsIgnoreCase(mResponse.getStatus())) {
                        setData(mResponse);
                    } else if (noIntenetConnectedLayout != null) {
                        hideProgress();
                        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        historyDataLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);
                    }


                },
                error -> {
                    // On error the progress is hidden and, while the screen is shown, a snackbar;
                    // the layouts keep their current state.
                    hideProgress();
                    if (isAdded())
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                });
        // Each attempt starts with a 5000 ms timeout, and Volley's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, getContext());
    }

    /**
     * The try block logs and drops any exception from a null image list, an empty list reaching
     * initSlider, or views already released.
     */
    private void setData(EntertainmentResponse mResponse) {
        Log.i("TAG", "DrinkAndDine: " + mResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + mResponse.getImage());
        try {
            Log.e("mresponse", mResponse.toString());
            if (mResponse.getStatus().equalsIgnoreCase("true")) {
                // The data is rewritten through fromHtml and toHtml and wrapped in a justified
                // white-text body, to show on the transparent WebView.
                String text = "<html><body style=text-align:justify;color:white>"
                        + Html.toHtml(Html.fromHtml(mResponse.getData())) + "</body></html>";
                historyDescription.setBackgroundColor(Color.TRANSPARENT);
                historyDescription.getSettings().setJavaScriptEnabled(true);
                // The NORMAL layout algorithm leaves the text layout as it is, without narrowing
                // columns to fit the screen.
                historyDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                historyDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);

                // Each entry is trimmed, stripped of double quotes and backslashes, and has its
                // spaces encoded. For example, " \"a b.jpg\" " becomes a%20b.jpg.
                images.clear();
                for (int i=0; i<mResponse.getImage().size(); i++){
                    Log.i("TAG", "drinkAndDineImage1111: " + mResponse.getImage().get(i));
                    String image = "";
                    image = mResponse.getImage().get(i).trim().replace("\"", "").replace("\\", "");
                    String finalImage = image.replaceAll(" ", "%20");
                    images.add(finalImage);
                }

                initSlider(getActivity(), sliderHistory, images);
            } else {
                // fall back to the cached history response, if any
                String res = Singleton.getinstance().getValue(context, Singleton.Keys.HISTORYADATA.name());
                // TextUtils.isEmpty treats a null value and an empty saved value alike, and either
                // one only shows the snackbar.
                if (TextUtils.isEmpty(res)) {
                    showSnackAlert(sliderHistory, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    // The saved body is parsed again with a new Gson and fed back through this
                    // same method.
                    EntertainmentResponse cachedResponse = new Gson().fromJson(res, EntertainmentResponse.class);
                    setData(cachedResponse);
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }

    }

    public void initSlider(Activity context, SliderLayout slider, ArrayList<String> imagesUrl) {
        // The slider argument is replaced by a lookup of slider_history in the activity's view
        // tree. This finds it only while the fragment's view is attached, and a null result throws
        // into setData's catch.
        slider = getActivity().findViewById(R.id.slider_history);
        // With an empty list, get(0) throws before any slide is added, and setData's catch logs
        // the exception.
        Log.i("TAG", "drinkAndDineImage1111222222: " + imagesUrl.get(0));
        for (int i = 0; i < imagesUrl.size(); i++) {
            Log.i("TAG", "initSlider: " + imagesUrl.get(0));
            DefaultSliderView sliderView = new DefaultSliderView(context);

            // The index is copied into an effectively final local so that each slide's click opens
            // the slideshow at that slide.
            int finalI = i;
            sliderView.image(imagesUrl.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");

                    Bundle bundle = new Bundle();
                    // When called from setData, this is the same list object as imagesUrl.
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", finalI);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });
            sliderView.bundle(new Bundle());

            // Each slide's bundle carries its own URL under the key "extra".
            sliderView.getBundle()
                    .putString("extra", imagesUrl.get(i));
            slider.addSlider(sliderView);

        }
        // No slides are removed first, so a second call adds its slides after any that are already
        // there.
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. The response listener checks noIntenetConnectedLayout for
        // null so that a late reply does not touch released views.
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String msg) {
        // The snackbar is shown on the activity's content view with a red background and white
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
        // A new instance re-runs onCreateView, repeating the connectivity check and the request.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_main, new HistoryFragment()).commit();
    }
}
