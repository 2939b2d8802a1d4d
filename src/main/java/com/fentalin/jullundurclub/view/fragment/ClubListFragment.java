/*
 * Lists the clubs for a city code passed in the fragment's arguments, with email and call actions
 * on each row. onCreateView binds the views, sets up a vertical list and, only when arguments are
 * present, reads "citycode" and asks a presenter for the list. The presenter answers through
 * setClubList or onFailure. The adapter reports row taps through onEmailClick and
 * onPhoneNumberClick, which index into the list that setClubList stored. A call first asks for
 * CALL_PHONE and, once granted, continues in onRequestPermissionsResult with the number saved in a
 * field.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.ClubListAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.CashCardDataItem;
import com.fentalin.jullundurclub.model.affilations.ClubListDataItem;
import com.fentalin.jullundurclub.presenter.ClubListPresenter;
import com.fentalin.jullundurclub.presenter.ClubListPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.ClubListView;

import java.util.List;

public class ClubListFragment extends BaseFragment implements ClubListView, OnBackPressedListener, ClubListAdapter.OnItemClickListener {
    @BindView(R.id.hederText)
    TextView hederText;
    @BindView(R.id.recyclerViewClubList)
    RecyclerView recyclerViewClubList;
    ClubListPresenter clubListPresenter;
    Unbinder unbinder;
    @BindView(R.id.clubListDataLayout)
    RelativeLayout clubListDataLayout;
    @BindView(R.id.clubListLayout)
    RelativeLayout clubListLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    String citycode;
    /**
     * The activity's content view, used as the parent for snack alerts.
     */
    ViewGroup viewGroup;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Kept so that the position passed to the adapter callbacks maps back to a row's data.
     */
    private List<ClubListDataItem> clubListDataItems;
    /**
     * Holds the tapped number while the permission request is pending, so the result callback can
     * dial it.
     */
    String number;

    /**
     * Ties the permission result to a phone call; onRequestPermissionsResult handles only this
     * code.
     */
    private static final int REQUEST_PHONE_CALL = 115;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_clublist_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // Without arguments no request is made, and the list stays empty.
        if (getArguments() != null) {
            citycode = getArguments().getString("citycode");
            getClubList();
        }
        return view;
    }

    private void getClubList() {
        // A new presenter, given this fragment as its view, is built on each load, including each
        // load after a retry rebuild.
        clubListPresenter = new ClubListPresenterImpl(getActivity(), this);
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            clubListPresenter.getClubList(citycode);
        } else {
            // When offline, the data layout is hidden in favour of the offline layout, whose retry
            // button rebuilds the view.
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
            clubListDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }
    }

    private void setToolbar() {
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewClubList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back replaces this page with AffilationsFragment in container_main, with no back-stack
        // entry.
        AffilationsFragment affilationsFragment = new AffilationsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, affilationsFragment).commit();
    }

    @Override
    public void setClubList(List<ClubListDataItem> clubListDataItems) {
        this.clubListDataItems = clubListDataItems;
        // Each result installs a new adapter, replacing any earlier list.
        ClubListAdapter clubListAdapter = new ClubListAdapter(getActivity(), clubListDataItems, this);
        recyclerViewClubList.setAdapter(clubListAdapter);
    }

    @Override
    public void onFailure(String failureMessage) {
        // A failure shows the fixed "No data found" text, and hides both the retry button and the
        // offline image, so this state offers no retry.
        clubListDataLayout.setVisibility(View.GONE);
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText("No data found");
        retryBtn.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);

    }

    @Override
    public void setCashCardList(List<CashCardDataItem> cashCardList) {

    }


    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detach, then attach in a transaction of its own, rebuilds the view, re-running
            // onCreateView with the same arguments and repeating the request.
            getActivity().getSupportFragmentManager().beginTransaction().detach(ClubListFragment.this).commitNow();
            getActivity().getSupportFragmentManager().beginTransaction().attach(ClubListFragment.this).commitNow();
        }
    }

    @Override
    public void onEmailClick(int position) {
        String[] email = new String[1];
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
        // one-element array.
        email[0] = clubListDataItems.get(position).getEmailID();
        feedbackToGmail(email, "", "");
    }

    /**
     * Opens a compose screen for the given addresses, with an empty subject and body when called
     * from a row tap. If an installed handler looks like Gmail, it is targeted directly.
     */
    public void feedbackToGmail(String[] email, String subject, String text) {

        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Intent.setType clears any data URI set before it. The setData call below restores
        // "mailto:", which in turn clears the type.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        emailIntent.setData(Uri.parse("mailto:"));

        // Prefer a Gmail handler if one is installed
        ResolveInfo best = null;
        final PackageManager pm = getActivity().getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        // A handler counts as Gmail if its package ends in ".gm" or its activity name contains
        // "gmail". When several match, the last one listed wins.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        // If nothing matches, the intent is left implicit and the system picks the handler.
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

        startActivity(emailIntent);
    }

    @Override
    public void onPhoneNumberClick(int position) {
        number = clubListDataItems.get(position).getMobileNo();
        // Calls are placed only with CALL_PHONE granted; otherwise the fragment asks for it, and
        // the call continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // The fragment's own requestPermissions sends the result back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_PHONE_CALL);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_PHONE_CALL) {
            // An empty grantResults array or a denial ends the flow without dialing.
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                // ACTION_CALL needs the permission at the moment startActivity runs, so it is
                // checked again here.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                }

            }
        }
    }
}
