/*
 * Shows a member's dues payment page in a WebView. onCreateView reads the stored member profile
 * JSON into billing fields. If a connection is available, it then asks the presenter for the
 * member's balance. The presenter's callback, setMemberBalance, turns that balance into the
 * amount, builds a query string of URL-encoded billing and member fields, and loads the payment
 * page. Offline, the WebView is hidden and an offline layout is shown; its retry button swaps in a
 * fresh instance of this fragment. Back returns to the member profile screen, and needs two
 * presses while online.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberBalanceResponse;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.presenter.MemberProfilePresenter;
import com.fentalin.jullundurclub.presenter.MemberProfilePresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberProfileView;

public class PayNowFragment extends BaseFragment implements OnBackPressedListener, MemberProfileView {


    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    MemberProfilePresenter memberProfilePresenter;
    ProgressDialog dialog;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    /**
     * Stays empty until a successful balance reply sets it, so a reply with a false status still
     * loads the page with an empty amount parameter.
     */
    String amount = "";
    /**
     * Billing fields filled from the stored profile in onCreateView, where country is fixed and
     * zip cleared; fields without an initializer stay null when no profile is stored.
     */
    String memCode, memberName, address, city, state, country = "", zip = "", email, mobile = "", category;
    /**
     * Set by the first online back press so that the next press navigates away; nothing resets it,
     * so every later press also navigates.
     */
    boolean doublepress = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_pay_now, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setToolbar();

        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        // The profile was saved earlier as a JSON string under this key; an empty value skips all
        // billing field setup below.
        String profileData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());

        if (!TextUtils.isEmpty(profileData)) {
            MemberDetailResponse response = new Gson().fromJson(profileData, MemberDetailResponse.class);
            memCode = response.getMemCode();
            memberName = response.getMemberFirstName() + " " + response.getMemberLastName();
            category = response.getCategoryName();
            // Address2 is joined after a comma only when present, e.g. "House 5" and "Model Town"
            // give "House 5,Model Town".
            if (!TextUtils.isEmpty(response.getAddress2())) {
                address = response.getAddress1() + "," + response.getAddress2();
            } else {
                address = response.getAddress1();
            }
            country = "India";
            state = response.getStateName();
            city = response.getCityName();
            zip = "";
            email = response.getEmailID();
            Log.i("TAG", "EmailId: "+email);
            mobile = response.getMobileNo();

        }


        if (ConnectivityReceiverNew.isConnected(getContext())){
            // The balance lookup uses the member code stored under the key MEMCODE, not the
            // memCode parsed above; the result comes back through setMemberBalance.
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), false);

        }else {
            // Offline, no balance request is made, so setMemberBalance never runs and the WebView
            // stays hidden behind the offline layout.
            showSnackAlert(webView,getString(R.string.dialog_message_no_internet));
            webView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    private void setToolbar() {
    }

    /**
     * Required by MemberProfileView; the profile is taken from stored data in onCreateView
     * instead, so nothing happens here.
     */
    @Override
    public void setMemberProfile(MemberDetailResponse response) {

    }

    /**
     * Presenter callback that decides the amount and loads the payment page; any exception inside
     * is printed and swallowed, leaving the page unloaded.
     */
    @Override
    public void setMemberBalance(MemberBalanceResponse response) {
        Boolean status;
        String msg;
      
        try {
            status = response.getStatus();
            msg = response.getErrMsg();
            Log.d("status", status.toString());
            if (status.equals(true)) {
                String bal = response.getBalance().toString();

                // A negative balance is sent as zero: -250.0 gives "0", while 1200.5 gives
                // "1200.5".
                if (bal.charAt(0) == '-') {
                    amount = "0";
                } else {
                    amount = bal;
                }
            } else {
                Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_LONG).show();
            }
         

            // JavaScript is enabled for the payment page; the plain WebViewClient set here is
            // replaced by the one below before the load starts.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);


           // Each value goes through Uri.encode so spaces, commas and symbols in names or
           // addresses do not break the query; merchant_param1 is written already percent-encoded.
           String url = "https://clubadmin.example/ccavenue/pay.php?amount="+Uri.encode(amount)
                   +"&billing_name="+Uri.encode(memberName)+"&billing_address="+Uri.encode(address)+"&billing_city="+Uri.encode(city)+"&billing_state="+Uri.encode(state)+"&billing_zip="+Uri.encode(zip)+"&billing_country="+Uri.encode(country)+"&billing_tel="+Uri.encode(mobile)+"&billing_email="+Uri.encode(email)+"&merchant_param1=SUB%20MERCHANT%20TEST&member_id="+Uri.encode(memCode)+"&member_name="+Uri.encode(memberName)+"&member_category="+Uri.encode(category);

            Log.i("TAGdsdsd", "setMemberBalance: "+url);
            // Load errors are shown as a toast, and loaderWebView is shown when each page starts
            // and hidden when it finishes.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                //Show loader on url load
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loaderWebView.setVisibility(View.VISIBLE);
                }

                public void onPageFinished(WebView view, String url) {
                    loaderWebView.setVisibility(View.GONE);
                }

            });

            Log.e("dsajhgdas", "dsajhgdas " + url.trim());
            webView.loadUrl(url.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields and the retry
        // listener once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {

        // Online, the first press only warns and sets doublepress; offline, a single press goes
        // straight to MemberProfileFragment.
        if(ConnectivityReceiverNew.isConnected(getContext())){
            if (doublepress) {
                MemberProfileFragment membereProfile = new MemberProfileFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, membereProfile).commit();

            } else{
                doublepress = true;
                Toast.makeText(getActivity(), "Click again to go back!", Toast.LENGTH_LONG).show();
            }
        }else {
            MemberProfileFragment membereProfile = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, membereProfile).commit();

        }



    }
    /**
     * The snackbar is anchored on the activity's content view and recoloured with a red background
     * and white message text.
     */
    private void showSnackAlert(View view, String message) {

        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();

        group.setBackgroundColor(Color.RED);

        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Retry replaces this fragment with a new instance, which checks connectivity again and
     * repeats the whole setup.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        Fragment payNowFragment = new PayNowFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, payNowFragment).commit();
    }
}
