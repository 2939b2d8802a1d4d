/*
 * Lists cash cards as rows showing member name, card number and balance, with rows alternating
 * between two rounded grey backgrounds. Each row's recharge button opens a RechargePayNowFragment
 * in the main container and passes the card's fields to it in a Bundle. The holder looks up its
 * views by id directly rather than through binding annotations.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.CashCardDataItem;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.RechargePayNowFragment;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ProfileMenuViewHolder> {

    /**
     * Card data read in place; its size is the row count, and each row shows the item at its own
     * position.
     */
    List<CashCardDataItem> cashCards;
    Context context;
    FragmentManager fragmentManager;

    public RechargeAdapter(Context context, FragmentManager fragmentManager, List<CashCardDataItem> cashCards) {
        this.context = context;
        this.cashCards = cashCards;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cashcard, parent, false);
        return new ProfileMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        holder.tv_member.setText(cashCards.get(position).getActName());
        holder.tv_cashcardNumber.setText(cashCards.get(position).getCardNumber());
        holder.tv_amount.setText(cashCards.get(position).getCardBalance());
        // Even positions get the even shade and odd positions the odd one, so rows 0, 2 and 4
        // match while rows 1 and 3 match each other. Both branches set a background because a
        // recycled row keeps whatever it had before.
        if (position % 2 == 0) {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.roundgreyeven));

        } else {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.roundgreyodd));

        }

        holder.ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("djhgahjdjsh ", "dhjhdjksad "+cashCards.get(position).getActName()+"  "+cashCards.get(position).getCardBalance());
                Fragment fragment = new RechargePayNowFragment();
                Bundle bundle = new Bundle();
                // The pay-now fragment receives these as its arguments; MemberId carries the card
                // number, and Category and Balance both carry the card balance.
                bundle.putString("Name", cashCards.get(position).getActName());
                bundle.putString("Category", cashCards.get(position).getCardBalance());
                bundle.putString("MemberId", cashCards.get(position).getCardNumber());
                bundle.putString("Balance", cashCards.get(position).getCardBalance());
                fragment.setArguments(bundle);
                // The cast requires context to be a MainActivity; any other context throws
                // ClassCastException when the button is tapped.
                FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                // replace removes whatever fragment currently sits in container_main, and no back
                // stack entry is added by this transaction.
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashCards.size();
    }

    public class ProfileMenuViewHolder extends RecyclerView.ViewHolder {

        TextView tv_member, tv_cashcardNumber, tv_amount;
        LinearLayout ll_main;
        Button ll_recharge;

        public ProfileMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in layout_cashcard; otherwise findViewById returns null and
            // binding fails on the first setText or setBackground.
            tv_member = itemView.findViewById(R.id.tv_member);
            tv_cashcardNumber = itemView.findViewById(R.id.tv_cashcardNumber);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_recharge = itemView.findViewById(R.id.ll_recharge);

        }
    }
}
