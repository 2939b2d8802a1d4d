/*
 * Spinner adapter that shows each string of a list in a custom item layout, reusing recycled rows
 * through a holder kept in the view's tag. The same list is passed to the ArrayAdapter base and
 * kept here for the count and the text, and the status string is stored beside it.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentalin.jullundurclub.R;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<String> {
    LayoutInflater inflter;
    Context context;
    List<String> affilationsDataItems;
    String status;

    public CountryAdapter(String status,Context applicationContext, int textViewResourceId,List<String>  affilationsDataItems) {
        super(applicationContext, textViewResourceId, affilationsDataItems);
        this.context=applicationContext;
        this.affilationsDataItems=affilationsDataItems;
        this.status=status;
    }

    @Override
    public int getCount() {
        // Count comes from the stored list reference; a null list throws.
        return affilationsDataItems.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Forwards to getCustomView so all item drawing goes through one path.
        return getCustomView(i, view, viewGroup);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A new view is inflated only when no recycled one is given; its holder is stored as the
        // tag so later calls skip the id lookup.
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextView =  convertView.findViewById(R.id.textViewSpinner);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Text is read from the stored list by position on each call, so it reflects that list's
        // current contents.
        mViewHolder.mTextView.setText(affilationsDataItems.get(position));
        return convertView;
    }

    private class ViewHolder {
        private TextView mTextView;
    }
}
