/*
 * Shows the past luminaries screen: an HTML description in a WebView above a grid of members. On
 * view creation it binds the views, sets the shared MainActivity toolbar and configures the grid.
 * It then fetches the list if the device is connected, or switches to the no-connection layout.
 * The fetch strips markup from the reply body, stores the plain text under the FOUNDERMEMBERSDATA
 * key and parses it. A reply with status "true" is drawn by setData; any other reply shows the
 * no-data state. Back replaces the fragment in container_main with AboutClubFragment; retry
 * replaces it with a new instance of this fragment, which runs the whole flow again.
 */
package com.fentalin.jullundurclub.view.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.ItemDecorationColumns;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.Utils.Utility;
import com.fentalin.jullundurclub.adapter.ManagementAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

/**
 * ButterKnife.bind in onCreateView sets the bound view fields, and unbind in onDestroyView sets
 * them to null, so callbacks that run after the view is gone must check them.
 */
public class PastLuminariesFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.founderMembersDiscription)
    WebView founderMembersDiscription;
    @BindView(R.id.recyclerViewFounderMembers)
    RecyclerView recyclerViewFounderMembers;
    /**
     * Holds the result of ButterKnife.bind so onDestroyView can release the same bindings.
     */
    Unbinder unbinder;

    @BindView(R.id.founderMembersDataLayout)
    RelativeLayout founderMembersDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.tag_affilations)
    TextView tagPastLuminaries;
    /**
     * Set in onAttach and used by the request queue and the stored-value calls, including inside
     * the request callback.
     */
    private Context context;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Runs before onCreateView, so context is already set when jsonFounderMembers queues its
     * request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_past_lumnaries_fragment, container, false);
        // Binding must come before setToolbar, setRecyclerView and the fetch, since these touch
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();
        // Only connectivity is checked here; when offline the stored copy is not read, and the
        // no-connection layout with its retry button is shown instead.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonFounderMembers(true);
        } else {
            founderMembersDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setRecyclerView() {
        // The span count is computed from the activity at runtime, while the item decoration takes
        // its column count from an integer resource.
        int spanCount = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerViewFounderMembers.setLayoutManager(layoutManager);

        //recycler view Item decoration
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.photos_list_spacing);
        int previewColumns = getResources().getInteger(R.integer.photo_list_preview_columns);
        recyclerViewFounderMembers.addItemDecoration(new ItemDecorationColumns(spacingInPixels, previewColumns));

        //disable nested recycler view scroll
        recyclerViewFounderMembers.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {

        // A stored login value of "1" shows the logout and QR code icons, and any other value
        // hides them; getValue must return a non-null string, because equals is called on its
        // result.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {

            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);

        } else {

            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        // Whatever the login state, the title and calendar are hidden and the notification list is
        // shown.
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Progress is shown only when showLoad is true, but hideProgress is called in both the success
     * and error callbacks.
     */
    void jsonFounderMembers(final boolean showLoad) {

        if (showLoad)
            showProgress();

        Log.d("abouturl", "https://admin.example/web/founder_member_infolist.php");

        StringRequest stringRequest = new StringRequest("https://admin.example/web/founder_member_infolist.php", response -> {
            Log.e("res", response);

            // Html.fromHtml resolves tags and entities in the body, so the text that is stored and
            // parsed is plain, trimmed JSON text.
            String result = Html.fromHtml(response).toString().trim();
            Log.e("plain_text", result);
            // The text is stored before it is parsed, so any body returned, valid or not, replaces
            // the earlier stored copy.
            Singleton.getinstance().saveValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name(), result);

            BoardAndManagementResponse boardAndManagementResponse = Singleton.getinstance().fromJson(result, BoardAndManagementResponse.class);
            // Status is compared ignoring case; anything other than "true", or a body that is not
            // the reply, shows only the no-data text, with the image and retry button hidden,
            // unless the screen has been left and its views released.
            if (boardAndManagementResponse != null && "true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                setData(boardAndManagementResponse);
            } else if (noIntenetConnectedLayout != null) {
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                founderMembersDataLayout.setVisibility(View.GONE);


                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
            hideProgress();

        }, error -> {
            hideProgress();
            // On a network error the current layouts stay as they are; only a snackbar is shown,
            // while the screen is.
            if (isAdded())
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
        });
        // Each attempt times out after 5000 ms; the retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(stringRequest, context);
    }

    /**
     * Fills the description and the member grid when the status is "true"; any exception thrown
     * here, such as from a null field, is logged and leaves the views as they were.
     */
    private void setData(BoardAndManagementResponse boardAndManagementResponse) {
        Log.i("TAG", "BoardAndManagementResponse: " + boardAndManagementResponse.getStatus());

        try {
            Log.e("mresponse", boardAndManagementResponse.toString());
            if (boardAndManagementResponse.getStatus().equalsIgnoreCase("true")) {

                // The data is parsed with fromHtml and written back with toHtml, then wrapped in a
                // body with justified white text.
                String htmlDescription = "<html><body style=text-align:justify;color:white>" + Html.toHtml(Html.fromHtml(boardAndManagementResponse.getData())) + "</body></html>";
                // A transparent background lets the layout behind the WebView show under the white
                // text.
                founderMembersDiscription.setBackgroundColor(Color.TRANSPARENT);
                founderMembersDiscription.getSettings().setJavaScriptEnabled(true);
                founderMembersDiscription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // The HTML is loaded as a UTF-8 string with no base URL and no history URL.
                founderMembersDiscription.loadDataWithBaseURL(null, htmlDescription, "text/html; charset=utf-8", "UTF-8", null);

                // A new adapter is built from the member list on every call, which replaces any
                // earlier grid contents.
                ManagementAdapter managementAdapter = new ManagementAdapter(getActivity(), boardAndManagementResponse.getMembers());
                recyclerViewFounderMembers.setAdapter(managementAdapter);
            } else {

                // This branch reads the stored plain text: if it is null or empty an error
                // snackbar is shown, otherwise it is parsed with Gson and passed back into
                // setData.
                String result = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
                if (TextUtils.isEmpty(result)) {
                    showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    BoardAndManagementResponse cachedResponse = gson.fromJson(result, BoardAndManagementResponse.class);
                    setData(cachedResponse);
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: " + e);
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The commit adds no back stack entry, so AboutClubFragment replaces this screen outright.
        AboutClubFragment fgAboutClub = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fgAboutClub).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null, which is why the request callback checks
        // noIntenetConnectedLayout before using the views.
        unbinder.unbind();
    }

    /**
     * Shows a short snackbar on the activity's content view with a red background and white text;
     * the fragment must be attached, because getActivity is dereferenced.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar mySnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) mySnackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        // snackbar_text is the id of the message TextView inside the Material snackbar layout.
        TextView mTextView = contentLay.findViewById(R.id.snackbar_text);
        mTextView.setTextColor(Color.WHITE);
        mySnackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A fresh instance runs onCreateView again, so connectivity is rechecked and the list is
        // fetched anew.
        PastLuminariesFragment pastLuminariesFragment = new PastLuminariesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, pastLuminariesFragment).commit();
    }
}
