/*
 * Shows one banquet from a BanquetsCategoryData passed in the fragment arguments, with its name,
 * an HTML description in a WebView and an image slider. onCreateView prepares the slider and
 * toolbar before setData fills the views. Tapping a slide opens a SlideshowDialogFragment with the
 * full image list and the tapped index. Back returns to BanquetsFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.banquets.BanquetsCategoryData;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BanquetsDescriptionFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.banquets_name)
    TextView banquetsName;
    @BindView(R.id.slider_banquets_description)
    SliderLayout sliderBanquetsDescription;
    @BindView(R.id.banquets_description)
    WebView banquetsDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;

    BanquetsCategoryData banquetsData;
    /**
     * Cleaned image URLs, shared with every slide's click listener.
     */
    ArrayList<String> images;
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_banquets__description_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Clearing and configuring the slider first ensures setData adds slides to an empty slider
        // with the right transformer.
        setSliderProperty();
        setToolbar();
        // Starts empty so an empty image list from the data leaves no slides.
        images = new ArrayList<>();
        // Without arguments the views stay unfilled.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            banquetsData = (BanquetsCategoryData) getArguments().getSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name());
            setData(banquetsData);
        }
        return view;
    }

    private void setToolbar() {
        // Shows the logout and QR icons only when MEMBERLOGINKEY holds "1", the value
        // AutoLoginFragment saves after registration.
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

    private void setData(BanquetsCategoryData data) {
        banquetsName.setText(data.getName());
        // Turns escaped tags back into markup and drops non-breaking spaces. For example,
        // "&lt;p&gt;Hall&nbsp;A&lt;/p&gt;" becomes "<p>HallA</p>".
        String replaced1 = data.getDescription().replace("&lt;", "<");
        Log.d("", "replaced : " + replaced1);
        String replaced2 = replaced1.replace("&gt;", ">");
        Log.d("", "replaced2 : " + replaced2);
        String replaced3 = replaced2.replace("&nbsp;", "");
        Log.d("", "replaced3 : " + replaced3);
        String replaced4 = replaced3.replace("&amp;nbsp;", "");
        Log.d("", "replaced4 : " + replaced4);
        String body = data.getDescription();
        Log.d("", "body : " + body);
        // Wraps the cleaned description in a body with justified white text.
        String htmlString = "<html><body style=" + "text-align:justify;" + "color:white;" + ">" + replaced4 + "</body></html>";
        banquetsDescription.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
        // A transparent background lets the screen behind show through the white text.
        banquetsDescription.setBackgroundColor(Color.TRANSPARENT);
        banquetsDescription.getSettings().setJavaScriptEnabled(true);
        setSliderImages(data.getImages());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        BanquetsFragment fragment = new BanquetsFragment();
        // Unlike the other back handlers shown, this transaction is added to the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();
    }

    /**
     * Quotes and backslashes are stripped and spaces become %20. For example, "\"img/a b.jpg\""
     * becomes "img/a%20b.jpg". One slide is then added per URL.
     */
    private void setSliderImages(List<String> images_list) {

        if (images_list.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + images_list.size());
            for (int i = 0; i < images_list.size(); i++) {
                String url = images_list.get(i);
                url = url.replace("\"", "").replace("\\", "");
                String replacedurl = url.replaceAll(" ", "%20");
                images.add(replacedurl);
            }
        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // Copied into a final local so each slide's listener passes its own index.
                final int finalI = i;
                defaultSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The slideshow gets the whole list plus the tapped index, so it
                                // can open at that image.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment fr = SlideshowDialogFragment.newInstance();
                                fr.setArguments(bundle);
                                fr.show(ft, "slideshow");
                            }
                        });
                //add your extra information
                defaultSliderView.bundle(new Bundle());
                // Skips adding slides once the slider reference has been cleared by unbinding.
                if (sliderBanquetsDescription != null)
                    sliderBanquetsDescription.addSlider(defaultSliderView);
            }
        }
    }

    private void setSliderProperty() {
        sliderBanquetsDescription.removeAllSliders();
        sliderBanquetsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderBanquetsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderBanquetsDescription.setCustomAnimation(new DescriptionAnimation());
        // Four seconds between automatic slide changes.
        sliderBanquetsDescription.setDuration(4000);
    }
}
