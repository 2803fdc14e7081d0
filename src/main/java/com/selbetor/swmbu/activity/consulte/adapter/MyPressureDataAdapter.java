/*
 * Lists blood pressure readings, one row per GetPressureDataListObj. Each row shows the reading's
 * date, systolic and diastolic values and pulse. The text colour of the high and low values is
 * chosen from separate result codes that each reading carries. setDatas swaps the list and redraws
 * all rows.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataListObj;

import java.util.ArrayList;
import java.util.List;

public class MyPressureDataAdapter extends RecyclerView.Adapter<MyPressureDataAdapter.ViewHolder> {

    /**
     * Starts empty so the list can be drawn before any data arrives; setDatas may still set it to
     * null.
     */
    private List<GetPressureDataListObj> items = new ArrayList<>();

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDatas(List<GetPressureDataListObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public MyPressureDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPressureDataAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pressure_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyPressureDataAdapter.ViewHolder holder, final int position) {

        GetPressureDataListObj obj = items.get(position);
        holder.my_pressure_data_date_tv.setText(obj.getMoniterDate());
        // Diastolic result code picks the low value colour: 1 one colour, 2 another, 3 to 6 share
        // a third; any other code leaves the colour as the view already had it.
        switch (obj.getDiastolicPressureResult()) {
            case 1:
                holder.my_pressure_data_low_tv.setTextColor(Color.parseColor("#FFD700"));
                break;
            case 2:
                holder.my_pressure_data_low_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                holder.my_pressure_data_low_tv.setTextColor(Color.parseColor("#FF8C00"));
                break;
            default:
                break;
        }

        // The same code-to-colour mapping, applied from the systolic result to the high value.
        switch (obj.getSystolicPressureResult()) {
            case 1:
                holder.my_pressure_data_high_tv.setTextColor(Color.parseColor("#FFD700"));
                break;
            case 2:
                holder.my_pressure_data_high_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                holder.my_pressure_data_high_tv.setTextColor(Color.parseColor("#FF8C00"));
                break;
            default:
                break;
        }

        // Concatenating with "" always passes a String to setText; a bare int would select the
        // setText(int) overload, which looks up a string resource id.
        holder.my_pressure_data_high_tv.setText(obj.getSystolicPressure() + "");
        holder.my_pressure_data_low_tv.setText(obj.getDiastolicPressure() + "");
        holder.my_pressure_data_heart_rate_tv.setText(obj.getPulsePate() + "");

    }


    @Override
    public int getItemCount() {
        // Guards a null list handed to setDatas by reporting no rows.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Caches the four text views of one reading row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView my_pressure_data_date_tv, my_pressure_data_high_tv, my_pressure_data_low_tv, my_pressure_data_heart_rate_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            my_pressure_data_date_tv = itemView.findViewById(R.id.my_pressure_data_date_tv);
            my_pressure_data_high_tv = itemView.findViewById(R.id.my_pressure_data_high_tv);
            my_pressure_data_low_tv = itemView.findViewById(R.id.my_pressure_data_low_tv);
            my_pressure_data_heart_rate_tv = itemView.findViewById(R.id.my_pressure_data_heart_rate_tv);
        }
    }
}
