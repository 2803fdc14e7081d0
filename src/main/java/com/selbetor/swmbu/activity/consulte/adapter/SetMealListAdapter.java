/*
 * Lists consultation packages with a single-choice selector in each row, and shows each package's
 * name, image, creation time, status label, price and remaining-count text. A tap on a row's
 * selector stores that row's position in mposition, reports it to the owning SetMealListActivity
 * through selectItem, and redraws all rows. Binding then shows the selected drawable only on the
 * row at mposition. setDatas must supply the list before any row can be bound.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbetor.swmbu.Glide.GlideUtil;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.SetMealListActivity;
import com.selbetor.swmbu.activity.consulte.bean.GetConsultLastQuantityPresentationObj;

import java.util.List;

public class SetMealListAdapter extends RecyclerView.Adapter<SetMealListAdapter.ViewHolder>{

    private List<GetConsultLastQuantityPresentationObj> items;
    /**
     * Receives selectItem calls with the tapped adapter position, and the adapter keeps this
     * reference for its whole life.
     */
    private SetMealListActivity setMealListActivity;
    /**
     * Adapter position of the selected row. -1 matches no row, so nothing is selected until the
     * first tap.
     */
    private int mposition = -1;
    public SetMealListAdapter(SetMealListActivity setMealListActivity) {
        this.setMealListActivity = setMealListActivity;
    }

    public void setDatas(List<GetConsultLastQuantityPresentationObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SetMealListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_set_meal_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder when it is created, not on every bind. It reads
        // getAdapterPosition at click time, so it reports the row's current position even after
        // the holder has been rebound to another item.
        holder.set_meal_select_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mposition = holder.getAdapterPosition();
                setMealListActivity.selectItem(mposition);
                holder.set_meal_select_iv.setBackgroundResource(R.drawable.button_danxuan_select);
                // Rebinding every row is what clears the previous selection, because
                // onBindViewHolder resets each row to the normal drawable unless its position
                // equals mposition.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final SetMealListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both branches set a background because a recycled holder may still show the selected
        // drawable it had in another row.
        if (position == mposition){
            holder.set_meal_select_iv.setBackgroundResource(R.drawable.button_danxuan_select);
        }else {
            holder.set_meal_select_iv.setBackgroundResource(R.drawable.button_danxuan_normal);
        }

        holder.set_meal_name_tv.setText(items.get(position).getOrderName());
        GlideUtil.loadImageView(holder.itemView.getContext(),items.get(position).getImageUrl(),holder.set_meal_icon_iv);
        holder.set_meal_time_tv.setText(items.get(position).getCreateTime());

        // Status arrives as a string and is parsed as a decimal int, so a non-numeric value makes
        // parseInt throw NumberFormatException. Codes 1 to 8 map to the labels below; for example
        // "4" shows 使用中.
        switch (Integer.parseInt(items.get(position).getStatus())){
            case 1:
                holder.set_meal_status_tv.setText("待付款");
                break;
            case 2:
                holder.set_meal_status_tv.setText("待发货");
                break;
            case 3:
                holder.set_meal_status_tv.setText("待收货");
                break;
            case 4:
                holder.set_meal_status_tv.setText("使用中");
                break;
            case 5:
                holder.set_meal_status_tv.setText("已完成");
                break;
            case 6:
                holder.set_meal_status_tv.setText("退款/售后");
                break;
            case 7:
                holder.set_meal_status_tv.setText("已逾期");
                break;
            case 8:
                holder.set_meal_status_tv.setText("已取消");
                break;
            default:
                break;
        }

        // The price follows a ￥ sign, so a price of 99 shows "￥99". A remaining count of 3 below
        // shows "图文咨询剩余3次".
        holder.set_meal_price_tv.setText("￥"+ items.get(position).getPrice());
        holder.set_meal_last_quantity_tv.setText("图文咨询剩余" + items.get(position).getLastQuantity() + "次");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView set_meal_icon_iv,set_meal_select_iv;
        TextView set_meal_name_tv,set_meal_time_tv,set_meal_status_tv,
                set_meal_price_tv,set_meal_last_quantity_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            set_meal_select_iv = itemView.findViewById(R.id.set_meal_select_iv);
            set_meal_name_tv = itemView.findViewById(R.id.set_meal_name_tv);
            set_meal_icon_iv = itemView.findViewById(R.id.set_meal_icon_iv);
            set_meal_time_tv = itemView.findViewById(R.id.set_meal_time_tv);
            set_meal_status_tv = itemView.findViewById(R.id.set_meal_status_tv);
            set_meal_price_tv = itemView.findViewById(R.id.set_meal_price_tv);
            set_meal_last_quantity_tv = itemView.findViewById(R.id.set_meal_last_quantity_tv);
        }
    }
}
