/*
 * Shows one RecyclerView row per monitored date, with the date and eight blood-sugar cells, one
 * for each period of the day. setDatas swaps in the list of per-date records and redraws every
 * row. onBindViewHolder then walks that date's readings, sends each one to a cell by its period
 * code and colours it by its result code. Rows are reused, so each bind clears all eight cells
 * before writing, and cells with no reading for that date stay empty.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.SugarDataRecordDetailVOList;
import com.selbetor.swmbu.activity.consulte.bean.SugarDataRecordVOListObj;

import java.util.List;

/**
 * Description 血糖数据适配器
 */
public class MySugarDataAdapter extends RecyclerView.Adapter<MySugarDataAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so edits to the caller's list show only after the next
     * setDatas or notify call. It is null until setDatas is called, and getItemCount reports that
     * as zero rows.
     */
    private List<SugarDataRecordVOListObj> items;

    public void setDatas(List<SugarDataRecordVOListObj> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, because the adapter keeps no record of
        // which dates changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_sugar_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.sugar_data_month_tv.setText(items.get(position).getMoniterDate());
        List<SugarDataRecordDetailVOList> sugarDataRecordDetailVOList = items.get(position).getSugarDataRecordDetailVOList();
        // A recycled row still holds the readings of its last date, so every period cell starts
        // empty.
        for (TextView cell : new TextView[]{holder.sugar_data_morning_before_tv, holder.sugar_data_morning_after_tv,
                holder.sugar_data_noon_before_tv, holder.sugar_data_noon_after_tv, holder.sugar_data_night_before_tv,
                holder.sugar_data_night_after_tv, holder.sugar_data_sleep_before_tv, holder.sugar_data_one_clock_tv}) {
            cell.setText("");
        }
        // Starts as the default #333333 and is set outside the loop. A reading whose result is not
        // 1, 2 or 3 therefore keeps the colour of the previous reading in this row, or #333333 if
        // it is the first.
        int textColor = Color.parseColor("#333333");
        for (SugarDataRecordDetailVOList l : sugarDataRecordDetailVOList) {

            // Result 1 picks #FFD700, 2 picks #333333 and 3 picks #FF8C00. The colour is chosen
            // before the cell, so it applies to this reading's text.
            switch (l.getBloodResult()){
                case 1:
                    textColor = Color.parseColor("#FFD700");
                    break;
                case 2:
                    textColor = Color.parseColor("#333333");
                    break;
                case 3:
                    textColor = Color.parseColor("#FF8C00");
                    break;
                default:
                    break;
            }

            // Period is compared as a string, so only the exact codes "0" to "7" reach a cell and
            // anything else is dropped. When two readings share a period, the later one overwrites
            // the earlier. Example: readings ("0", 5.2, result 2) and ("7", 8.1, result 3) put
            // "5.2" in #333333 in the morning-before cell and "8.1" in #FF8C00 in the one-o'clock
            // cell, and the other six cells stay empty.
            switch (l.getPeriod()){
                case "0":
                    // Concatenating with "" turns the float into a String for setText, so 6.0f
                    // shows as "6.0".
                    holder.sugar_data_morning_before_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_morning_before_tv.setTextColor(textColor);
                    break;
                case "1":
                    holder.sugar_data_morning_after_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_morning_after_tv.setTextColor(textColor);
                    break;
                case "2":
                    holder.sugar_data_noon_before_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_noon_before_tv.setTextColor(textColor);
                    break;
                case "3":
                    holder.sugar_data_noon_after_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_noon_after_tv.setTextColor(textColor);
                    break;
                case "4":
                    holder.sugar_data_night_before_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_night_before_tv.setTextColor(textColor);
                    break;
                case "5":
                    holder.sugar_data_night_after_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_night_after_tv.setTextColor(textColor);
                    break;
                case "6":
                    holder.sugar_data_sleep_before_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_sleep_before_tv.setTextColor(textColor);
                    break;
                case "7":
                    holder.sugar_data_one_clock_tv.setText(l.getMonitorData()+"");
                    holder.sugar_data_one_clock_tv.setTextColor(textColor);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list stops RecyclerView from binding rows before setDatas has
        // run.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the nine TextViews once per inflated row, so binds don't repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView sugar_data_month_tv,sugar_data_one_clock_tv,//1点钟、
                sugar_data_morning_before_tv,sugar_data_morning_after_tv,//上午空腹、餐后
                sugar_data_noon_before_tv,sugar_data_noon_after_tv,
                sugar_data_night_before_tv,sugar_data_night_after_tv,
                sugar_data_sleep_before_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sugar_data_month_tv = itemView.findViewById(R.id.sugar_data_month_tv);
            sugar_data_one_clock_tv = itemView.findViewById(R.id.sugar_data_one_clock_tv);
            sugar_data_morning_before_tv = itemView.findViewById(R.id.sugar_data_morning_before_tv);
            sugar_data_morning_after_tv = itemView.findViewById(R.id.sugar_data_morning_after_tv);
            sugar_data_noon_before_tv = itemView.findViewById(R.id.sugar_data_noon_before_tv);
            sugar_data_noon_after_tv = itemView.findViewById(R.id.sugar_data_noon_after_tv);
            sugar_data_night_before_tv = itemView.findViewById(R.id.sugar_data_night_before_tv);
            sugar_data_night_after_tv = itemView.findViewById(R.id.sugar_data_night_after_tv);
            sugar_data_sleep_before_tv = itemView.findViewById(R.id.sugar_data_sleep_before_tv);
        }
    }
}
