/*
 * Hosts the app's main screen, where screens are fragments swapped into container_main. The first
 * fragment is chosen from the launching intent's extras; after that, the navigation drawer, the
 * toolbar icons and back presses change it. On creation it asks the Google Play in-app update
 * service for an immediate update and requests the notification badge count through a presenter.
 * It is the view for three presenters and chains their callbacks into a member auto-login:
 * checkMobile leads to onMobileNoExists, which fetches the profile; setMemberProfile then
 * registers the device, and onSuccessfullRegister stores the member code and shows the profile.
 * The memCode field and values kept through Singleton carry state between these callbacks, and a
 * static instance exposes the activity to other classes.
 */
package com.fentalin.jullundurclub.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;
import com.fentalin.jullundurclub.model.autologin.CheckMobileResponse;
import com.fentalin.jullundurclub.model.autologin.MemberOtpResponse;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.presenter.AutoLoginPresenterImpl;
import com.fentalin.jullundurclub.presenter.AutologinPresenter;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenter;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenterImpl;
import com.fentalin.jullundurclub.presenter.NotifiBadgeCountPresenter;
import com.fentalin.jullundurclub.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiveListener;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.fragment.AboutClubFragment;
import com.fentalin.jullundurclub.view.fragment.BanquetsFragment;
import com.fentalin.jullundurclub.view.fragment.DownloadsFragment;
import com.fentalin.jullundurclub.view.fragment.FacilitiesFragment;
import com.fentalin.jullundurclub.view.fragment.GalleryFragment;
import com.fentalin.jullundurclub.view.fragment.HomeFragment;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;
import com.fentalin.jullundurclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.jullundurclub.view.fragment.NotificationListFragment;
import com.fentalin.jullundurclub.view.fragment.SportsFragment;
import com.fentalin.jullundurclub.view.fragment.TabNewsEventsFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.AutologinView;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberLoginView;
import com.fentalin.jullundurclub.view.viewinterfaces.NotifiBadgeCountView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Implements four callback interfaces, so presenters and the connectivity receiver report back to
 * this activity rather than to individual fragments.
 */
public class MainActivity extends AppCompatActivity implements ConnectivityReceiveListener, NotifiBadgeCountView, AutologinView, MemberLoginView {

    /**
     * Public bound views such as toolbar and title can be reached by any class holding this
     * activity, for example through getInstance.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    public ImageView iv_qrcode;

    @BindView(R.id.icon_app)
    ImageView iconApp;
    @BindView(R.id.content_hamburger)
    ImageView contentHamburger;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    public NavigationView navigation;
    @BindView(R.id.container_main)
    FrameLayout containerMain;
    @BindView(R.id.logout)
    public ImageView logout;
    @BindView(R.id.not_logout)
    public LinearLayout notLogout;
    @BindView(R.id.notification_count)
    TextView notificationCount;
    public TextView noticeBoard;
    @BindView(R.id.calender)
    public ImageView calender;

    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.notificationList)
    public RelativeLayout notificationList;
    /**
     * Registered in onCreate, because the activity result API needs registration before the
     * activity is started. startAppUpdate hands it to the update manager, so it must exist before
     * checkForUpdate runs.
     */
    private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
    NotifiBadgeCountPresenter presenter;
    /**
     * Read once in onCreate from the "notdel" preferences. It is an empty string when nothing was
     * stored, and it is the only argument of the badge count request.
     */
    String userId;
    AutologinPresenter autologinPresenter;
    MemberLoginPresenter memberLoginPresenter;
    ViewGroup viewGroup;
    /**
     * Set by onMobileNoExists and read later by onSuccessfullRegister, so it carries the member
     * code between the two asynchronous presenter callbacks.
     */
    String memCode;

    /**
     * Set by the first back press on the home screen and cleared 2000 ms later, which gives the
     * user a two-second window to confirm the exit.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private String memberFieldString;
    /**
     * Assigned in onCreate and returned by getInstance, so it refers to the most recently created
     * MainActivity.
     */
    public static MainActivity instance;
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the update state again on each resume. An update that finished downloading while
        // the activity was in the background then still gets the restart prompt.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                info -> {
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below must follow setContentView, or the annotated ids would not be
        // found in the layout.
        setContentView(R.layout.layout_main_activity);

        /** For Initialising ButterKnife**/
        ButterKnife.bind(this);
        // The manager is created before the launcher registration and the checkForUpdate call,
        // both of which depend on it.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Initialize ActivityResultLauncher
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    // Receives the outcome of the immediate update flow. Any result code other
                    // than RESULT_OK, such as the user cancelling, is only logged, and no retry
                    // happens here.
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Handle the result of the update flow
                        if (result.getResultCode() != RESULT_OK) {
                            Log.e("MainActivityyy", "Update flow failed! Result code: " + result.getResultCode());
                        } else {
                            Log.d("MainActivityyy", "Update flow completed successfully!");
                        }
                    }
                });

        // Check for updates
        checkForUpdate();
        // The content root is used as the anchor view for every no-internet snack alert shown by
        // this activity.
        viewGroup = (ViewGroup) findViewById(android.R.id.content);
        iv_qrcode = findViewById(R.id.iv_qrcode);
        instance = this;
        userId = getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", "");

        /** Presenter For Passing Parameters from MainActivity**/
        presenter = new NotifiBadgeCountPresenterImpl(this, this);
        // Must come after the presenter and userId are set on the lines above, since it passes
        // userId to that presenter.
        getNotificationBadgeCount();

        autologinPresenter = new AutoLoginPresenterImpl(this, this);


        memberLoginPresenter = new MemberLoginPresenterImpl(this, this);

        setUpNavigationView();
        /**For SetIntentData Method so that notification data can be seen **/
        if (getIntent().getSerializableExtra("notificationData") != null) {
            // Picks the first screen in priority order. A serialized notification comes first,
            // then the Payment flag, then any other extras, which are treated as a raw push
            // payload by setIntentData, and finally the home screen. None of these transactions is
            // added to the back stack.
            handleNotificationClick();
        } else if (getIntent().getBooleanExtra("Payment", false)) {
            // A true Payment extra opens the member profile directly.
            Fragment fragment = new MemberProfileFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        } else if (getIntent().getExtras() != null) {
            setIntentData();
        } else {
            Fragment fragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        }
    }

    /** For NotificationBadgeCount So That We can get count Of Notification Its a API call**/

    public void getNotificationBadgeCount() {
        // Starts the request. The count comes back through setNotificationBadgeCount and
        // setLauncherBadgeCount, which this activity implements.
        Log.i("g", "getNotificationBadgeCount: ");
        presenter.getNotificationBadgeCount(userId);
        // Logs the value currently stored under "badgecount", which is not necessarily the result
        // of the request just made.
        Log.e("rcount", Singleton.getinstance().getValue(getApplicationContext(), "badgecount"));
    }
    /**For handling notification data passed in the intent**/


    private void handleNotificationClick() {
        // Opens the detail screen for a NotificationListData that was passed whole in the intent.
        // It replaces the container without a back stack entry.
        Log.i("TAG", "handleNotificationClick: hhhhh");
        NotificationDescriptionFragment notificationDescriptionFragment = new NotificationDescriptionFragment();
        Bundle bundle = new Bundle();
        // The extra is cast to NotificationListData, so the sender must put exactly that type
        // under "notificationData".
        bundle.putSerializable("notificationData", (NotificationListData) getIntent().getExtras().getSerializable("notificationData"));
        notificationDescriptionFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container_main, notificationDescriptionFragment);
        transaction.commit();
    }


    public int getScreenHeight() {
        // View.getHeight returns 0 until the container has been laid out, so callers get a real
        // size only after the first layout pass.
        return containerMain.getHeight();
    }


    private void setUpNavigationView() {
        // Most items replace the container, add the transaction to the back stack under a null
        // name and close the drawer. Returning true marks the tapped item as selected.
        navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.about_drawer:
                        AboutClubFragment aboutClubFragment = new AboutClubFragment();

                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.banquets_drawer:
                        BanquetsFragment banquetsFragment = new BanquetsFragment();

                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, banquetsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.downloads:
                        DownloadsFragment downloadsFragment = new DownloadsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, downloadsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.facilities_drawer:
                        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.gallery_drawer:
                        GalleryFragment galleryFragment = new GalleryFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, galleryFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.home_drawer:
                        HomeFragment homeFragment = new HomeFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.member_login_drawer:
                        // A stored MEMCODE means the member is already logged in and goes straight
                        // to the profile. Otherwise the auto-login chain starts from the device's
                        // authenticated number.
                        String memCode = Singleton.getinstance().getValue(MainActivity.this, "MEMCODE");
                        if (TextUtils.isEmpty(memCode)) {

                            String mobileNumber = Singleton.getinstance().getAuthenticatedNumber(MainActivity.this);

                            // Removes a leading country code, so "+911234567890" becomes
                            // "1234567890". Numbers without that prefix pass unchanged.
                            if (mobileNumber.startsWith("+91")) {
                                mobileNumber = mobileNumber.substring(3);
                            }
                            Log.i("TAG", "onViewClicked: " + mobileNumber);


                            if (ConnectivityReceiverNew.isConnected(getApplicationContext())) {
                                // The answer arrives through onMobileNoExists when the number is
                                // known and through onNotExistsMobileNo when it is not.
                                autologinPresenter.checkMobile(mobileNumber);
                            } else {
                                Singleton.getinstance().showSnackAlert(MainActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));

                            }
                        } else {
                            Fragment fragment = new MemberProfileFragment();
                            // Unlike the other drawer items, the profile replaces the container
                            // without a back stack entry.
                            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

                        }
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.news_events_drawer:
                        TabNewsEventsFragment eventsFragment = new TabNewsEventsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, eventsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    // The rating and share items leave the drawer open, because these cases never
                    // call closeDrawer.
                    case R.id.rating_drawer:
                        rateApp();
                        break;

                    case R.id.share_drawer:
                        shareApp();

                        break;
                    case R.id.sports_drawer:
                        SportsFragment sportsFragment = new SportsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                }
                return true;
            }
        });

        // The toggle's indicator is disabled. The drawer is opened and closed by the
        // content_hamburger click in onViewClicked instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.openDrawer, R.string.closeDrawer);

        toggle.setDrawerIndicatorEnabled(false);


    }

    @Override
    public void onBackPressed() {

        // Back is handled in order: close an open drawer first, then apply the home screen's
        // double-press exit, and otherwise pass the press on to the fragments.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Checks the fragment currently in the container, not the top of the back stack.
            if (getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof HomeFragment) {
                // Handle the case when the HomeFragment is the current fragment
                if (doubleBackToExitPressedOnce) {
                    Log.e("countii2", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));

                    finish();

                } else {
                    // First press: set the flag, show the toast and schedule the reset. For
                    // example, a second press at 1.5 s finishes the activity, while one at 2.5 s
                    // only shows the toast again.
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                    // The Handler is bound to the main thread's looper, so the reset runs on the
                    // same thread that reads the flag.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            } else {
                // Pass the back press to fragments that handle it
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    Log.e("size11", String.valueOf(fragments.size()));

                    // Every fragment the manager holds gets the call, not just the one shown in
                    // the container.
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof OnBackPressedListener) {
                            ((OnBackPressedListener) fragment).onBackPressed();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("YourActivity", "onNewIntent is called!");
        // You can extract data from the Intent and handle it as needed
        memberFieldString = intent.getStringExtra("KEY");
        Log.d("Notinoti+OnenewInten", String.valueOf(memberFieldString));

        // Call the superclass method to ensure proper behavior
        super.onNewIntent(intent);
    }


    /**
     * ButterKnife routes clicks on these five ids here. Each action first closes the drawer if it
     * is showing.
     */
    @OnClick({R.id.icon_app, R.id.content_hamburger, R.id.notificationList, R.id.iv_qrcode, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qrcode:
                if (drawerLayout.isDrawerVisible(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                // MemberIdCode is saved by setMemberProfile. While it is empty, tapping the QR
                // icon does nothing.
                String memberIdCode = Singleton.getinstance().getValue(MainActivity.this, "MemberIdCode");
                Log.d("MemcodeQR", memberIdCode);

                if (!memberIdCode.isEmpty()) {

                    generateQrCode(memberIdCode);
                }
                break;
            case R.id.icon_app:
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);

                HomeFragment homeFragment = new HomeFragment();
                // Home reached from the app icon goes on the back stack under the name
                // "memberLogin", unlike the unnamed drawer entries.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).addToBackStack("memberLogin").commit();
                break;
            case R.id.content_hamburger:
                // Toggles the drawer: it closes if visible and opens otherwise.
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.notificationList:
                if (drawerLayout.isDrawerVisible(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                NotificationListFragment listFragment = new NotificationListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, listFragment).addToBackStack(null).commit();

                break;
            case R.id.logout:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                // Asks for confirmation first. Nothing is cleared until the user presses yes in
                // the dialog.
                logout(MainActivity.this);
                break;
        }
    }

    /**
     * Encodes the member code as a 200 by 200 QR matrix and turns it into a bitmap with
     * BarcodeEncoder. A WriterException is only printed, so no dialog appears in that case.
     */
    private void generateQrCode(String memcode) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(memcode, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            setQrCode(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the QR code in a titleless dialog as wide as the screen. The name and ID shown are
     * read from the "membername" and "membercode" keys, while the code itself comes from
     * MemberIdCode.
     */
    public void setQrCode(Bitmap bitmap) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qrcode);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes, so only the width, height and gravity set below
        // differ from the defaults.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView qrcode = dialog.findViewById(R.id.qrCode);
        TextView memName = dialog.findViewById(R.id.memberName);
        TextView memberCode = dialog.findViewById(R.id.memberCode);
        qrcode.setImageBitmap(bitmap);
        memName.setText(Singleton.getinstance().getValue(MainActivity.this, "membername"));
        memberCode.setText("Member ID: " + Singleton.getinstance().getValue(MainActivity.this, "membercode"));
        dialog.show();

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // The connectivity change is only logged. Network checks elsewhere call
        // ConnectivityReceiverNew.isConnected directly at the time of each action.
        Log.d("gf", "onNetworkConnectionChanged: " + isConnected);
    }


    @Override
    public void setNotificationBadgeCount(int countValue) {
        Log.i("count12212", String.valueOf(countValue));
        // The view may be null if binding has not happened, so the update is skipped then. A count
        // of 0 or below hides the badge, and a positive count shows it as text.
        if (notificationCount != null) {
            if (countValue > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(countValue));
            } else {
                notificationCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setLauncherBadgeCount(int badgeCount) {
        // Sends the BADGE_COUNT_UPDATE broadcast with this package and launcher class. If the
        // launcher class cannot be resolved, it returns without sending anything.
        String launcherClassName = Singleton.getinstance().getLauncherClassName(this);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        sendBroadcast(intent);
    }

    @Override
    public void onOtpNotSent(String s) {

    }

    @Override
    public void onsentOtpSucessfully(MemberOtpResponse memberOtpResponse) {

    }

    @Override
    public void onMobileNoExists(CheckMobileResponse checkMobileResponse) {

        // Kept in the field so that onSuccessfullRegister can save it once registration completes.
        memCode = String.valueOf(checkMobileResponse.getMemCode());

        if (ConnectivityReceiverNew.isConnected(this)) {
            // The profile comes back through setMemberProfile, which continues the auto-login
            // chain.
            memberLoginPresenter.getMemberProfileData(memCode.toString());

        } else {
            Singleton.getinstance().showSnackAlert(MainActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));

        }
    }

    @Override
    public void onNotExistsMobileNo(String message) {

        // A number not known to the server sends the user to the manual login screen, without a
        // back stack entry.
        Fragment fragment = new MemberLoginFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    public void logout(Context mContext) {

        // Yes clears all stored preferences, including MEMCODE, and shows the login screen. No
        // leaves everything unchanged.
        new AlertDialog.Builder(mContext).setTitle("Logout")
                .setMessage("Are you sure you want to logout app?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Here code for logout method
                        Singleton.getinstance().clearPrefrences(MainActivity.this);
                        Fragment fragment = new MemberLoginFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

                    }
                })

                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(R.drawable.logout1)
                .show();
    }


    @Override
    public void onSuccessfullLogin(MemberLoginResponse body) {
        // Only shows the err_message string as a snack alert. This activity reaches the profile
        // through onSuccessfullRegister instead.
        Singleton.getinstance().showSnackAlert(MainActivity.this, viewGroup, getResources().getString(R.string.err_message));

    }


    /**
     * Opens the system share sheet with a plain-text message that contains the store listing link.
     */
    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out Awesome App" + " for Lakeside Club: " + "https://play.google.com/store/apps/details?id=com.fentalin.jullundurclub&hl=en");
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void rateApp() {
        // Tries the store app's market scheme first. If no app can handle it,
        // ActivityNotFoundException triggers the fallback to the web listing.
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store page out of the task's history. NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate document task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }


    /**
     * Rebuilds a NotificationListData from raw push extras ("title", "notify_id", "message") and
     * opens the detail screen with it, without a back stack entry.
     */
    private void setIntentData() {
        String notiId;
        Bundle bundle = getIntent().getExtras();
        // The loop below only logs the keys present in the extras, which helps when checking what
        // a push payload delivered.
        Log.d("SendNoti", "Activity" + bundle.getString("notiId") + bundle.getString("Mmessage"));
        notiId = getIntent().getStringExtra("notiId");

        Log.d("SendNoti", "newS" + notiId);
        if (bundle != null) {
            Log.d("Notinoti", "Bundle Contains: key=" + bundle);
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    Log.d("Notinoti", "Bundle Contains: key=" + key);
                }
            } else {
                Log.d("Notinoti", "onCreate: BUNDLE is null");
            }
        } else {
            Log.d("Notinoti", "onCreate: INTENT is null");
        }
        if (getIntent().getExtras() != null) {
            NotificationListData notificationListData = new NotificationListData();
            notificationListData.setSubject((getIntent().getExtras().getString("title")));
            notificationListData.setId(getIntent().getExtras().getString("notify_id"));
            notificationListData.setMsg((getIntent().getExtras().getString("message")));
            // Only an "image" tag reads the "icon" extra. Any other tag, or none, leaves the file
            // list unset.
            if (getIntent().getExtras().getString("tag") != null) {
                if (getIntent().getExtras().getString("tag").equals("image")) {
                    String icon = getIntent().getExtras().getString("icon").replace("[", "");
                    System.out.println(icon);
                    String imageNames = icon.replace("]", "");
                    System.out.println(imageNames);

                    // Removes the brackets and splits on commas, so "[a.jpg,b.jpg]" becomes
                    // ["a.jpg", "b.jpg"]. Spaces are kept, so "[a, b]" yields "a" and " b".
                    ArrayList<String> myList = new ArrayList<String>(Arrays.asList(imageNames.split(",")));
                    System.out.println(myList.toString());

                    notificationListData.setFilename(myList);
                }
            }
            Fragment fragment = new NotificationDescriptionFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("notificationData", notificationListData);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();


        }
    }


    @Override
    public void onLoginError() {

    }

    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if (ConnectivityReceiverNew.isConnected(this)) {

            String memberId = Singleton.getinstance().getAuthenticatedNumber(this);
            String fcmToken = Singleton.getinstance().getToken(this);
            // ANDROID_ID identifies the device to the register call alongside the FCM token.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String memCode = memberDetailResponse.getMemCode();
            // Saved before registration, so the QR code becomes available even if the register
            // request later fails.
            Singleton.getinstance().saveValue(MainActivity.this, "MemberIdCode", memCode);
            // The one-argument URLEncoder.encode uses the platform default charset, which turns
            // spaces into "+".
            String categoryName = URLEncoder.encode(memberDetailResponse.getCategoryName());
            String alternateemailId = memberDetailResponse.getEmailID();
            // Joins the three name parts with single spaces. For example, first "A", empty middle
            // and last "B" gives "A  B" with two spaces.
            String memberName = memberDetailResponse.getMemberFirstName() + " " + memberDetailResponse.getMemberMiddleName() + " " + memberDetailResponse.getMemberLastName();
            memberLoginPresenter.register(memberId, fcmToken, deviceId, memCode, "1", categoryName, alternateemailId, memberName);
        } else {
            Singleton.getinstance().showSnackAlert(MainActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullRegister() {
        // Saves the code captured in onMobileNoExists as MEMCODE, which the member_login_drawer
        // case checks to skip auto-login. It also sets MEMBERLOGINKEY to "1".
        hideProgress();
        Singleton.getinstance().saveValue(MainActivity.this, "MEMCODE", memCode);
        Log.d("onSuccessfullSaved", memCode);
        Singleton.getinstance().saveValue(MainActivity.this, Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        Fragment fragment = new MemberProfileFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String errorCode) {

    }

    @Override
    public void onLoginFailure(String failure) {

        // Shows the presenter's failure text as a long toast.
        Toast.makeText(this, failure, Toast.LENGTH_LONG).show();

    }
    /**
     * Starts the immediate update flow only when an update is available and the IMMEDIATE type is
     * allowed. Every other state, and any query failure, is only logged.
     */
    private void checkForUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Log the update availability status
                Log.d("MainActivityyy", "Update availability: " + appUpdateInfo.updateAvailability());

                // Check if immediate update is allowed
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Log.d("MainActivityyy", "Update available and immediate update is allowed");
                    // Request immediate update
                    startAppUpdate(appUpdateInfo);
                } else {
                    Log.d("MainActivityyy", "No update available or immediate update not allowed");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("MainActivityyy", "Failed to check for updates", e);
            }
        });
    }

    private void startAppUpdate(AppUpdateInfo appUpdateInfo) {
        // Launches the update flow through activityResultLauncher, so the outcome reaches the
        // callback registered in onCreate.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
    }

    private void popupSnackbarForCompleteUpdate() {
        // Anchored on postsFrameLayout and shown indefinitely. RESTART calls completeUpdate, which
        // installs the downloaded update and restarts the app.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.postsFrameLayout),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }
    public static MainActivity getInstance() {
        // Returns the activity set by the latest onCreate, or null if no MainActivity has been
        // created yet.
        return instance;
    }
}
