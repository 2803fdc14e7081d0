/*
 * Binds a sticky-section list where each section header is a project and each item is one of its
 * records, and forwards taps back to BloodSugarTreatmentActivity. Header taps call add with the
 * section index. Item taps call changeValue or deleteItem with both indices and the record.
 */
package com.selbetor.swmbu.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;
import com.selbetor.swmbu.model.GProjectsVo;
import com.selbetor.swmbu.model.ProjectByUserDayResponse;
import com.selbetor.swmbu.widget.qmui.section.QMUISection;
import com.selbetor.swmbu.widget.qmui.section.QMUIStickySectionAdapter;

/**
 * 今日记录：组头为项目（添加），条目为记录（修改、删除）
 */
public class ListSectionProjectsVoAdapter extends QMUIStickySectionAdapter<GProjectsVo, ProjectByUserDayResponse, QMUIStickySectionAdapter.ViewHolder> {

    /**
     * The owning activity is used both to inflate rows and to receive every click.
     */
    private final BloodSugarTreatmentActivity activity;

    public ListSectionProjectsVoAdapter(BloodSugarTreatmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup viewGroup) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_section_projects_header, viewGroup, false));
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup viewGroup) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_section_projects_record, viewGroup, false));
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int sectionIndex, QMUISection<GProjectsVo, ProjectByUserDayResponse> section) {
        GProjectsVo vo = section.getHeader();
        ((TextView) holder.itemView.findViewById(R.id.nameTv)).setText(vo.name);
        // Listeners are set on each bind, so a recycled header always carries the index and
        // project it currently shows.
        holder.itemView.findViewById(R.id.addTv).setOnClickListener(v -> activity.add(sectionIndex, vo));
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int sectionIndex, QMUISection<GProjectsVo, ProjectByUserDayResponse> section, int itemIndex) {
        ProjectByUserDayResponse record = section.getItemAt(itemIndex);
        ((TextView) holder.itemView.findViewById(R.id.nameTv)).setText(record.name);
        ((TextView) holder.itemView.findViewById(R.id.valueTv)).setText(record.projectsValue + record.company);
        View editTv = holder.itemView.findViewById(R.id.editTv);
        // 体重、血压、血糖的记录 changeValue 不改，不显示"修改"
        boolean fixed = "kg".equals(record.company) || "mmHg".equals(record.company) || "mmol/L".equals(record.company);
        // Only records whose unit exactly equals one of those three strings hide the edit action;
        // delete stays available for every record.
        editTv.setVisibility(fixed ? View.GONE : View.VISIBLE);
        // The captured indices belong to this bind, and rebinding the holder replaces the
        // listener.
        editTv.setOnClickListener(v -> activity.changeValue(sectionIndex, itemIndex, record));
        holder.itemView.findViewById(R.id.deleteTv).setOnClickListener(v -> activity.deleteItem(sectionIndex, itemIndex, record));
    }
}
