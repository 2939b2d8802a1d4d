/*
 * Shows a member's details from a MemberDetailResponse passed as a Serializable under
 * "ACCOUNTDETAIL". Each label and value pair becomes a plain TextView appended to
 * accountDetailLayout. The shared MainActivity toolbar is set first: member icons show only when
 * the stored login value is "1".
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;

/**
 * The member's details from the "ACCOUNTDETAIL" argument, one row per field. Back goes to
 * MemberProfileFragment.
 */
public class AccountDetailFragment extends BaseFragment implements OnBackPressedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_detail_fragment, container, false);
        setToolbar();
        // The caller must set arguments holding this key with a MemberDetailResponse.
        // getArguments() and the cast assume both.
        MemberDetailResponse member = (MemberDetailResponse) getArguments().getSerializable("ACCOUNTDETAIL");
        // Multi-part values are joined with single spaces, so a first name "A", an empty middle
        // name and a last name "B" display as "A  B" with two spaces.
        String[][] rows = {
                {"Member ID", member.getMemCode()},
                {"Name", member.getMemberFirstName() + " " + member.getMemberMiddleName() + " " + member.getMemberLastName()},
                {"Category", member.getCategoryName()},
                {"Father's Name", member.getFatherName()},
                {"Date of Birth", member.getBirthDate()},
                {"Address", member.getAddress1() + " " + member.getAddress2() + " " + member.getAddress3()},
                {"City", member.getCityName()},
                {"State", member.getStateName()},
                {"Mobile", member.getMobileNo()},
                {"Phone", member.getPhone1() + " " + member.getPhone2()},
                {"Email", member.getEmailID()},
                {"Company", member.getCorporateName()},
                {"Credit Limit", member.getCreditLimit()},
                {"PAN", member.getPanNo()}};
        LinearLayout accountDetailLayout = view.findViewById(R.id.accountDetailLayout);
        // Rows are appended in array order, so the order of this table is the order on screen.
        for (String[] row : rows) {
            TextView textView = new TextView(getContext());
            // For example, the row {"City", "Jalandhar"} is shown as "City: Jalandhar".
            textView.setText(row[0] + ": " + row[1]);
            accountDetailLayout.addView(textView);
        }
        return view;
    }

    private void setToolbar() {
        // Logout and QR icons appear only for the stored value "1". The title and calendar are
        // hidden and the notification icon is shown.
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
    public void onBackPressed() {
        // Back replaces this screen with a new MemberProfileFragment, not a back-stack pop.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MemberProfileFragment()).commit();
    }
}
