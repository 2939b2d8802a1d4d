/*
 * Lists a member's cash cards in a RecyclerView. At creation it reads the stored member code and,
 * if one exists and the device is online, asks CashCardListPresenterImpl for the cards. The
 * presenter replies through the ClubListView callbacks: a list replaces cashCardItems and rebuilds
 * the adapter, and a failure hides the list and shows the message. Offline, a snackbar and the
 * no-internet layout appear instead. Back always returns to MemberProfileFragment.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.RechargeAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.CashCardDataItem;
import com.fentalin.jullundurclub.model.affilations.ClubListDataItem;
import com.fentalin.jullundurclub.presenter.CashCardListPresenter;
import com.fentalin.jullundurclub.presenter.CashCardListPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.ClubListView;

import java.util.ArrayList;
import java.util.List;

public class RechargecardFragment extends BaseFragment implements OnBackPressedListener,ClubListView{
    View view;
    private RecyclerView rv_rechargecard;
    /**
     * Starts empty, and each setCashCardList call replaces it rather than adding to it.
     */
    private List<CashCardDataItem> cashCardItems = new ArrayList<>();
    ViewGroup viewGroup;
    CashCardListPresenter cashCardListPresenter;
    LinearLayout noIntenetConnectedLayout;
    String MemberId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_rechargecard, container, false);
        // The activity's content root is kept for the offline snackbar shown in getCardList.
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        init();
        onClicks();
        return view;
    }

    private void init(){
        rv_rechargecard=view.findViewById(R.id.rv_rechargecard);
        noIntenetConnectedLayout=view.findViewById(R.id.noIntenetConnectedLayout);
        // Without a stored MEMCODE no request is made, so the list stays empty and neither the
        // failure path nor the offline layout is reached.
        if (Singleton.getinstance().getValue(getActivity(), "MEMCODE") != null){
            MemberId =Singleton.getinstance().getValue(getActivity(), "MEMCODE");
            getCardList();
        }


    }

    private void getCardList() {
        // A new presenter is built on each call, with this fragment as its view, so results come
        // back through setCashCardList or onFailure.
        cashCardListPresenter = new CashCardListPresenterImpl(getActivity(),this);
        if (ConnectivityReceiverNew.isConnected(getContext())){
            cashCardListPresenter.getCardList(MemberId);
        }else {
            Singleton.getinstance().showSnackAlert(getActivity(),viewGroup, getString(R.string.dialog_message_no_internet));
            rv_rechargecard.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A fresh layout manager and RechargeAdapter are created on every call; the adapter gets the
     * fragment manager and the current card list.
     */
    private void setAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_rechargecard.setLayoutManager(layoutManager);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        RechargeAdapter rechargeAdapter = new RechargeAdapter(getActivity(),fragmentManager,cashCardItems);
        rv_rechargecard.setAdapter(rechargeAdapter);

    }

    private void onClicks(){

    }

    @Override
    public void onBackPressed() {
        // Replaces the container contents without adding to the back stack.
        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, memberProfileFragment)
                .commit();
    }


    @Override
    public void setCashCardList(List<CashCardDataItem> cashCardList) {
        cashCardItems = cashCardList;
        setAdapter();

    }

    /**
     * Part of the shared view interface; this screen shows no club list, so the call is ignored.
     */
    @Override
    public void setClubList(List<ClubListDataItem> clubList) {

    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Only the list is hidden; the no-internet layout is left as it was, and the message is
        // shown as a long toast.
        rv_rechargecard.setVisibility(View.GONE);
        Toast.makeText(getActivity(),appErrorMessage,Toast.LENGTH_LONG).show();
    }
}
