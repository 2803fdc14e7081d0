/*
 * Feeds a RecyclerView with consult orders followed by exactly one footer row that shows load-more
 * progress. The owning MyConsultActivity supplies rows through setDatas and footer state through
 * setLoadState. Both calls redraw the whole list. The footer always sits at the last position, so
 * there is one more row than orders. Taps on an order row are handed back through
 * myConsultActivity.itemClick with that row's position.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbetor.swmbu.Glide.GlideUtil;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.MyConsultActivity;
import com.selbetor.swmbu.activity.consulte.bean.GetConsultOrderListObj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps through itemClick.
     */
    private MyConsultActivity myConsultActivity;
    /**
     * Null until setDatas is called; getItemCount then reports only the footer.
     */
    private List<GetConsultOrderListObj> items;

    private final int TYPE_ITEM = 1;   //普通Item View
    private final int TYPE_FOOTER = 2;   //底部FootView

    /**
     * Starts at 2, the same value as LOADING_COMPLETE, so the footer begins with its spinner and
     * text invisible.
     */
    private int loadState = 2;  // 上拉加载状态

    /**
     * 上拉加载更多状态-正在加载
     */
    public final int LOADING = 1;
    /**
     * 上拉加载更多状态-加载完成
     */
    public final int LOADING_COMPLETE = 2;
    /**
     * 上拉加载更多状态-加载到底
     */
    public final int LOADING_END = 3;

    public MyConsultAdapter(MyConsultActivity myConsultActivity) {
        this.myConsultActivity = myConsultActivity;
    }


    /**
     * Replaces the list reference and rebinds every row, with no per-item change notification.
     */
    public void setDatas(List<GetConsultOrderListObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last index: with 3 orders the count is 4, positions 0 to 2 are items
        // and position 3 is the footer.
        if ((position + 1) == getItemCount()) {  //底部位置为footview
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {  //最后一个item设置为footerView
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_consult, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder class decides how to bind, matching the two view types made in
        // onCreateViewHolder.
        if (holder instanceof MyConsultAdapter.ViewHolder) {
            MyConsultAdapter.ViewHolder holder1 = (MyConsultAdapter.ViewHolder) holder;

            String createTime = items.get(position).getCreateTime();
            // createTime is parsed as "yyyy-MM-dd HH:mm:ss" and turned into seconds to compare
            // with the current clock.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = 0L;
            try {
                time = sdr.parse(createTime).getTime() / 1000L;
                // Under 300 seconds shows the "just now" text; e.g. created 120 s ago shows it,
                // 400 s ago shows the raw createTime string.
                if (System.currentTimeMillis() / 1000L - time < 300) {
                    holder1.item_consult_time_tv.setText("刚刚");
                } else {
                    holder1.item_consult_time_tv.setText(items.get(position).getCreateTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Status 3, 4 and 5 each map to their label; any other value sets no text on the state
            // view.
            switch (items.get(position).getStatus()) {
                /**
                 * 3待接诊 4咨询中，5已结束
                 */
                case 3: {
                    holder1.item_consult_state_tv.setText("待接诊");
                    break;
                }
                case 4: {
                    holder1.item_consult_state_tv.setText("咨询中");
                    break;
                }
                case 5: {
                    holder1.item_consult_state_tv.setText("已结束");
                    break;
                }
            }
            holder1.item_consult_message_tv.setText(items.get(position).getIllnessDescription());
            // Sex 1 gives 男 and any other value 女, then the age is appended; sex 1, age 45 yields
            // "男 45岁".
            holder1.item_consult_user_message_tv.setText((items.get(position).getSex() == 1 ? "男" : "女") + " " + items.get(position).getAge() + "岁");

            // A null doctor image URL hides the whole doctor block; the doctor name below is still
            // set either way.
            if (items.get(position).getDoctorImageUrl() == null) {
                holder1.item_consult_doctor_layout_ll.setVisibility(View.GONE);
            } else {
                holder1.item_consult_doctor_layout_ll.setVisibility(View.VISIBLE);
                GlideUtil.loadImageView(holder1.itemView.getContext(), items.get(position).getDoctorImageUrl(), holder1.item_consult_doctor_icon_iv);
            }

            holder1.item_consult_doctor_name_tv.setText(items.get(position).getDoctorName() + " 医生");

            holder1.item_consult_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    myConsultActivity.itemClick(position);
                }
            });

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows spinner and text; LOADING_COMPLETE makes both invisible but keeps
            // their space; LOADING_END removes both and shows the end layout.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row is always reserved for the footer, so the count is never below 1.
        if (items == null) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    /**
     * 处理在GridLayoutManager 网格模式下表尾独占一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid the footer takes the full span count, e.g. all 3 columns of a
                    // 3-span grid, so it sits on its own line.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                    //当item的值是底部的加载更多值的时候,就占据nums列 否则占用1列
                }
            });
        }
    }


    /**
     * 设置上拉加载状态
     */
    public void setLoadState(int loadState) {
        // Rebinds the whole list, not only the footer, to redraw the footer state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * 上拉加载更多
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * Footer row views looked up once in the constructor.
         */
        ProgressBar pbLoading;        //进度条
        TextView tvLoading;        // 加载更多文字
        LinearLayout llEnd;            // 到底布局

        FootViewHolder(View view) {
            super(view);

            pbLoading = view.findViewById(R.id.pb_loading);
            tvLoading = view.findViewById(R.id.tv_loading);
            llEnd = view.findViewById(R.id.ll_end);
        }
    }

    /**
     * Order row views, looked up once per inflated item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_consult_time_tv, item_consult_state_tv, item_consult_message_tv, item_consult_user_message_tv, item_consult_doctor_name_tv
                ;
        ImageView item_consult_doctor_icon_iv;
        LinearLayout item_consult_doctor_layout_ll,item_consult_ll;

        public ViewHolder(View view) {
            super(view);

            item_consult_time_tv = view.findViewById(R.id.item_consult_time_tv);
            item_consult_state_tv = view.findViewById(R.id.item_consult_state_tv);
            item_consult_message_tv = view.findViewById(R.id.item_consult_message_tv);
            item_consult_user_message_tv = view.findViewById(R.id.item_consult_user_message_tv);
            item_consult_doctor_icon_iv = view.findViewById(R.id.item_consult_doctor_icon_iv);
            item_consult_doctor_name_tv = view.findViewById(R.id.item_consult_doctor_name_tv);

            item_consult_doctor_layout_ll = view.findViewById(R.id.item_consult_doctor_layout_ll);
            item_consult_ll = view.findViewById(R.id.item_consult_ll);
        }
    }


}
