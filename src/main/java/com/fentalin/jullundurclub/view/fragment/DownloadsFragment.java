/*
 * Shows the downloads list on the sports layout. onCreateView hides the slider, sets the title,
 * and fetches the list with a Volley string request; the reply is shown through a DownloadsAdapter
 * in the RecyclerView. Connectivity is checked once, in onCreateView. Offline, or when the reply's
 * status is not "true", the no-internet layout replaces the list, and its retry button swaps in a
 * fresh DownloadsFragment to start over. setData and setSliderImages turn image names or URLs into
 * slider pages; tapping a page opens a SlideshowDialogFragment at that image.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fentalin.jullundurclub.adapter.DownloadsAdapter;
import com.fentalin.jullundurclub.adapter.SportsAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.downloads.DownloadsResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadsFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.slider_sports)
    SliderLayout sliderSports;
    @BindView(R.id.recyclerViewSports)
    RecyclerView recyclerViewSports;

    @BindView(R.id.sportsDataLayout)
    LinearLayout sportsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.title)
    TextView title;

    Context context;
    Unbinder unbinder;

    FragmentManager fragmentManager;
    SportsAdapter sportsAdapter;
    View view;

    /**
     * Image URLs behind the slider; the whole list is also passed to the slideshow dialog.
     */
    public ArrayList<String> images;
    /**
     * Found by findViewById on the same id as sliderSports, so both fields refer to one view.
     */
    private SliderLayout slider_sports;

    public DownloadsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_sports_fragment, container, false);
        // Binding must come before the title, slider and list setup, since all of them use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        this.view = view;
        // The layout is shared, so its heading is replaced with the downloads string.
        title.setText(getActivity().getString(R.string.downloads));
        slider_sports =view.findViewById(R.id.slider_sports);
        // Hides the slider, leaving only the list on this screen; sliderSports is this same view.
        slider_sports.setVisibility(View.GONE);

        setToolbar();
        setSliderProperty();
        setRecyclerView();

        if (ConnectivityReceiverNew.isConnected(getContext())) {
            // Online, the list is fetched with a progress indicator. Offline, no request is made:
            // the list area is hidden and the no-internet layout, with its retry button, is shown
            // instead.
            jsonDownloads(true);
        } else {
            sportsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    //    Function to set toolbar
    private void setToolbar() {
        // Only logout visibility depends on the member login value being "1". The title and
        // calendar are hidden and notifications shown in either case.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        }else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        // Vertical list with dividers drawn from recycler_divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSports.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerViewSports.addItemDecoration(dividerItemDecoration);

        // Stored here because the response callback hands it to DownloadsAdapter. This must run
        // before jsonDownloads.
        fragmentManager = getActivity().getSupportFragmentManager();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. A reply can still arrive after this, which is why the
        // response callback checks those fields for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling starts on each resume and stops in onStop, so the slider turns only while
        // the screen is visible.
        sliderSports.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderSports.stopAutoCycle();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to a fresh HomeFragment.
        HomeFragment homeFragment = new HomeFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    /**
     * showProgress decides whether a progress indicator appears. Both listeners hide it, so it
     * always ends hidden, whether the request succeeds or fails.
     */
    void jsonDownloads(boolean showProgress) {
        if(showProgress){
            showProgress();
        }


        StringRequest stringRequest = new StringRequest("https://admin.example/web/download_section.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();

                        // The body is run through Html.fromHtml and trimmed, which drops markup
                        // and turns entities such as &quot; into plain characters, so the JSON
                        // inside can be parsed.
                        String res = Html.fromHtml(response).toString().trim();
                        DownloadsResponse downloadsResponse = Singleton.getinstance().fromJson(res, DownloadsResponse.class);
                        // Status is a string, compared case-insensitively with "true". Any other
                        // value, or a body that is not the reply, shows only the no-data text, with
                        // the image and retry button hidden, unless the screen has been left.
                        if (downloadsResponse != null && "true".equalsIgnoreCase(downloadsResponse.getStatus())) {
                            DownloadsAdapter downloadsAdapter = new DownloadsAdapter(getActivity(), downloadsResponse, fragmentManager);
                            // Skips the adapter if the reply arrives after onDestroyView has
                            // nulled the bound list.
                            if (recyclerViewSports != null) {
                                recyclerViewSports.setAdapter(downloadsAdapter);
                            }
                        } else if (noIntenetConnectedLayout != null) {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            sportsDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // isAdded guards getResources and getActivity, which need an attached fragment.
                // The progress indicator is hidden either way.
                if (isAdded())
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // 5000 ms timeout with Volley's default retry count (one) and backoff multiplier (1). The
        // retry therefore waits 5000 + 5000 × 1 = 10000 ms, so a server that never answers is
        // reported after about 15 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Hands the request to AppController's request queue.
        AppController.getInstance().addToRequestQueue(stringRequest, context);
    }

    private void setData(DownloadsResponse downloadsResponse) {
        // Rebuilds images from each order detail's image name, in order, logging the list size on
        // every pass.
        images = new ArrayList<>();
        images.clear();
        for (int i = 0; i < downloadsResponse.getOrderDetails().size(); i++) {
            Log.i("TAG", "drinkAndDineImage11112: " + downloadsResponse.getOrderDetails().size());
            images.add(downloadsResponse.getOrderDetails().get(i).getImage_name());
        }
    }

    private void setSliderProperty() {
        // Clears any earlier slides, then sets accordion transitions, a bottom-centred indicator
        // and 4000 ms per slide for auto-cycling.
        sliderSports.removeAllSliders();
        sliderSports.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSports.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSports.setCustomAnimation(new DescriptionAnimation());
        sliderSports.setDuration(4000);
    }

    private void showSnackAlert(View view, String msg) {
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        ViewGroup group = (ViewGroup) sbView;
        group.setBackgroundColor(Color.RED);
        TextView textView = (TextView) group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


    private void setSliderImages(List<String> imageUrls) {
        // Each URL has quote marks and backslashes removed and its spaces encoded. For example, a
        // b.jpg wrapped in quote characters becomes a%20b.jpg.
        if (imageUrls.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + imageUrls.size());
            for (int i = 0; i < imageUrls.size(); i++) {
                String url = imageUrls.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(url);
            }
        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // finalI fixes this slide's index for its click listener, so a tap opens the
                // slideshow at that image, with the whole images list.
                final int finalI = i;
                defaultSliderView.image(images.get(i))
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

                // Each slide gets its own empty Bundle.
                Bundle bundle = new Bundle();
                defaultSliderView.bundle(bundle);
                // sliderSports is null after unbind, in which case the slide is not added.
                if (sliderSports != null) {
                    sliderSports.addSlider(defaultSliderView);

                }
            }
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this screen with a new instance, whose onCreateView repeats the
        // connectivity check and the request.
        DownloadsFragment downloadsFragment = new DownloadsFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container_main, downloadsFragment).commit();
    }
}
