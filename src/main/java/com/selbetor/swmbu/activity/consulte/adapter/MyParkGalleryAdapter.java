/*
 * Backs a grid of attachment images, one cell per path. Each path is loaded into its cell with
 * Glide, and tapping that image opens a full view of it. When a click listener is given, one extra
 * trailing cell at index size() is added and wired to that listener.
 */
package com.selbetor.swmbu.activity.consulte.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.utils.ImageDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyParkGalleryAdapter extends BaseAdapter {

    /**
     * Keeps the adapter from being built without its activity and list.
     */
    private MyParkGalleryAdapter() {

    }

    private Activity activity;

    List<String> otherAttachments;
    String Types;
    private View.OnClickListener listener;

    public MyParkGalleryAdapter(Activity activity, List<String> otherAttachments, View.OnClickListener listener) {
        this.activity = activity;
        // A null list is kept as an empty one, so the cells read it as no attachments.
        this.otherAttachments = otherAttachments == null ? new ArrayList<String>() : otherAttachments;
        this.listener = listener;
    }

    /**
     * Without a listener the count is the path count; with one it is one more: 3 paths give 4
     * cells, the last at index 3.
     */
    public int getCount() {
        if (listener == null) {
            if (otherAttachments == null) {
                return 0;
            } else {
                return otherAttachments.size();
            }
        } else {
            if (otherAttachments == null) {
                return 1;
            }
            return otherAttachments.size() + 1;
        }

    }

    public Object getItem(int position) {
        // The trailing listener cell has no path, so it yields null.
        if (position < otherAttachments.size()) {
            return otherAttachments.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh cell from the grid item layout.
        convertView = activity.getLayoutInflater().inflate(R.layout.yjxnew_case_wt_file_gridview_item, null);
        if (position < otherAttachments.size()) {
            String path = otherAttachments.get(position);
            Glide.with(activity).load(path).into(((ImageView) convertView.findViewById(R.id.yjxnew_casWtFile_gridview_img)));
            convertView.findViewById(R.id.yjxnew_casWtFile_gridview_img).setOnClickListener(v -> ImageDisplayUtil.displayByMyView(activity,path));
        }
        // Only the trailing cell gets the supplied listener; with no listener getCount stops
        // before this index.
        if (position == otherAttachments.size()) {
            convertView.findViewById(R.id.yjxnew_casWtFile_gridview_img).setOnClickListener(listener);
        }
        return convertView;
    }
}
