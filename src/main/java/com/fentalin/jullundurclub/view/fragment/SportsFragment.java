/*
 * Builds the sports screen: an auto-cycling image slider above a divided vertical list, both
 * filled from one sports request. onCreateView binds the views, sets the shared toolbar icons by
 * login state and prepares slider and list. It then requests data only when a connection exists;
 * otherwise it shows the offline layout, whose retry button swaps in a fresh copy of this
 * fragment. A successful response fills the slider through the images field, which each slide's
 * click handler hands to a slideshow dialog. Back navigation replaces the main container with the
 * home screen.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.SportsAdapter;
import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.sports.SportsResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View fields are bound in onCreateView and set back to null in onDestroyView. A response that
 * arrives after leaving the screen therefore finds null views, which onNext, setData and
 * setSliderImages check for.
 */
public class SportsFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.slider_sports)
    SliderLayout sliderSports;

    @BindView(R.id.recyclerViewSports)
    RecyclerView recyclerViewSports;
    SportsAdapter sportsAdapter;
    /**
     * Set in setRecyclerView and read later by setData when the response arrives, so the adapter
     * gets the activity's manager.
     */
    FragmentManager fragmentManager;
    Unbinder unbinder;
    View view;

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
    Context context;

    /**
     * Holds the image URLs cleaned from the latest response. The click handlers of all slides
     * share this one list.
     */
    public ArrayList<String> images;

    public SportsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_sports_fragment, container, false);
        // Binding must come before the setup calls below, because they touch bound views that are
        // null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        this.view=view;

        setToolbar();

        setSliderProperty();
        setRecyclerView();

        // With no connection no request is made at all; the retry button is the only way to try
        // again.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonSports(true);
        } else {
            sportsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setToolbar() {
        // A stored login flag of "1" marks a member. Only then are the logout and QR icons shown.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);

        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);

        }
        // Title, calendar and notification icons are set the same way whatever the login state.
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSports.setLayoutManager(layoutManager);

        // Vertical dividers match the vertical LinearLayoutManager set just above.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider));
        recyclerViewSports.addItemDecoration(dividerItemDecoration);

        fragmentManager = getActivity().getSupportFragmentManager();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so any code that runs after this must check them for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling runs only while the screen is visible: it starts here and stops in onStop.
        sliderSports.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderSports.stopAutoCycle();

    }

    @Override
    public void onBackPressed() {
        HomeFragment homeFragment = new HomeFragment();
        // Replaces the container with a new home screen instead of popping the back stack, and
        // adds nothing to the stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    /**
     * Fetches sports data on an IO thread and delivers the result on the main thread. A flag of
     * true shows the progress indicator first. The endpoint proxy is created anew on every call.
     */
    void jsonSports(boolean flag) {

        if (flag) {
            showProgress();
        }
        WebAPiClientEndPoints methods = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);

        methods.get_sports().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SportsResponse>() {
            @Override
            public void onCompleted() {
                // On success RxJava calls onCompleted after onNext, so the progress indicator is
                // hidden in both. On failure only onError runs, and it hides the indicator itself.
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // String.valueOf prints "null" instead of throwing when the error has no message.
                Log.d("abouturl", String.valueOf(e.getLocalizedMessage()));
                // getResources needs an attached fragment, so the alert is skipped once the
                // fragment has been removed.
                if (isAdded())
                    showSnackAlert(sliderSports, getResources().getString(R.string.dialog_message_internet_err));
            }

            @Override
            public void onNext(SportsResponse response) {
                hideProgress();
                // Status is matched case-insensitively against "true". Anything else reuses the
                // offline layout to show the no-data text, without the image or the retry button,
                // unless the screen has been left and its views released.
                if (response.getStatus().equalsIgnoreCase("true")) {

                    setData(response);

                } else if (noIntenetConnectedLayout != null) {
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                    sportsDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }

            }
        });

    }

    private void setData(SportsResponse response) {
        Log.i("TAG", "setData: "+response.getData().getmSportImages());
        // The slider is filled only when the response has images, but the list adapter always gets
        // the whole response.
        if (response.getData().getmSportImages().size() > 0) {
            setSliderImages(response.getData().getmSportImages());
        }
        SportsAdapter adapter = new SportsAdapter(getActivity(), response,fragmentManager);
        // Null once onDestroyView has run, when the response arrives after the user has left the
        // screen.
        if (recyclerViewSports != null) {
            recyclerViewSports.setAdapter(adapter);
        }
    }

    private void setSliderProperty() {
        // Clears any slides left from an earlier load before the slider settings are applied.
        sliderSports.removeAllSliders();
        sliderSports.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSports.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSports.setCustomAnimation(new DescriptionAnimation());
        // Sets the time each slide stays during auto-cycling to 4000 ms.
        sliderSports.setDuration(4000);
    }

    private void showSnackAlert(View v, String data) {
        // Anchored on the activity's root content view and styled red with white text, to mark a
        // failed request.
        Snackbar snackbar =  Snackbar.make(getActivity().findViewById(android.R.id.content), data, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        // snackbar_text is the Material library's id for the Snackbar's message view.
        TextView mainTextView = (TextView) contentLay.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void setSliderImages(List<String> mSportImages) {
        if (mSportImages.size() > 0) {
            images = new ArrayList<>();

            Log.i("TAG", "setProductImages: " + mSportImages.size());

            for (int i = 0; i < mSportImages.size(); i++) {
                // Removes double quotes, then backslashes, then encodes spaces as %20. For
                // example, "pics\/a b.jpg" with its quotes becomes pics/a%20b.jpg.
                String imagePath = mSportImages.get(i).replace("\"", "");
                imagePath = imagePath.replace("\\", "");
                // replaceAll takes a regex, but a single space matches only a literal space.
                imagePath = imagePath.replaceAll(" ", "%20");
                images.add(imagePath);
            }
        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                // Copied into a final local so that each slide's click handler captures its own
                // index.
                final int position = i;
                // initialize a SliderLayout
                textSliderView.image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // Packs the full list under "images" and the tapped index under
                                // "position" as the dialog's arguments.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", position);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                textSliderView.bundle(new Bundle());
                // Null if the view was destroyed before the response arrived. In that case the
                // slide is built but never added.
                if (sliderSports != null) {
                    sliderSports.addSlider(textSliderView);
                }
            }
        }

    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // The new instance runs onCreateView again, which repeats the connectivity check and the
        // request.
        SportsFragment sportsFragment = new SportsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).commit();
    }
}
