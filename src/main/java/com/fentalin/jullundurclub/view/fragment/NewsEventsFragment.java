/*
 * Shows one tab of a news-and-events list loaded from a web endpoint. onCreateView binds the
 * views, sets up the RecyclerView and, when online, calls jsonNews. jsonNews queues a Volley
 * string request whose listener strips HTML from the reply, parses it with the shared Singleton
 * parser and passes the result to setData. setData splits the items by type and shows either the
 * list for selectedTab or a no-data message, which reuses the offline layout with its image and
 * retry button hidden. selectedTab is read from the "position" argument in onCreateView, so the
 * host must set that argument before the view is created.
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
import com.fentalin.jullundurclub.adapter.NewsEventsAdapter;
import com.fentalin.jullundurclub.model.newsevents.NewsEventsData;
import com.fentalin.jullundurclub.model.newsevents.NewsEventsResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;

import java.util.ArrayList;

public class NewsEventsFragment extends BaseFragment
{

    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;
    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are null
     * until the view is created again.
     */
    Unbinder unbinder;
    /**
     * 0 picks the news list and any other value picks the events list; stays 0 when no arguments
     * are given.
     */
    int selectedTab = 0;

    /**
     * Both lists are rebuilt on every setData call and cleared first, so repeated responses do not
     * pile up.
     */
    ArrayList<NewsEventsData> newsDataArrayList;
    ArrayList<NewsEventsData> eventsDataArrayList;
    Context context;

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
        // Binding must come before setRecyclerView, which uses recyclerViewNoticeBoard.
        unbinder = ButterKnife.bind(this, view);
        setRecyclerView();
        // The lists exist before any request is queued, because setData clears them on arrival.
        newsDataArrayList = new ArrayList<>();
        eventsDataArrayList = new ArrayList<>();
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("position");
        }
        // When offline no request is made and the offline layout with its retry button replaces
        // the list.
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            jsonNews(true);
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * Splits the response into news and events and shows the list for the selected tab. A missing
     * response, status or data shows the no-data view; any other exception here is caught and only
     * logged, and the views stay as they were.
     */
    private void setData(NewsEventsResponse response) {
        hideProgress();
        try {
            String status = response == null ? null : response.getStatus();
            Log.d("status",String.valueOf(status));
            // Status must be exactly the string "true", case-sensitive, and come with data. Any
            // other value shows the no-data view.
            if ("true".equals(status) && response.getData() != null) {
                newsDataArrayList.clear();
                eventsDataArrayList.clear();
                // Example: data [news A, event B, gallery C] gives news [A] and events [B, C].
                for (int i = 0;i<response.getData().size();i++){
                    // The type check ignores case. Every item whose type is not "news", unknown
                    // or missing types included, goes to the events list.
                    if ("news".equalsIgnoreCase(response.getData().get(i).getType())){
                   // Each kept item is a new object carrying only type, description, image and
                   // name from the parsed item.
                   NewsEventsData data=new NewsEventsData();
                     data.setType(response.getData().get(i).getType());
                        data.setDescription(response.getData().get(i).getDescription());
                        data.setImage(response.getData().get(i).getImage());
                        data.setName(response.getData().get(i).getName());
                        newsDataArrayList.add(data);
                    }
                    else {
                        NewsEventsData data=new NewsEventsData();
                        data.setType(response.getData().get(i).getType());
                        data.setDescription(response.getData().get(i).getDescription());
                        data.setImage(response.getData().get(i).getImage());
                        data.setName(response.getData().get(i).getName());
                        eventsDataArrayList.add(data);
                    }
                }
                // The view field is null once onDestroyView has unbound it, so a late response
                // does not touch the list.
                if (recyclerViewNoticeBoard != null) {
                    // An empty list for the chosen tab shows the offline layout as a no-data
                    // message by showing the text and hiding the image and retry button.
                    if (selectedTab==0){
                        if (newsDataArrayList.size()==0){
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            noticeBoardDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }else {
                            // A new adapter is set on each response instead of updating an
                            // existing one.
                            recyclerViewNoticeBoard.setAdapter(new NewsEventsAdapter(getActivity(), newsDataArrayList));
                        }
                    }else {
                        if (eventsDataArrayList.size()==0){
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            noticeBoardDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        }else {
                            recyclerViewNoticeBoard.setAdapter(new NewsEventsAdapter(getActivity(), eventsDataArrayList));
                        }
                    }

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
     * Queues a GET for the news list on the app's shared request queue. Volley delivers both
     * listeners on the main thread, so setData can change views directly.
     */
    void jsonNews(boolean applyProgress) {
        Log.e("res", "https://admin.members-app.example/web/news.php?type=ios");
        StringRequest jsonReq = new StringRequest("https://admin.members-app.example/web/news.php?type=ios", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();
                Log.e("res", response);
                // The server wraps its JSON in HTML, so strip the markup before parsing
                String result = Html.fromHtml(response).toString().trim();
                // A body that is empty or not JSON reads as null, which setData shows as no data.
                NewsEventsResponse newsData = Singleton.getinstance().fromJson(result, NewsEventsResponse.class);
                setData(newsData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isAdded guards getActivity(), which is null once the fragment is detached;
                // hideProgress still runs either way.
                if (isAdded())
                    showSnackAlert(getActivity().findViewById(android.R.id.content), "Something went wrong! Please try again.");

                hideProgress();
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, getContext());
    }

    /**
     * Gives the list a vertical LinearLayoutManager; it must run after the views are bound.
     */
    public void setRecyclerView() {
        LinearLayoutManager newlayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(newlayoutManager);
    }


    /**
     * Shows the message in a short red snackbar with white text, anchored to the activity's
     * content view.
     */
    private void showSnackAlert(View v, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);

        // snackbar_text is the Material library's id for the snackbar's message TextView.
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the retry listener; a second unbind throws, as the
        // binding class shows.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces the main container with a fresh TabNewsEventsFragment instead of calling
        // jsonNews here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new TabNewsEventsFragment()).commit();

    }
}
