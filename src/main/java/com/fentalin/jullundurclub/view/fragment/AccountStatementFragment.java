/*
 * Shows a member's account statement as a list and lets the user filter it by a start and an end
 * date. On view creation it binds the layout, sets up the toolbar and the two date fields, and
 * reads the member details from the arguments. If the device is connected it asks the presenter
 * for the statement, and the presenter answers through setAccountStatements, which fills the
 * RecyclerView. The toolbar calendar icon swaps the list for the search panel, whose submit button
 * checks the range and requests a filtered statement. Back press and the retry button move on by
 * replacing the fragment in the main container.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.adapter.AccountStatementListAdapter;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.jullundurclub.presenter.AccountStatementPresenter;
import com.fentalin.jullundurclub.presenter.AccountStatementPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.AccountStatementView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as both the presenter's view callback and a back-press handler. ButterKnife fills the
 * view fields in onCreateView and clears them in onDestroyView, so they hold views only between
 * those two calls.
 */
public class AccountStatementFragment extends BaseFragment implements AccountStatementView, OnBackPressedListener {

    /**
     * Request codes passed as the "Date" argument to the picker dialog fragment, to tell a
     * start-date pick from an end-date pick.
     */
    private static final int DATE_PICKER_FROM = 100;
    private static final int DATE_PICKER_TO = 101;

    /**
     * Holds the bindings made in onCreateView so onDestroyView can release them.
     */
    Unbinder unbinder;

    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.input_start_date)
    TextInputLayout inputStartDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.input_end_date)
    TextInputLayout inputEndDate;
    @BindView(R.id.date_submit)
    Button dateSubmit;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.recyclerViewLedgerList)
    RecyclerView recyclerViewLedgerList;
    @BindView(R.id.ledgesListDataLayout)
    RelativeLayout ledgesListDataLayout;
    @BindView(R.id.ledger_lay)
    RelativeLayout ledgerLay;
    AccountStatementPresenter presenter;

    /**
     * The activity's content root, used as the parent of the no-connection snackbar raised from
     * the submit button.
     */
    ViewGroup viewGroup;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Member details read from the fragment arguments. They are handed to the list adapter and
     * copied into the arguments when retry rebuilds the fragment. They stay null when no arguments
     * were given.
     */
    String Name, Category, MemberId, Balance;

    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.hederText)
    TextView hederText;

    public AccountStatementFragment() {
    }
    /**
     * startCalendar and endCalendar hold the dates behind the two fields; calendar holds the time
     * read at creation.
     */
    Calendar calendar, startCalendar;
    Calendar endCalendar;
    private String current_date;
    /**
     * Date parts read from calendar at creation and overwritten by ondate; month is zero-based as
     * Calendar.MONTH returns it, e.g. 0 for January.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Which field the picker was opened for, DATE_PICKER_FROM or DATE_PICKER_TO.
     */
    private int cur;
    private Date date;
    private String end_date_value;
    private String start_date_value;

    /**
     * Order matters here. Views must be bound before setToolbar and the date setup touch them, and
     * the calendars must exist before getStyartDate and endDateSet format them. The arguments are
     * read before the fetch is requested because the adapter built from the response uses them.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_account_statement_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Kept for the snackbar shown when submit runs without a connection.
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        setToolbar();
        // The calendar, startCalendar and endCalendar instances all start at the current time, so
        // both date fields first show the same day.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        chek_date = "0";
        getStyartDate();
        endDateSet();

        // Without arguments the four member fields stay null and the adapter receives nulls.
        if (getArguments() != null) {
            Name = getArguments().getString("Name");
            Category = getArguments().getString("Category");
            MemberId = getArguments().getString("MemberId");
            Balance = getArguments().getString("Balance");
        }

        setRecyclerView();

        presenter = new AccountStatementPresenterImpl(getActivity(), this);

        // The fetch uses the member code saved under "MEMCODE", not the MemberId argument.
        if (ConnectivityReceiverNew.isConnected(getContext()))
            presenter.getAccountStatements(Singleton.getinstance().getValue(getActivity(), "MEMCODE"), true);
        else {
            // Offline, the list panel is hidden and the no-internet layout is shown; its retry
            // button rebuilds this fragment.
            ledgerLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
        }

        return rootView;
    }


    String chek_date;

    /**
     * Shows the current start date, then makes a tap on the start field open a date picker seeded
     * from startCalendar. A pick writes year, month and day back into startCalendar and refreshes
     * the label, so the next dialog opens on the last chosen day.
     */
    void getStyartDate() {
        updateStartDateLabel();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateStartDateLabel();

            }

        };

        startDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, startCalendar
                        .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the start date at one second before now, so today can still be chosen but
                // no later day.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                dialog.show();

            }

        });

    }

    /**
     * Formats startCalendar as year-month-day with a one-based month, e.g. a Calendar.MONTH of 0
     * prints as 01. onViewClicked parses this same pattern back, so the two must match.
     */
    private void updateStartDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        startDate.setText(sdf.format(startCalendar.getTime()));

    }

    /**
     * Works like getStyartDate but for the end field and endCalendar; its dialog sets no maximum
     * date.
     */
    void endDateSet() {
        updateEndDateLabel();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Refreshing the label here is what onViewClicked later reads; endCalendar itself
                // is not read on submit.
                updateEndDateLabel();
            }

        };
        endDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), date, endCalendar
                        .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

    }

    /**
     * Uses the same pattern as the start label so onViewClicked can parse both fields alike.
     */
    private void updateEndDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        endDate.setText(sdf.format(endCalendar.getTime()));
    }

    private void clickOnStartAndEndDate() {
        showDate(year, month + 1, day, "start");

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur = DATE_PICKER_FROM;
                String text = startDate.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = sdf.parse(text);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                Log.e("dateee", mYear + "-" + mMonth + "-" + mDay);

                Log.e("curfrom", String.valueOf(cur));
                showDatePicker(mYear, mMonth, mDay, cur);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = endDate.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = sdf.parse(text);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                cur = DATE_PICKER_TO;
                Log.e("curto", String.valueOf(cur));
                int mYear = calendar.get(Calendar.YEAR); // current year
                int mMonth = calendar.get(Calendar.MONTH); // current month
                int mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day
            }
        });
    }


    /**
     * Formats calendar and copies the start text into the end field, so both fields show the same
     * day.
     */
    private void showDate(int year, int month, int day, String start) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        current_date = dateFormat.format(calendar.getTime());
        startDate.setText(current_date);
        endDate.setText(startDate.getText().toString());

    }


    /**
     * Makes the shared toolbar controls in MainActivity visible and points its calendar icon at
     * this fragment. A tap while connected hides the list and no-internet panels and opens the
     * date search panel; offline it only shows a snackbar.
     */
    private void setToolbar() {
        hederText.setText("ACCOUNT STATEMENT");
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityReceiverNew.isConnected(getContext())) {
                    ledgerLay.setVisibility(View.GONE);
                    searchLay.setVisibility(View.VISIBLE);
                    noIntenetConnectedLayout.setVisibility(View.GONE);
                    hederText.setText("FILTER ACCOUNT STATEMENTS");
                } else
                    showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
            }
        });
    }

    /**
     * Vertical list; the adapter is attached later in setAccountStatements once data arrives.
     */
    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLedgerList.setLayoutManager(layoutManager);
    }

    /**
     * Releases the ButterKnife bindings, which sets every bound view field to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the presenter for both the full and the filtered statement. The response is saved
     * as JSON under ACCOUNTSTATEMENTDATA before its status is checked, so an error response also
     * replaces the stored copy.
     */
    @Override
    public void setAccountStatements(AccountStatementsResponse accountStatements) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        Gson gson = new Gson();
        String json = gson.toJson(accountStatements, AccountStatementsResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTSTATEMENTDATA.name(), json);
        try {
            Boolean status = accountStatements.getStatus();
            String errMsg = accountStatements.getErrMsg();
            // On a true status the list panel replaces the search panel, and a new adapter takes
            // the ledger rows together with the member fields.
            if (status.equals(true)) {
                recyclerViewLedgerList.setVisibility(View.VISIBLE);
                searchLay.setVisibility(View.GONE);
                ledgerLay.setVisibility(View.VISIBLE);
                AccountStatementListAdapter accountStatementListAdapter = new AccountStatementListAdapter(getActivity(), Name, Category, MemberId, Balance, (ArrayList) accountStatements.getLedDetails(), fragmentManager);
                recyclerViewLedgerList.setAdapter(accountStatementListAdapter);
            } else {

                // The empty-string prefix turns a null errMsg into the text "null" instead of
                // throwing.
                Toast.makeText(getActivity(), "" + errMsg, Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            // Any exception while reading the response, such as a null status, is only logged, and
            // the panels stay as they were.
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }


    /**
     * Shows a short red snackbar with white text, anchored on the activity's content view rather
     * than on v.
     */
    private void showSnackAlert(View v, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textview = (TextView) group.findViewById(R.id.snackbar_text);
        textview.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Runs on submit. It parses both fields with the label pattern and requests data only when the
     * end date is strictly after the start. compareTo returns 0 for equal days, so a start and end
     * on the same day both lead to the error dialog.
     */
    @OnClick(R.id.date_submit)
    public void onViewClicked() {
        Date FromDate = null, ToDate = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            FromDate = sdf.parse(startDate.getText().toString());
            ToDate = sdf.parse(endDate.getText().toString());
        } catch (ParseException e) {

        }

        if (ToDate.compareTo(FromDate) > 0) {
            // Both dates are formatted back with the label pattern, so the presenter receives
            // yyyy-MM-dd strings.
            String FromDateString = sdf.format(FromDate);
            String ToDateString = sdf.format(ToDate);
            if (ConnectivityReceiverNew.isConnected(getContext())) {
                // The search panel is hidden before the request; setAccountStatements shows the
                // list again when a true status arrives.
                searchLay.setVisibility(View.GONE);
                presenter.getAccountStatementsSearch(true, Singleton.getinstance().getValue(getActivity(), "MEMCODE"), FromDateString, ToDateString);
            } else
                Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));

        } else {
            // Both dialog buttons only dismiss it, and the fields keep their values for
            // correction.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage("End Date is always greater than Start date")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Passes the date parts and the DATE_PICKER_FROM/TO code to DatePickerDialogFragment as
     * arguments and registers ondate as its result callback. The dialog is shown through the
     * activity's platform fragment manager, not the support one.
     */
    private void showDatePicker(int year, int month, int day, int date) {
        Bundle b = new Bundle();

        b.putInt("Year", year);
        b.putInt("Month", month);
        b.putInt("Day", day);
        b.putInt("Date", date);

        DatePickerDialogFragment frag = new DatePickerDialogFragment();
        frag.setArguments(b);
        frag.setCallBack(ondate);
        frag.show(getActivity().getFragmentManager(), "fragment_date_picker");

    }

    // Below event is triggered when end user
    // done with the Date selection.
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked parts in year, month and day, then rewrites both fields through
        // showDate. The toast prints Month as delivered, zero-based, so January shows as 0.
        @Override
        public void onDateSet(DatePicker view, int Year, int Month,
                              int Day) {
            year = Year;
            month = Month;
            day = Day;
            showDate(year, month + 1, day, "start");
            Toast.makeText(getActivity(), String.valueOf(year)
                    + "-" + String.valueOf(Month) + "-"
                    + String.valueOf(day), Toast.LENGTH_LONG).show();
        }
    };


    /**
     * With the search panel open, back closes it and returns to the list. Otherwise it leaves this
     * screen by replacing the main container with MemberProfileFragment, without adding to the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        if (searchLay.getVisibility() == View.VISIBLE) {
            searchLay.setVisibility(View.GONE);
            ledgerLay.setVisibility(View.VISIBLE);
            hederText.setText("ACCOUNT STATEMENTS");
        } else {
            Fragment fragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

        }
    }

    /**
     * Also bound to date_submit, but the switch acts only on retryBtn, so a submit tap does
     * nothing here after onViewClicked() has run.
     */
    @OnClick({ R.id.date_submit, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryBtn:

                // Retry rebuilds the screen with the same member arguments, so onCreateView
                // repeats the connectivity check and the fetch.
                Fragment fragment = new AccountStatementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Name",Name);
                bundle.putString("Category",Category);
                bundle.putString("MemberId",MemberId);
                bundle.putString("Balance",Balance);
                fragment.setArguments(bundle);

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
        }
    }
}
