/*
 * Shows the club photo gallery as a single-column grid loaded through a presenter, and opens a
 * slideshow dialog at the tapped picture. onCreateView binds the views, creates
 * GalleryImagesPresenterImpl with this fragment as its GalleryView and sets up the list. When
 * online it asks for images; offline it shows the no-internet layout instead. The presenter
 * reports back through setGalleryImages or onEmptyData. Retry and back both swap a new fragment
 * into container_main.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Image;
import com.fentalin.jullundurclub.adapter.GalleryAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.GalleryResponse;
import com.fentalin.jullundurclub.presenter.GalleryImagesPresenterImpl;
import com.fentalin.jullundurclub.presenter.GalleryPresenter;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.GalleryView;

import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements GalleryView, OnBackPressedListener {

    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.recyclerViewGallery)
    RecyclerView recyclerViewGallery;
    @BindView(R.id.galleryDataLayout)
    RelativeLayout galleryDataLayout;
    Unbinder unbinder;
    GalleryPresenter galleryPresenter;
    GalleryResponse mResponseObject;
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Picture URLs from the last response. It stays null until setGalleryImages runs and is shared
     * with the slideshow on click.
     */
    private ArrayList<String> images;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gallery_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Created after binding, because its callbacks setGalleryImages and onEmptyData write to
        // the bound views.
        galleryPresenter = new GalleryImagesPresenterImpl(getActivity(), this);

        setRecyclerView();

        // Connectivity is checked only here. Offline, the data layout is hidden and no request is
        // sent until retry rebuilds the fragment.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            galleryPresenter.getGalleryImages(true);
        } else {
            showSnackAlert(recyclerViewGallery, getResources().getString(R.string.dialog_message_no_internet));
            galleryDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }


    public void setRecyclerView () {
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerViewGallery.setLayoutManager(layoutManager);
        recyclerViewGallery.setItemAnimator(new DefaultItemAnimator());
        // Taps are caught by a touch listener on the RecyclerView, so this handler, not the
        // adapter, decides what a tap does.
        recyclerViewGallery.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity(), recyclerViewGallery, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the whole URL list travels in the arguments along
                // with the tapped index.
                bundle.putSerializable("images", images);
                bundle.putInt("position", position);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void setGalleryImages(GalleryResponse response) {
        // A new list is made on each call, so a later response replaces the old pictures instead
        // of adding to them. An empty image list leaves an empty adapter.
        images = new ArrayList<>();
        images.clear();
        for (int i = 0; i < response.getImage().size(); i++) {
            Image item = new Image();
            item.setMedium(response.getImage().get(i));
            images.add(response.getImage().get(i));
        }
        GalleryAdapter mAdapter = new GalleryAdapter(getActivity(), images);
        recyclerViewGallery.setAdapter(mAdapter);
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // Retrying swaps in a fresh GalleryFragment, which reruns the connectivity check and the
        // request from onCreateView.
        trans.replace(R.id.container_main, new GalleryFragment());
        trans.commit();

    }

    @Override
    public void onEmptyData() {
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        galleryDataLayout.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        noInternetImage.setVisibility(View.GONE);
        retryBtn.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showSnackAlert(View layout, String data) {

        // The Snackbar hangs off the activity's content view and is recoloured to a red background
        // with white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), data, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = (TextView) group.findViewById(R.id.snackbar_text);

        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back goes to a new HomeFragment by replacement, with no back-stack entry.
        HomeFragment homeFragment = new HomeFragment ();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,homeFragment).commit();

    }
}
