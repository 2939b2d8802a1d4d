/*
 * Shows the club's address, phone, email and three contact persons from a ContactUsResponse. The
 * data comes either from ContactUsPresenterImpl, through the ContactUsView callbacks, or from a
 * JSON copy cached under Singleton.Keys.CONTACTUSDATA. onCreateView picks the source: a cached
 * copy is drawn at once and, when online, the presenter is still asked for fresh data; with no
 * cache it waits on the presenter or, offline, shows a red snackbar. setContactData fills the
 * views and writes the response back to the cache, so later visits and failed requests can fall
 * back to the last reply shown. Tapping a phone or email hands off to the dialer or a mail app.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.ContactUsResponse;
import com.fentalin.jullundurclub.presenter.ContactUsPresenter;
import com.fentalin.jullundurclub.presenter.ContactUsPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.ContactUsView;

public class ContactUsFragment extends BaseFragment implements OnBackPressedListener, ContactUsView {
    @BindView(R.id.tag_affilations)
    TextView tagContactUs;
    @BindView(R.id.clubAddress)
    TextView clubAddress;
    @BindView(R.id.clubPhoneNumber)
    TextView clubPhoneNumber;
    @BindView(R.id.clubEmailAddress)
    TextView clubEmailAddress;
    @BindView(R.id.tagContactPersons)
    TextView tagContactPersons;
    @BindView(R.id.firstPerson)
    TextView firstPerson;
    @BindView(R.id.secondPerson)
    TextView secondPerson;
    @BindView(R.id.thirdPerson)
    TextView thirdPerson;

    Unbinder unbinder;
    ContactUsPresenter contactUsPresenter;
    Context context;

    /**
     * Filled from each response in setContactData.
     */
    String Latitude, Longitude;

    private static final int LOCATION_REQUEST_CODE = 100;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setContactData and onError read and write the cache through this context, so they rely
        // on onAttach having run first.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_contact_us_fragment, container, false);

        // Must run before anything touches the bound TextViews; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setToolbar();

        // Made for each new view, with this fragment as its ContactUsView, so its replies arrive
        // in setContactData or onError.
        contactUsPresenter = new ContactUsPresenterImpl(getActivity(), this);

        if (ConnectivityReceiverNew.isConnected(getContext())) {
            // With a cached copy the screen is filled at once and the presenter is called with
            // false. With none it is called with true, the only case where nothing is on screen
            // while waiting.
            String contactDetail = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());
            if(TextUtils.isEmpty(contactDetail)){
                contactUsPresenter.getContactsDetail(true);
            }else {
                Gson gson = new Gson();
                ContactUsResponse contactUsResponse = gson.fromJson(contactDetail, ContactUsResponse.class);
                setContactData(contactUsResponse);
                contactUsPresenter.getContactsDetail(false);
            }
        } else {
            String contactUsData = Singleton.getinstance().getValue(context,Singleton.Keys.CONTACTUSDATA.name());
            if(TextUtils.isEmpty(contactUsData)){
                // Offline with no cached copy there is nothing to show, so only the no-internet
                // snackbar appears and the views stay empty.
                showSnackAlert(clubAddress, getString(R.string.dialog_message_no_internet));
            }else {
                Gson gson = new Gson();
                // Offline with a cache: the saved JSON is parsed back into a ContactUsResponse and
                // drawn, and setContactData then saves that same data again.
                mResponseObject = gson.fromJson(contactUsData, ContactUsResponse.class);
                setContactData(mResponseObject);
            }
        }
        return view;
    }

    /**
     * Last response parsed from the cache, set by the offline branch and by onError.
     */
    ContactUsResponse mResponseObject;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings and nulls the view fields, so no code may touch them
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to a fresh AboutClubFragment in the main container.
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
    }

    @Override
    public void setContactData(final ContactUsResponse contactResponse) {
        Latitude = contactResponse.getLatitude();
        Longitude = contactResponse.getLongitude();

        Gson gson = new Gson();
        // Re-serialising the response keeps the cache equal to the last data shown, whether that
        // data came from the network or from the cache itself.
        String allContactData = gson.toJson(contactResponse, ContactUsResponse.class);
        Singleton.getinstance().saveValue(context, Singleton.Keys.CONTACTUSDATA.name(), allContactData);

        clubAddress.setText(contactResponse.getAddress());
        clubPhoneNumber.setText(contactResponse.getPhoneNumber());
        clubEmailAddress.setText(contactResponse.getEmail());

        clubPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the "Ph. : " label and every comma before dialing, so "Ph. : 12,34" is
                // dialed as "1234". It reads the captured response, not the text on screen.
                String phoneNumber=contactResponse.getPhoneNumber().replace("Ph. : ","").replace(",","");
                makeCall(phoneNumber);
            }
        });
        clubEmailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "Email: " label is removed; the rest becomes the mailto: address.
                String email=contactResponse.getEmail().replace("Email: ","");
                sendMail(email);
            }
        });

        Log.i("TAG", "setContactData1: "+contactResponse.getPhoneKey().size());
        Log.i("TAG", "setContactData1: "+contactResponse.getPhoneValue().size());

        // Expects at least three entries in both getPhoneKey and getPhoneValue, paired by index,
        // each shown as "key - value". Fewer entries throw IndexOutOfBoundsException here, before
        // any of the listeners below are set.
        firstPerson.setText(contactResponse.getPhoneKey().get(0) + " - " + contactResponse.getPhoneValue().get(0));
        secondPerson.setText(contactResponse.getPhoneKey().get(1) + " - " + contactResponse.getPhoneValue().get(1));
        thirdPerson.setText(contactResponse.getPhoneKey().get(2) + " - " + contactResponse.getPhoneValue().get(2));

        firstPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person rows dial the raw phone value, without the label stripping used for the
                // club number.
                makeCall(contactResponse.getPhoneValue().get(0));
            }
        });
        secondPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(contactResponse.getPhoneValue().get(1));
            }
        });
        thirdPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(contactResponse.getPhoneValue().get(2));
            }
        });
    }

//    Function to set toolbar
    private void setToolbar() {
        // A member login value of "1" shows MainActivity's logout and QR code buttons; any other
        // value hides them. The title and calendar are hidden and the notification icon shown in
        // both cases.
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

    @Override
    public void onError() {
        // On a presenter failure the cached reply, if any, is shown instead of an error. The error
        // snackbar appears only when nothing is cached.
        String contactUsData = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());
        if(TextUtils.isEmpty(contactUsData)){
            showSnackAlert(clubAddress, getString(R.string.err_message));
        }else {
            Gson gson = new Gson();
            mResponseObject = gson.fromJson(contactUsData, ContactUsResponse.class);
            setContactData(mResponseObject);
        }
    }
    private void showSnackAlert(View view, String msg) {
        // Attached to the activity's content root, whatever view is passed in, and styled red with
        // white text through the library's snackbar_text id.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        ViewGroup group = (ViewGroup) sbView;
        group.setBackgroundColor(Color.RED);
        TextView textView = (TextView) group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void makeCall(String mobileNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user places the call,
        // so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobileNumber));
        startActivity(callIntent);
    }

    public void sendMail(String email){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW on a mailto: URI lets the user's mail app open a draft to that address.
        intent.setData(Uri.parse("mailto:"+email));
        startActivity(intent);
    }

}
