/*
 * Lists the user's notifications and lets single items be deleted. onCreateView binds the views,
 * sets up the shared toolbar, creates the delete and list presenters and reads the user id from
 * the "notdel" preferences, then fetches the list only when the device is online. The list
 * presenter answers through setNotificationList, which either installs a NotificationListAdapter
 * or shows an empty state. This fragment is the delete listener handed to the adapter: deleteNoti
 * records the row index and asks the delete presenter, and onNotificationDeleted then drops that
 * row and refreshes MainActivity's badge.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.NotificationListAdapter;
import com.fentalin.jullundurclub.interfaces.DeleteNotificationListener;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.presenter.DeleteNotificationPresenter;
import com.fentalin.jullundurclub.presenter.DeleteNotificationPresenterImpl;
import com.fentalin.jullundurclub.presenter.NotificationListPresenter;
import com.fentalin.jullundurclub.presenter.NotificationListPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.NotificationListView;
import com.fentalin.jullundurclub.view.viewinterfaces.NotificationdeleteView;

import java.util.List;

public class NotificationListFragment extends BaseFragment implements OnBackPressedListener, NotificationListView, DeleteNotificationListener, NotificationdeleteView {
    @BindView(R.id.recyclerViewNotificationList)
    RecyclerView recyclerViewNotificationList;
    @BindView(R.id.notificationsDataLayout)
    RelativeLayout notificationsDataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;
    private NotificationListAdapter notificationAdapter;
    NotificationListPresenter presenter;
    DeleteNotificationPresenter deleteNotificationPresenter;

    private long mLastClickTime = 0;
    /**
     * Index of the row whose deletion was requested most recently; onNotificationDeleted removes
     * this index from notiList.
     */
    private int position;
    /**
     * Refers to this fragment; it is passed to each new adapter so that delete requests come back
     * to deleteNoti.
     */
    DeleteNotificationListener deleteNotificationListener;
    private SharedPreferences sharedPreferences;
    TextView notification_count;
    String user_id,phoneNumber;
    /**
     * The last list received from the presenter, which is also the list passed to the adapter.
     */
    List<NotificationListData> notiList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notification_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        deleteNotificationListener = this;
        deleteNotificationPresenter = new DeleteNotificationPresenterImpl(getActivity(),this);
        setToolbar();

        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phn", "");
        // The user id defaults to an empty string when the preference is absent, and that value is
        // what getNotificationList receives.
        user_id = sharedPreferences.getString("user_id", "");
        Log.i("TAG", "onCreateView: "+phoneNumber);
        Log.i("TAG", "onCreateView: "+user_id);
        // The presenter and the layout manager must exist before getNotifications, which may lead
        // to setNotificationList using both.
        presenter = new NotificationListPresenterImpl(getActivity(), this);
        setRecyclerView();
        getNotifications();
        return view;
    }

    /**
     * Same toolbar setup as the description screen: a login value of "1" shows the logout and QR
     * icons, and the notification icon is shown.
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

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNotificationList.setLayoutManager(layoutManager);
    }

    private void getNotifications() {
        // When offline no request is sent: a red snackbar appears and the no-internet layout, with
        // its retry button, takes the place of the list.
        if (!ConnectivityReceiverNew.isConnected(getContext())) {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getString(R.string.dialog_message_no_internet));
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }else {
            presenter.getNotificationList(user_id);
        }
    }

    private void showSnackAlert(View view, String message) {
        // Recolours the snackbar's own view to red and its text, found by the Material
        // snackbar_text id, to white.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back from the list always returns to HomeFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }

    @Override
    public void setNotificationList(List<NotificationListData> notificationList) {
        notiList = notificationList;
        if (notificationList.size() > 0) {
            Log.i("TAG", "setNotificationList: "+notificationList.get(0).getSentOn());
        }
        // An empty result reuses the no-internet layout as an empty state, showing the no-data
        // text and hiding the retry button and the offline image.
        if (notificationList.size() > 0) {
            notificationAdapter = new NotificationListAdapter(getActivity(), notificationList,deleteNotificationListener);
            recyclerViewNotificationList.setAdapter(notificationAdapter);
        } else {
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    /**
     * Retry refreshes the badge count and replaces this fragment with a new instance, so
     * onCreateView runs the connectivity check and the fetch again.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        MainActivity.getInstance().getNotificationBadgeCount();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationListFragment()).commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the retry click listener; the bound fields are null after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onNotificationDeleted(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Removes the stored position, so that index has to match the row the delete presenter
        // confirmed; the adapter is notified only if one has been created.
        notiList.remove(position);
        if (notificationAdapter!=null){
            notificationAdapter.notifyDataSetChanged();
        }
        MainActivity.getInstance().getNotificationBadgeCount();
    }

    @Override
    public void deleteNoti(String notificationId,int pos) {
        // Remembers pos for onNotificationDeleted, which removes that index once the delete
        // presenter reports back.
        deleteNotificationPresenter.deleteNoti(notificationId);
        position = pos;
    }
}
