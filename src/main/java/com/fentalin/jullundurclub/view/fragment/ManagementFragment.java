/*
 * Shows a screen with an HTML description and a grid of members fetched from a remote endpoint.
 * onCreateView binds the views, sets up MainActivity's shared toolbar and prepares the grid. It
 * then starts the request, or, with no connection, swaps the data layout for the no-connection
 * layout. The Volley response is stripped of markup, stored under BOARDMANAGEMENTDATA and parsed,
 * and a true status passes it to setData, which fills the WebView and the adapter. Other statuses
 * show a no-data state, and request errors show a red snackbar; the retry button and back press
 * both replace this fragment in container_main.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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

public class ManagementFragment extends BaseFragment implements OnBackPressedListener {
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;
    /**
     * Captured in onAttach so the response callback can store the reply and read the saved copy
     * without calling getContext.
     */
    private Context context;

    @BindView(R.id.boardManagementDescription)
    WebView boardManagementDescription;
    @BindView(R.id.recyclerViewBoardManagement)
    RecyclerView recyclerViewBoardManagement;
    @BindView(R.id.boardandManageDataLayout)
    LinearLayout boardandManageDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.header_cover_image)
    TextView headerCoverImage;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    public ManagementFragment() {
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_management_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        setToolbar();

        setRecyclerView();

        // Connectivity is checked only once, when the view is created; the no-connection layout
        // holds the retry button that restarts the screen.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonBoardManagement(true);
        } else {
            boardandManageDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setRecyclerView() {
        // The grid's column count comes from Utility.calculateNoOfColumns, while the spacing
        // decoration takes its column count from an integer resource.
        int mNoOfColumns = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerViewBoardManagement.setLayoutManager(gridLayoutManager);
        recyclerViewBoardManagement.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        // With nested scrolling off, the grid does not scroll by itself inside an enclosing
        // scrolling parent.
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {
        // The logout and iv_qrcode toolbar items are shown only when the stored MEMBERLOGINKEY
        // value is exactly "1".
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        // Whatever the login state, the title and calender are hidden and notificationList is
        // shown.
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * The flag only decides whether to show the progress indicator; both callbacks hide it.
     */
    void jsonBoardManagement(boolean flag) {
        if (flag)
            showProgress();
        String url = "https://admin.members-app.example/web/member_infolist.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // Html.fromHtml turns the body into plain text, dropping tags and decoding
                // entities, so a reply such as "<p>{...}</p>" becomes "{...}" before parsing.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                // The text is saved before parsing, so whatever body arrived, parsable or not,
                // becomes the saved copy.
                Singleton.getinstance().saveValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name(), plain_text);

                BoardAndManagementResponse mresponse = Singleton.getinstance().fromJson(plain_text, BoardAndManagementResponse.class);
                // The status is compared case-insensitively with "true". Any other value, or a body
                // that is not the reply, shows the no-data text and hides the retry button, unless
                // the screen has been left and its views released.
                if (mresponse != null && "true".equalsIgnoreCase(mresponse.getStatus())) {
                    setData(mresponse);
                } else if (noIntenetConnectedLayout != null) {
                    noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                    boardandManageDataLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetImage.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.GONE);
                }
                // Runs after either branch, so the indicator is cleared even when no data is
                // shown.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // The isAdded check is needed because getActivity and getResources require a
                // fragment that is still attached.
                if (isAdded())
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));

            }
        });
        // The request uses a 5000 ms initial timeout, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, getContext());
    }

    private void setData(BoardAndManagementResponse mresponse) {
        Log.i("TAG", "BoardAndManagementResponse: " + mresponse.getStatus());
        try {
            Log.e("mresponse", mresponse.toString());
            // The caller already checks for a true status, so the saved-copy branch below runs
            // only when setData is reached by another path.
            if (mresponse.getStatus().equalsIgnoreCase("true")) {
                // The data is parsed as HTML and written back out with Html.toHtml, then wrapped
                // in a body with justified white text.
                String htmlDescription = "<html><body style=text-align:justify;color:white>"
                        + Html.toHtml(Html.fromHtml(mresponse.getData()))
                        + "</body></html>";
                // The transparent background lets the white text show over the screen's own
                // background.
                boardManagementDescription.setBackgroundColor(Color.TRANSPARENT);
                boardManagementDescription.getSettings().setJavaScriptEnabled(true);
                boardManagementDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // With a null base URL the page has no origin, and the string is loaded as UTF-8
                // HTML.
                boardManagementDescription.loadDataWithBaseURL(null, htmlDescription, "text/html; charset=utf-8", "UTF-8", null);

                // The adapter receives the members list from the reply and fills the grid.
                ManagementAdapter managementAdapter = new ManagementAdapter(getActivity(), mresponse.getMembers());
                recyclerViewBoardManagement.setAdapter(managementAdapter);
            } else {
                // Fall back to the last saved response
                String boardandmanagement = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                if (TextUtils.isEmpty(boardandmanagement))
                    showSnackAlert(recyclerViewBoardManagement, getResources().getString(R.string.dialog_message_internet_err));
                else {
                    // The saved string is parsed with a new Gson and passed back into setData, so
                    // a saved copy with a true status is rendered as usual.
                    BoardAndManagementResponse mresponse1 = new Gson().fromJson(boardandmanagement, BoardAndManagementResponse.class);
                    setData(mresponse1);
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is replaced without addToBackStack, so a later back press does not return
        // to this screen through the back stack.
        Fragment aboutClubFragment = new AboutClubFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.container_main, aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field and removes the retry listener; calling it twice
        // throws IllegalStateException.
        unbinder.unbind();

    }

    // Show Snack Bar Alert msg
    private void showSnackAlert(View view, String msg) {

        // The snackbar is attached to the activity's content root and styled with a red background
        // and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = (TextView) contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {

        // A fresh instance reruns the whole flow: toolbar setup, connectivity check and request.
        Fragment managementFragment = new ManagementFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.container_main, managementFragment).commit();
    }
}
