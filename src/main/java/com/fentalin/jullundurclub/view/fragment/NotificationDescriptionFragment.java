/*
 * Shows one notification passed in the fragment arguments: its subject, its message and any
 * attached images in an auto-scrolling slider. onCreateView binds the views, adjusts the shared
 * MainActivity toolbar, configures the slider and creates the read presenter before it reads the
 * arguments, so setData finds everything it uses ready. When the notification has an id, it is
 * removed from the system tray and reported as read, and the presenter's onSuccessfullRead
 * callback then refreshes the activity's badge count. Tapping a slide opens a slideshow dialog at
 * that image, and Back returns to a fresh notification list.
 */
package com.fentalin.jullundurclub.view.fragment;

import static android.content.ContentValues.TAG;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.presenter.ReadNotiPresenterImpl;
import com.fentalin.jullundurclub.presenter.ReadNotificationPresenter;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.viewinterfaces.ReadNotiView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ReadNotiView given to ReadNotiPresenterImpl, so the result of readNotification
 * comes back through onSuccessfullRead.
 */
public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener, ReadNotiView {
    Unbinder unbinder;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    /**
     * Cleaned image URLs built by setSliderImages; the same list is later put in the bundle for
     * the slideshow dialog.
     */
    private ArrayList<String> images;
    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;
    private LinearLayoutManager mLayoutManager;
    /**
     * The notification being shown, read from the "notificationData" argument; it stays null when
     * the fragment was created without arguments.
     */
    NotificationListData notificationListData;
    ReadNotificationPresenter readNotificationPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notification_description_fragment, container, false);
        // Binding has to come before setSliderProperty and getIntentData, because
        // sliderNotification, textTitle and textDesc are only set by the bind; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        // The presenter must exist before getIntentData runs, because setData calls
        // readNotification on it.
        readNotificationPresenter = new ReadNotiPresenterImpl(getActivity(),this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        getIntentData();
        return view;
    }
    /**
     * Changes views owned by the MainActivity singleton: the logout and QR icons appear only when
     * the stored member-login value is "1", the title and calendar are hidden, and the
     * notification icon is shown.
     */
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

    /**
     * With no arguments nothing is bound to the views; the Serializable stored under
     * "notificationData" must be a NotificationListData, or the cast throws.
     */
    private void getIntentData() {
        if (getArguments() != null) {
            notificationListData = (NotificationListData) getArguments().getSerializable("notificationData");
            Log.d(TAG, "getIntentData: " + notificationListData.getMsg());
            setData(notificationListData);
        }
    }

    /**
     * An id triggers both the tray removal and the read request, while the subject and message are
     * shown in every case; the slider is visible only for a non-null, non-empty file list, so a
     * list of zero files hides it.
     */
    private void setData(NotificationListData notificationListData) {
        Log.i(TAG, "setDataNotification: " + notificationListData.getId());
        if (notificationListData.getId() != null) {
            clearNotificvationfromNotificationTray(notificationListData.getId());
            readNotificationPresenter.readNotification(notificationListData.getId());
        }
        textTitle.setText(notificationListData.getSubject());
        textDesc.setText(notificationListData.getMsg());
        if (notificationListData.getFilename() != null){
            if (notificationListData.getFilename().size()>0) {
                sliderNotification.setVisibility(View.VISIBLE);
                setSliderImages(notificationListData.getFilename());
            }else {
                sliderNotification.setVisibility(View.GONE);
            }
        }else {
            sliderNotification.setVisibility(View.GONE);
        }
    }
    /**
     * The id text must parse as an int: "42" cancels tray notification 42, while non-numeric text
     * makes parseInt throw NumberFormatException.
     */
    private void clearNotificvationfromNotificationTray(String id_for_notification) {
        Log.i(TAG, "clearNotificvationfromNotificationTray: "+id_for_notification);
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Integer.parseInt(id_for_notification));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back always swaps the container for a new NotificationListFragment, which fetches the
        // list again instead of restoring the earlier state.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationListFragment()).commit();

    }

    /**
     * Runs after the read presenter reports success; reloading MainActivity's badge count lets the
     * unread total reflect this read.
     */
    @Override
    public void onSuccessfullRead() {
        Log.i(TAG, "onSuccessfullRead: hhh");
        MainActivity.getInstance().getNotificationBadgeCount();

    }

    /**
     * Builds one DefaultSliderView per image; setData calls this only with a non-empty list, and
     * that list is what creates the images list used by the second loop.
     */
    private void setSliderImages(List<String> imagesList) {

        if (imagesList.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + imagesList);
            for (int k = 0; k < imagesList.size(); k++) {
                // Strip quotes and backslashes, then encode spaces for use as an image URL
                String imags = imagesList.get(k).trim().replace("\"", "").replace("\\", "");
                // For example, a raw entry written as "\"pic 1.jpg\"" becomes pic 1.jpg after
                // trimming and stripping, and then pic%201.jpg.
                imags = imags.replaceAll(" ","%20");
                images.add(imags);
            }
            Log.i("TAG", "setProductImages: " + images);
        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // The anonymous listener needs an effectively final copy of the loop index, so
                // each slide opens the slideshow at its own position; the third slide passes 2.
                final int finalI = i;
                sliderView.image(images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d(TAG, "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog receives the whole URL list rather than only the
                                // tapped one, so it can page through every image.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", finalI);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                // Create and show the dialog.
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                sliderView.bundle(new Bundle());
                sliderNotification.addSlider(sliderView);

            }
        }
    }

    /**
     * Uses the accordion transition and a centred bottom indicator, and sets the slider duration
     * to 4000 ms.
     */
    private void setSliderProperty() {
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        sliderNotification.setDuration(4000);
    }
}
