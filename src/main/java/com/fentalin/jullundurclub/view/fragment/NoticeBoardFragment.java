/*
 * Shows the notice board as one list loaded from a web endpoint. onCreateView binds the views,
 * shows the title and, when online, calls jsonNoticeBoard. jsonNoticeBoard shows progress, queues
 * a Volley string request, strips HTML from the reply, parses it with the shared Singleton parser
 * and hands it to setData. setData either gives all items to one NoticeBoardAdapter or turns the
 * offline layout into a no-data message. Back replaces the screen with a new HomeFragment, and
 * retry replaces it with a new NoticeBoardFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.NoticeBoardAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.noticeboard.NoticeBoardResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;

public class NoticeBoardFragment extends BaseFragment implements OnBackPressedListener
{

    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;
    Unbinder unbinder;
    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;
    Context context;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    int selectedTab = 0;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_noticeboard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setRecyclerView();
        // Only this screen shows the title; NewsEventsFragment inflates the same layout without
        // touching it.
        titleTV.setVisibility(View.VISIBLE);
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonNoticeBoard(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * All items go into one adapter. Unlike NewsEventsFragment, an empty list still gets an
     * adapter and shows no no-data message. A missing response or status shows the no-data text;
     * other exceptions are caught and only logged.
     */
    private void setData(NoticeBoardResponse noticeBoardData) {
        try {
            String status = noticeBoardData == null ? null : noticeBoardData.getStatus();
            Log.d("status",String.valueOf(status));
            // A "true" status without a data list ends in the catch below, so the screen keeps its
            // previous state.
            if ("true".equals(status)) {
                if (recyclerViewNoticeBoard != null) {
                    Log.i("TAG", "NoticeBoardData: "+noticeBoardData.getData().size());
                    // The raw ArrayList cast needs getData to return an ArrayList at runtime; any
                    // other list type throws, and the catch below only logs it.
                    recyclerViewNoticeBoard.setAdapter(new NoticeBoardAdapter(getActivity(), (ArrayList) noticeBoardData.getData()));
                }
            }else {
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noticeBoardDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Queues a GET for the notice board on the shared request queue; both listeners run on the
     * main thread.
     */
    void jsonNoticeBoard(boolean applyProgress) {
        // When applyProgress is true the indicator is shown here; both the listener and the error
        // path hide it.
        if (applyProgress) {
            showProgress();
        }

        Log.d("TAG", "jsonNoticeBoard: https://admin.members-app.example/web/notification_board.php?type=ios");
        StringRequest jsonReq = new StringRequest("https://admin.members-app.example/web/notification_board.php?type=ios", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("res", response);
                // The server wraps its JSON in HTML, so strip the markup before parsing
                String result = Html.fromHtml(response).toString().trim();
                NoticeBoardResponse noticeBoardData = Singleton.getinstance().fromJson(result, NoticeBoardResponse.class);
                // The list is filled before the progress indicator is hidden.
                setData(noticeBoardData);
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isAdded guards getActivity() and getResources(), which fail once the fragment is
                // detached; hideProgress runs either way.
                if (isAdded())
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));

                hideProgress();
            }
        });

        AppController.getInstance().addToRequestQueue(jsonReq, getContext());
    }

    /**
     * Gives the list a vertical LinearLayoutManager; it must run after binding.
     */
    public void setRecyclerView() {
        LinearLayoutManager newlayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(newlayoutManager);
    }

    @Override
    public void onBackPressed() {
        // Back replaces the screen with a new HomeFragment instead of popping the back stack.
        HomeFragment homeFragment =new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,homeFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Shows the message in a short red snackbar with white text on the activity's content view.
     */
    private void showSnackAlert(View v, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);

        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry recreates this fragment, so onCreateView checks connectivity again and sends a new
        // request.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new NoticeBoardFragment()).commit();
    }
}
