/*
 * Shows a web payment page for recharging a member's cash card. onCreateView reads the member's
 * name, category and id from the fragment arguments and billing details from the stored profile
 * JSON. It then loads a page whose query string carries those values or, when offline, shows a red
 * snackbar and a retry layout. Retry swaps in a fresh copy of this fragment with the same
 * arguments, so the whole sequence runs again. Back leads to MemberProfileFragment, taking two
 * presses while online and one while offline.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;

public class RechargePayNowFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    Unbinder unbinder;
    /**
     * Billing values that become query parameters; amount, country, zip and mobile start as empty
     * strings, while the others stay null until the arguments or the stored profile set them.
     */
    String amount="",memberName,category,address,country="",state,city,zip="",email,mobile="",memCode;
    ProgressDialog dialog;
    /**
     * Set by the first back press made while online; once it is true, any later online back press
     * leaves the screen.
     */
    boolean doublepress=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pay_now, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // The arguments must be read before loadWebview runs below, because memberName, category
        // and memCode are placed in the URL.
        getCashCardDetails();

        // The profile is stored as a JSON string; when it is missing or empty, address, state,
        // city and email stay null and the field defaults remain.
        String memberProfileData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        if(!TextUtils.isEmpty(memberProfileData)){
            MemberDetailResponse profileResponse = new Gson().fromJson(memberProfileData, MemberDetailResponse.class);
            // Example: address1 "12 Mall Rd" and address2 "Near Park" give "12 Mall Rd,Near Park";
            // an empty address2 leaves address1 on its own.
            if(!TextUtils.isEmpty(profileResponse.getAddress2())) {
                address = profileResponse.getAddress1()+","+profileResponse.getAddress2();
            }else{
                address = profileResponse.getAddress1();
            }
            country = "India";
            state = profileResponse.getStateName();
            city = profileResponse.getCityName();
            // zip is set to empty even when a profile exists, so billing_zip is always sent blank.
            zip = "";
            email = profileResponse.getEmailID();
            mobile = profileResponse.getMobileNo();
        }


        // Connectivity is checked once, at creation; the offline branch hides the WebView and
        // shows the layout that holds the retry button.
        if (ConnectivityReceiverNew.isConnected(getContext())){
            loadWebview();
        }else {
            showSnackAlert(webView,getString(R.string.dialog_message_no_internet));
            webView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setToolbar() {

    }

    /**
     * Reads the three values passed by the caller; with no arguments bundle they stay null.
     */
    private void getCashCardDetails() {
        if(getArguments()!=null){
            memberName = getArguments().getString("Name");
            category = getArguments().getString("Category");
            memCode = getArguments().getString("MemberId");
        }
    }

    @OnClick({R.id.retryBtn})
    public void onViewClicked() {
        // Rather than reloading the WebView, it replaces this fragment with a new instance
        // carrying the same arguments, so onCreateView repeats the profile read and the
        // connectivity check.
        RechargePayNowFragment rechargePayNowFragment = new RechargePayNowFragment();
        rechargePayNowFragment.setArguments(getArguments());
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, rechargePayNowFragment)
                .commit();

    }
    private void loadWebview(){
        try {
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // Each value passes through Uri.encode so that spaces, commas and ampersands in names
            // or addresses cannot split the query string; memCode fills both member_id and
            // cashcardcode.
            String URL = "https://payments.example/ccavenue/paycashcard.php?amount="+Uri.encode(amount)+"&billing_name="+Uri.encode(memberName)+"&billing_address="+Uri.encode(address)+"&billing_city="+Uri.encode(city)+"&billing_state="+Uri.encode(state)+"&billing_zip="+Uri.encode(zip)+"&billing_country="+Uri.encode(country)+"&billing_tel="+Uri.encode(mobile)+"&billing_email="+Uri.encode(email)+"&merchant_param1=SUB%20MERCHANT%20TEST"+"&member_id="+Uri.encode(memCode)+"&member_name="+Uri.encode(memberName)+"&member_category="+Uri.encode(category)+"&cashcardcode="+Uri.encode(memCode);
            // This client keeps navigation inside the WebView and drives the loader: it is shown
            // at each page start and hidden at each finish, and load errors appear as a toast with
            // the WebView's own description.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loaderWebView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    loaderWebView.setVisibility(View.GONE);
                }

            });
            webView.loadUrl(URL.trim());
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public void onBackPressed() {
        // Online, the first press only arms doublepress and shows a hint; offline, the screen is
        // left at once, since the page could not have loaded.
        if (ConnectivityReceiverNew.isConnected(getContext())){

            if (doublepress){
                MemberProfileFragment fragment = new MemberProfileFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

            }else {
                doublepress = true;
                Toast.makeText(getActivity(), "Click again to go back!", Toast.LENGTH_LONG).show();
            }

        }else{
            MemberProfileFragment fragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView and detaches the retry listener; it can
        // run only once per binding.
        unbinder.unbind();
    }
    /**
     * Builds a short snackbar on the activity's content root, with a red background and white text
     * found through the material library's snackbar_text id.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar mSnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup vGroup = (ViewGroup) mSnackBar.getView();
        vGroup.setBackgroundColor(Color.RED);
        TextView mainTextView = vGroup.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        mSnackBar.show();
    }
}
