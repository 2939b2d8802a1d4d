/*
 * Shows the member's profile screen: two grids of menu icons plus the member's name, category, ID,
 * photo and signed balance. On creation it binds views, shows toolbar icons on the host activity
 * and wires both grids to this fragment as their click listener. Online, it asks the presenter for
 * profile and balance; offline, it re-renders JSON cached in Singleton preferences.
 * setMemberProfile and setMemberBalance are the MemberProfileView callbacks the presenter is built
 * with. They cache what they get, fill the views and set the fields that the menu handlers later
 * read for navigation arguments and mail subjects.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.ProfileMenuAdapter;
import com.fentalin.jullundurclub.adapter.ProfileMenuAdapterTwo;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.interfaces.ProfileMenuItemClickListener;
import com.fentalin.jullundurclub.model.MemberBalanceResponse;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.presenter.MemberProfilePresenter;
import com.fentalin.jullundurclub.presenter.MemberProfilePresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberProfileView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberProfileFragment extends BaseFragment implements MemberProfileView, OnBackPressedListener, ProfileMenuItemClickListener {
    @BindView(R.id.recyclerViewMenu)
    RecyclerView recyclerViewMenu;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which clears the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.profileImageLayout)
    RelativeLayout profileImageLayout;
    MemberProfilePresenter memberProfilePresenter;
    @BindView(R.id.categoryTV)
    TextView categoryTV;
    @BindView(R.id.memberIdTV)
    TextView memberIdTV;
    @BindView(R.id.balanceTV)
    TextView balanceTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    /**
     * Last profile handed to setMemberProfile, null included; the menu cases that need profile
     * data check it before use.
     */
    MemberDetailResponse memberDetailResponse;
    /**
     * Set only when a successful balance is non-negative, to the raw balance text; a credit
     * balance leaves it as it was.
     */
    String payNowBalance = "";
    private RecyclerView recyclerViewMenuTwo;

    /**
     * Icons for the top three-column grid; their order fixes the positions handled in
     * clicOnProfileMenuItem.
     */
    ArrayList<Integer> menuRowOne = new ArrayList<>(Arrays.asList(
            R.drawable.account_statement, R.drawable.make_payment, R.drawable.rechargecashcard
    ));
    /**
     * Icons for the bottom four-column grid; their order fixes the positions handled in
     * clicOnProfileMenuItemTwo.
     */
    ArrayList<Integer> menuRowTwo = new ArrayList<>(Arrays.asList(
            R.drawable.account_detail, R.drawable.query, R.drawable.feedback, R.drawable.booking_request
    ));
    /**
     * Assigned to this fragment before setProfileMenu runs, because both adapters receive it
     * there.
     */
    ProfileMenuItemClickListener profileMenuItemClickListener;
    /**
     * Balance with a "Cr. " or "Dr. " prefix, null until a successful balance arrives; passed on
     * to the statement screen.
     */
    String memBalance;
    /**
     * Full name from a successful profile, used in the mail subjects of the bottom menu.
     */
    String membername;

    public MemberProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.member_profile_new, container, false);
        // Binding must come before setProfileMenu, which uses the bound recyclerViewMenu.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // Looked up by hand because the binding class does not cover this view; it must be set
        // before setProfileMenu reads it.
        recyclerViewMenuTwo = view.findViewById(R.id.recyclerViewMenuTwo);
        profileMenuItemClickListener = this;
        setProfileMenu();
        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            // fetch balance by presenter
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), true);
            // check if data already loaded into shared preferences
if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name()))) {
                memberProfilePresenter.getMemberProfileData(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), true);
memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), false);
            } else {
                String plainText = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
                Log.e("plain", plainText);
                // Gson rebuilds the response from the cached JSON, and setMemberProfile then saves
                // it again.
                MemberDetailResponse memberDetailResponse = new Gson().fromJson(plainText, MemberDetailResponse.class);
                setMemberProfile(memberDetailResponse);
                // fetch balance by presenter
                memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), false);
            }
        } else {
            // Offline: show the JSON last stored by setMemberProfile and setMemberBalance, which
            // save every profile and balance they are given.
            showSnackAlert(categoryTV, getString(R.string.dialog_message_no_internet));
            String plainText = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
            Log.e("plain", plainText);
            MemberDetailResponse memberDetailResponse = new Gson().fromJson(plainText, MemberDetailResponse.class);
            setMemberProfile(memberDetailResponse);
            // Balance JSON is cached by setMemberBalance under its own key, separate from the
            // profile.
            String plainTextBalance = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name());
            Log.e("plain", plainTextBalance);
            MemberBalanceResponse memberBalanceResponse = new Gson().fromJson(plainTextBalance, MemberBalanceResponse.class);
            setMemberBalance(memberBalanceResponse);
        }
        return view;
    }

    private void setProfileMenu() {
        // Three columns for menuRowOne's three icons, so they fill a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewMenu.setLayoutManager(layoutManager);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        ProfileMenuAdapter profileMenuAdapter = new ProfileMenuAdapter(getActivity(), fragmentManager, menuRowOne, profileMenuItemClickListener);
        recyclerViewMenu.setAdapter(profileMenuAdapter);
        // bottom
        GridLayoutManager layoutManagerTwo = new GridLayoutManager(getActivity(), 4);
        recyclerViewMenuTwo.setLayoutManager(layoutManagerTwo);
        FragmentManager fragmentManagerTwo = getActivity().getSupportFragmentManager();
        ProfileMenuAdapterTwo profileMenuAdapterTwo = new ProfileMenuAdapterTwo(getActivity(), fragmentManagerTwo, menuRowTwo, profileMenuItemClickListener);
        recyclerViewMenuTwo.setAdapter(profileMenuAdapterTwo);
    }

    private void setToolbar() {
        // MainActivity.getInstance gives the host's static instance; this screen shows the logout,
        // QR code and notification icons and hides the calendar.
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void showSnackAlert(View view, String message) {
        // The snackbar is attached to the activity's content root rather than the passed view,
        // with a red background and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Builds a mailto SENDTO intent. If an installed handler's package ends in ".gm" or its class
     * name contains "gmail", that activity is targeted directly; if several match, the last one
     * wins. With no match, the system resolves the intent; with no mail app at all, a toast says so.
     */
    public void shareToGMail(String[] emails, String[] ccmails, String subject, String emailBody) {

        final Intent gmail = new Intent(Intent.ACTION_SENDTO);
        gmail.setData(Uri.parse("mailto:"));
        gmail.putExtra(Intent.EXTRA_EMAIL, emails);
        gmail.putExtra(Intent.EXTRA_CC, ccmails);
        gmail.putExtra(Intent.EXTRA_SUBJECT, subject);
        gmail.setType("text/plain");
        gmail.putExtra(Intent.EXTRA_TEXT, emailBody);
        gmail.setData(Uri.parse("mailto:"));
        final PackageManager pm = getActivity().getPackageManager();
        // Lists every activity able to take this intent; the loop below keeps the last one that
        // matches.
        final List<ResolveInfo> matches = pm.queryIntentActivities(gmail, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null) {
            // Setting the class name makes the intent explicit, so that activity opens directly.
            gmail.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        try {
            getActivity().startActivity(gmail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Mail apps are not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filled only by setMemberProfile when the status is true; MemCode also goes into the mail
     * subjects.
     */
    String BirthDate, address, MobileNo, EmailID, Name, MemCode, FatherName, CategoryName, CityName;


    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        this.memberDetailResponse = memberDetailResponse;
        // An empty cache (offline before any profile was fetched) reads as null: nothing to show.
        if (memberDetailResponse == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(memberDetailResponse, MemberDetailResponse.class);
        // Saved before the status check, so a false-status response still replaces the cached
        // profile.
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name(), json);
        Log.i("TAG", "setMemberProfile: " + memberDetailResponse.getMemberFirstName());
        // A null status throws inside this try; the exception is only printed and the views keep
        // their old text.
        try {
            Boolean status = memberDetailResponse.getStatus();
            Log.d("status", status.toString());

            if (status.equals(true)) {

                MemCode = memberDetailResponse.getMemCode();

                Log.d("MemCode", MemCode.toString());
                String imagePath = memberDetailResponse.getImagePath();
                // An empty or null path leaves the image as it is; while loading, Picasso shows
                // profile_default.
                if (!TextUtils.isEmpty(imagePath)) {
                    Picasso.with(getActivity()).load(imagePath).placeholder(R.drawable.profile_default).into(profileImage);
                }
                BirthDate = memberDetailResponse.getBirthDate();
                String strFirstName = memberDetailResponse.getMemberFirstName();
                String strMiddleName = memberDetailResponse.getMemberMiddleName();
                String strLastName = memberDetailResponse.getMemberLastName();
                FatherName = memberDetailResponse.getFatherName();
                CategoryName = memberDetailResponse.getCategoryName();
                String strAddress1 = memberDetailResponse.getAddress1();
                String strAddress2 = memberDetailResponse.getAddress2();
                String strAddress3 = memberDetailResponse.getAddress3();
                CityName = memberDetailResponse.getCityName();
 membername = strFirstName + " " + strMiddleName + " " + strLastName;
                MobileNo = memberDetailResponse.getMobileNo();
                EmailID = memberDetailResponse.getEmailID();
                // Joins the address parts with commas, skipping one empty part: address1 "",
                // address2 "A", address3 "B" gives "A,B". Any other mix joins all three, empty
                // parts included.
                if (TextUtils.isEmpty(strAddress1) && !TextUtils.isEmpty(strAddress2) && !TextUtils.isEmpty(strAddress3)) {
                    address = strAddress2 + "," + strAddress3;
                } else if (TextUtils.isEmpty(strAddress2) && !TextUtils.isEmpty(strAddress1) && !TextUtils.isEmpty(strAddress3)) {
                    address = strAddress1 + "," + strAddress3;
                } else if (TextUtils.isEmpty(strAddress3) && !TextUtils.isEmpty(strAddress1) && !TextUtils.isEmpty(strAddress2)) {
                    address = strAddress1 + "," + strAddress2;
                } else {
                    address = strAddress1 + "," + strAddress2 + "," + strAddress3;
                }


                Name = strFirstName + " " + strMiddleName + " " + strLastName;
                categoryTV.setText("Category: " + CategoryName);
                memberIdTV.setText("Member ID: " + MemCode);
                nameTV.setText(membername);
 
                // Name and code are also stored under the plain keys membername and membercode.
                Singleton.getinstance().saveValue(requireContext(), "membername", membername);
                Singleton.getinstance().saveValue(requireContext(), "membercode", MemCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMemberBalance(MemberBalanceResponse memberBalanceResponse) {
        Gson gson = new Gson();
        // Cached before the status is read, so the offline path re-renders the last response
        // whatever its status.
        String json = gson.toJson(memberBalanceResponse, MemberBalanceResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name(), json);
        try {
            Boolean status = memberBalanceResponse.getStatus();
            String errorMessage = memberBalanceResponse.getErrMsg();

            Log.d("status", status.toString());


            if (status.equals(true)) {
                // The sign picks the label: "-250.5" becomes "Cr. 250.5", while "250.5" becomes
                // "Dr. 250.5" and also sets payNowBalance to "250.5". Empty balance text throws in
                // charAt and is caught below.
                String strBal = memberBalanceResponse.getBalance().toString();

                char firstchar = strBal.charAt(0);
                if (firstchar == '-') {
                    memBalance = "Cr. " + strBal.substring(1, strBal.length());
                    balanceTV.setText("Balance:" + memBalance);
                } else {
                    memBalance = "Dr. " + strBal;
                    payNowBalance = strBal;
                    balanceTV.setText("Balance:" + memBalance);
                }
            } else {
                // Prefixing with "" turns a null error message into the text "null" instead of
                // failing.
                Toast.makeText(getActivity(), "" + errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with HomeFragment; the transaction is not added to the
        // back stack.
        Fragment fragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    @Override
    public void clicOnProfileMenuItem(int position) {
        // Cases follow menuRowOne: 0 statement, 1 payment, 2 recharge card. Cases 0 and 2 read
        // memberDetailResponse, which only setMemberProfile assigns; until then they say so.
        switch (position) {
            case 0:
                if (memberDetailResponse == null) {
                    showSnackAlert(categoryTV, getString(R.string.dialog_message_internet_err));
                    break;
                }
                String strFirstName = memberDetailResponse.getMemberFirstName();
                String strMiddleName = memberDetailResponse.getMemberMiddleName();
                String strLastName = memberDetailResponse.getMemberLastName();
                Fragment fragment = new AccountStatementFragment();
                Bundle args = new Bundle();
                // Name is built the same way as membername; Balance is memBalance, null if no
                // successful balance has arrived.
                args.putString("Name", strFirstName + " " + strMiddleName + " " + strLastName);
                args.putString("Category", memberDetailResponse.getCategoryName());
                args.putString("MemberId", memberDetailResponse.getMemCode());
                args.putString("Balance", memBalance);
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
            case 1:
                // Payment needs no profile data, so this case has no null check.
                fragment = new PayNowFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
            case 2:
                if (memberDetailResponse == null) {
                    showSnackAlert(categoryTV, getString(R.string.dialog_message_internet_err));
                    break;
                }
                fragment = new RechargecardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MemberId", memberDetailResponse.getMemCode());
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
        }
    }

    @Override
    public void clicOnProfileMenuItemTwo(int position) {
        // Stays null for cases 1 to 3, which open mail rather than a fragment; a position outside
        // 0 to 3 does nothing.
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (memberDetailResponse == null) {
                    showSnackAlert(categoryTV, getString(R.string.dialog_message_internet_err));
                    break;
                }
                fragment = new AccountDetailFragment();
                Bundle args = new Bundle();
                // Passes the whole response; putSerializable requires MemberDetailResponse to be
                // Serializable.
                args.putSerializable("ACCOUNTDETAIL", memberDetailResponse);
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
            case 1:
                Log.i("TAG", "onViewClickedName: " + membername);
                // Query, feedback and booking differ only in the subject prefix; until a
                // successful profile sets MemCode and membername, both appear as "null" in the
                // subject.
                String[] queryCc = {"info@members-club.example"};
                shareToGMail(new String[]{"info@members-club.example"},
                        queryCc, "Query From :" + MemCode + " " + membername, "");

                break;
            case 2:
                String[] feedbackCc = {"info@members-club.example"};
                shareToGMail(new String[]{"info@members-club.example"},
                        feedbackCc, "Feedback From :" + MemCode + " " + membername, "");
                break;
            case 3:
                String[] bookingCc = {"info@members-club.example"};
                shareToGMail(new String[]{"info@members-club.example"},
                        bookingCc, "Booking Request From :" + MemCode + " " + membername, "");
                break;
        }
    }

}
