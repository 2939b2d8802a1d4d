/*
 * Lists a member's account statement: each LedDetail becomes one row, and the first row also shows
 * a header card with the member's name, category, id and balance passed to the constructor.
 * onBindViewHolder hands off to LedgeViewHolder.setData, which picks a header-plus-entry layout
 * for position 0 and an entry-only layout otherwise. It writes the entry's date, bill number,
 * narration, company and amount, and labels the amount Debit, Credit or Amount. Tapping an entry
 * builds a Bundle of date, bill number and account code and opens one of two ledger detail
 * fragments, chosen by the bill number's first two letters.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.accountstatement.LedDetail;
import com.fentalin.jullundurclub.view.fragment.LadgerDetailFragment;
import com.fentalin.jullundurclub.view.fragment.LadgerDetailFragment2;

import java.util.ArrayList;

public class AccountStatementListAdapter extends RecyclerView.Adapter<AccountStatementListAdapter.LedgeViewHolder>
{

    /**
     * One entry per row; its size is the item count, and setData reads it at the bound position.
     */
    ArrayList<LedDetail> ledDetails;

    Context context;
    /**
     * Header values shown only on the first row; an empty or null value leaves its slot as it was.
     */
    String name,category,memberId,balance;
    /**
     * Shared by all rows for the detail-screen transactions, which replace container_main.
     */
    FragmentManager fragmentManager;

    public AccountStatementListAdapter(FragmentActivity context,String name,String category,String memberId,String balance,ArrayList<LedDetail> ledDetails,FragmentManager fragmentManager) {
        this.context=context;
        this.ledDetails=ledDetails;
        this. name=name;
        this. category=category;
        this. memberId=memberId;
        this. balance=balance;
        this.fragmentManager=fragmentManager;
    }

    @Override
    public LedgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // Inflates with the stored activity context rather than the parent's. attachToRoot false
        // lets RecyclerView attach the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_account_statement_item, viewGroup, false);

        return new LedgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgeViewHolder ledgeViewHolder, int i) {

        // setData captures this position for its click listener, so a tap reads the entry that was
        // at this index when the row was bound.
        ledgeViewHolder.setData(i);

    }

    @Override
    public int getItemCount() {
        // The count is the number of entries only; the header adds no row of its own, so an empty
        // list shows no header either.
        Log.i("TAG", "LedgeSize: "+ledDetails.size());
        return ledDetails.size();
    }






    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Amount_text1)
        TextView AmountText1;
        @BindView(R.id.Amount1)
        TextView Amount1;
        @BindView(R.id.billnum_text1)
        TextView billnumText1;
        @BindView(R.id.billnum1)
        TextView billnum1;
        @BindView(R.id.billnum_lay1)
        LinearLayout billnumLay1;
        @BindView(R.id.narration_text1)
        TextView narrationText1;
        @BindView(R.id.Narration1)
        TextView Narration1;
        @BindView(R.id.CompanyName_text1)
        TextView CompanyNameText1;
        @BindView(R.id.CompanyName1)
        TextView CompanyName1;
        @BindView(R.id.BillDate_text)
        TextView BillDateText;
        @BindView(R.id.BillDate)
        TextView BillDate;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.Amount_text)
        TextView AmountText;
        @BindView(R.id.Amount)
        TextView Amount;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.billnum)
        TextView billnum;
        @BindView(R.id.billnum_lay)
        LinearLayout billnumLay;
        @BindView(R.id.narration_text)
        TextView narrationText;
        @BindView(R.id.Narration)
        TextView Narration;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.CompanyName)
        TextView CompanyName;
        @BindView(R.id.CrAmount_text)
        TextView CrAmountText;
        @BindView(R.id.CrAmount)
        TextView CrAmount;
        @BindView(R.id.DrAmount_text)
        TextView DrAmountText;
        @BindView(R.id.DrAmount)
        TextView DrAmount;
        @BindView(R.id.Balance_text)
        TextView BalanceText;
        @BindView(R.id.Balance)
        TextView Balance;
        @BindView(R.id.CrDr_text)
        TextView CrDrText;
        @BindView(R.id.CrDr)
        TextView CrDr;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.cardView1)
        LinearLayout cardView1;
        @BindView(R.id.cardView2)
        LinearLayout cardView2;
        @BindView(R.id.layout2)
        LinearLayout layout2;

        public LedgeViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }

        /**
         * Called on every bind, often with a recycled holder, which is why most entry fields are
         * set on both their empty and non-empty paths. For example, a holder first bound at
         * position 0 and later at position 3 has layout1 and cardView1 hidden again by the else
         * branch.
         */
        public void setData(final int position)
        {

            // Position 0 carries the header card above the first entry; every later position shows
            // the entry card only.
            if(position==0){

                layout1.setVisibility(View.VISIBLE);
                cardView1.setVisibility(View.VISIBLE);

                // The four header values go into the value views ending in 1, and the label beside
                // each one is set to match: name, category, member id, balance.
                if (!TextUtils.isEmpty(name))
                {
                    Amount1.setText(name);
                    AmountText1.setText("Name");

                }



                if (!TextUtils.isEmpty(category))
                {
                    billnum1.setText(category);
                    billnumText1.setText("Category");
                }


                if (!TextUtils.isEmpty(memberId))
                {
                    Narration1.setText(memberId);
                    narrationText1.setText("Member Id");

                }

                if (!TextUtils.isEmpty(balance))
                {
                    CompanyName1.setText(balance);
                    CompanyNameText1.setText("Balance");

                }



                // Empty entry fields are cleared too, as on the other rows, so a recycled row does
                // not keep text from an earlier entry.
                if (!TextUtils.isEmpty(ledDetails.get(position).getBillDate()))
                {
                    BillDate.setText(ledDetails.get(position).getBillDate());
                }
                else {
                    BillDate.setText("");
                }



                if (!TextUtils.isEmpty(ledDetails.get(position).getBillNum()))
                {
                    billnum.setText(ledDetails.get(position).getBillNum());
                }
                else {
                    billnum.setText("");
                }


                if (!TextUtils.isEmpty(ledDetails.get(position).getNarration()))
                {
                    Narration.setText(ledDetails.get(position).getNarration());
                }
                else {
                    Narration.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCompanyName()))
                {
                    CompanyName.setText(ledDetails.get(position).getCompanyName());
                }
                else {
                    CompanyName.setText("");
                }


                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr()))
                {
                    AmountText.setText(ledDetails.get(position).getCrDr());
                }
                // Whenever CrDr is non-empty, this replaces the CrDr text set just above. A
                // positive debit amount reads "Debit"; anything else reads "Credit"; an empty CrDr
                // reads "Amount" again.
                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                    if(ledDetails.get(position).getDrAmount()>0) {
                        AmountText.setText("Debit");
                    } else{
                        AmountText.setText("Credit");
                    }

                 }
                else {
                    AmountText.setText(R.string.label_amount);
                }
                // Appending "" turns the amount into text the same way String.valueOf does.
                Amount.setText( ledDetails.get(position).getAmount()+"");


            }
            else{
                // Hiding the header views here matters when a holder first used for position 0 is
                // recycled to a later position.
                layout1.setVisibility(View.GONE);
                cardView1.setVisibility(View.GONE);

                layout2.setVisibility(View.VISIBLE);
                cardView2.setVisibility(View.VISIBLE);

                Log.i("TAG", "Bill Date: "+ledDetails.get(position).getBillDate());
                // Only null is tested here; an empty date gives the same blank text as the else
                // branch.
                if (ledDetails.get(position).getBillDate()!=null)
                {
                    Log.i("TAG", "setData: "+ledDetails.get(position).getBillDate());
                    BillDate.setText(ledDetails.get(position).getBillDate());
                }
                else{

                    BillDate.setText("");


                }



                if (!TextUtils.isEmpty(ledDetails.get(position).getBillNum()))
                {
                    billnum.setText(ledDetails.get(position).getBillNum());
                }
                else {
                    billnum.setText("");
                }


                if (!TextUtils.isEmpty(ledDetails.get(position).getNarration()))
                {
                    Narration.setText(ledDetails.get(position).getNarration());
                }
                else {
                    Narration.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCompanyName()))
                {
                    CompanyName.setText(ledDetails.get(position).getCompanyName());
                }
                else{
                    CompanyName.setText("");
                }


                // If CrDr is empty, the label reads "Amount" again.
                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                    // Once CrDr is non-empty, only drAmount decides the label: a drAmount of 250
                    // gives Debit, and 0 or a negative value gives Credit, whatever CrDr holds.
                    if(ledDetails.get(position).getDrAmount()>0) {
                        AmountText.setText("Debit");
                    } else{
                        AmountText.setText("Credit");
                    }

                }
                else {
                    AmountText.setText(R.string.label_amount);
                }
                Log.i("TAG", "setDataCrDr: "+ledDetails.get(position).getCrDr());

                Amount.setText( ledDetails.get(position).getAmount()+"");

            }



            // Set on layout2 on every bind, replacing the previous listener, with the position
            // captured from this bind.
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    Bundle bundle=new Bundle();
                    // BillDate, BillNumber and AccountCode are the argument keys passed to either
                    // detail fragment; the account code is turned into text with String.valueOf.
                    bundle.putString("BillDate",ledDetails.get(position).getBillDate());
                    bundle.putString("BillNumber",ledDetails.get(position).getBillNum());
                    bundle.putString("AccountCode",String.valueOf(ledDetails.get(position).getActCode()));

                    Log.i("TAG", "onClicSSS: "+ledDetails.get(position).getBillNum());
                    String billNum=ledDetails.get(position).getBillNum();
                    // Guards substring(0,2): a null or one-character bill number opens nothing, so
                    // "S" returns here.
                    if (billNum==null||billNum.length()<2){
                        return;
                    }
                    // The bill number prefix decides which ledger detail screen opens
                    String s=billNum.substring(0,2);
                    // Case is ignored, so "SL12" and "sl12" both open LadgerDetailFragment. A
                    // prefix other than SL, FL or FB fails both tests, and nothing opens.
                    if (s.equalsIgnoreCase("SL")){

                        LadgerDetailFragment ladgerDetailFragment=new LadgerDetailFragment();
                        ladgerDetailFragment.setArguments(bundle);
                        // addToBackStack keeps the statement list reachable with Back.
                        fragmentManager.beginTransaction().replace(R.id.container_main,ladgerDetailFragment).addToBackStack(null).commit();

                    }
                    // FL and FB both open LadgerDetailFragment2; this test and the SL test cannot
                    // both match, because the prefixes differ.
                    if (s.equalsIgnoreCase("FL")||s.equalsIgnoreCase("FB")){
                        LadgerDetailFragment2 ladgerDetailFragment2=new LadgerDetailFragment2();
                        ladgerDetailFragment2.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.container_main,ladgerDetailFragment2).addToBackStack(null).commit();

                    }




                }
            });




        }
    }




}
