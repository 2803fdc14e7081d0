/*
 * Shows a list of medication entries, one row per UseDrugsObj with its drug names, use frequency
 * and dose per time. setDatas replaces the held list and redraws every row, and getItemCount
 * reports zero rows until a list is given.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.UseDrugsObj;

import java.util.List;

public class UploadUseDrugsAdapter extends RecyclerView.Adapter<UploadUseDrugsAdapter.ViewHolder>{

    /**
     * Kept by reference, so changes to the caller's list appear after the next notify call.
     */
    private List<UseDrugsObj> items;

    public void setDatas(List<UseDrugsObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upload_use_sugar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadUseDrugsAdapter.ViewHolder holder, int position) {
        // Each bind overwrites all three cells, so a reused row shows nothing from its previous
        // entry.
        UseDrugsObj useDrugsObj = items.get(position);

        holder.upload_drugs_name_tv.setText(useDrugsObj.getDrugNames());
        holder.upload_drugs_rate_tv.setText(useDrugsObj.getDrugUseFrequency());
        // eachDose is an int, and TextView.setText(int) would treat it as a string resource id, so
        // it is turned into text first; a dose of 2 shows as "2".
        holder.upload_drugs_each_dose_tv.setText(useDrugsObj.getEachDose() + "");

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView upload_drugs_name_tv,upload_drugs_rate_tv,upload_drugs_each_dose_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            upload_drugs_name_tv = itemView.findViewById(R.id.upload_drugs_name_tv);
            upload_drugs_rate_tv = itemView.findViewById(R.id.upload_drugs_rate_tv);
            upload_drugs_each_dose_tv = itemView.findViewById(R.id.upload_drugs_each_dose_tv);
        }
    }
}
