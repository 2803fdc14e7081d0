/*
 * Base for the record tabs. Once visible, it loads the full dictionary set and then asks the
 * subclass for its page data through `getDatas`. It provides a single-column picker for dictionary
 * fields, routed to `dataSelect`, and a province-city picker built from the area list on first
 * use, routed to `addressSelect`. Subclasses supply the layout, the data loading, whether a save
 * button applies, and `save`.
 */
package com.selbetor.swmbu.fragment.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.base.BaseLazyLoadFragment;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.SArea;
import com.selbetor.swmbu.model.SDictionary;
import com.selbetor.swmbu.model.SDictionaryAll;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案页面的基类：先加载字典再加载数据，字典和省市选择器，保存
 */
public abstract class BaseDocumentFragment extends BaseLazyLoadFragment {

    /**
     * Set by `initData`; `getDatas` runs only after it is set, so subclasses can read it there.
     */
    protected SDictionaryAll sDictionaryAll;
    protected OptionsPickerView<SDictionary> dataOptions;
    protected OptionsPickerView<String> addressOptions;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt with every view; subclasses fill its items with `setNPicker` before showing it.
        dataOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> dataSelect(options1, options2, options3)).build();
        // Cleared with every new view, so the next address tap loads the area list again.
        addressOptions = null;
        return inflater.inflate(initViewId(), container, false);
    }

    /**
     * 字典加载完成后再加载页面数据
     */
    @Override
    protected void initData() {
        UserManager.getDictionaryAll(this, new MyCallBack<MyResponse<SDictionaryAll>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<SDictionaryAll>> response) {
                sDictionaryAll = response.body().content;
                // The response can arrive after the view is destroyed, so page data is loaded only
                // while a view exists.
                if (getView() != null) {
                    getDatas();
                }
            }
        });
    }

    /**
     * 第一次选择地址时加载省市并显示选择器
     */
    protected void initAddressPickerView() {
        UserManager.getAreaList(this, new MyCallBack<MyResponse<List<SArea>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<SArea>>> response) {
                final List<String> provinces = new ArrayList<>();
                final List<List<String>> cities = new ArrayList<>();
                // Builds parallel lists in which the city list at index i holds the city names of
                // province i, the shape `setPicker` uses for linked columns.
                for (SArea province : response.body().content) {
                    provinces.add(province.name);
                    List<String> names = new ArrayList<>();
                    for (SArea city : province.children) {
                        names.add(city.name);
                    }
                    cities.add(names);
                }
                // `options1` picks the province and `options2` a city within it; for example,
                // indexes 2 and 0 give the third province and its first city.
                addressOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) ->
                        addressSelect(provinces.get(options1), cities.get(options1).get(options2))).build();
                addressOptions.setPicker(provinces, cities);
                addressOptions.show();
            }
        });
    }

    /**
     * 字典里 value 对应的名称
     */
    protected String getTextFormDictionaryAll(List<SDictionary> list, String value) {
        // Returns the name of the first entry whose value equals `value`, or "" when either
        // argument is null or nothing matches.
        if (list != null && value != null) {
            for (SDictionary dictionary : list) {
                if (value.equals(dictionary.value)) {
                    return dictionary.name;
                }
            }
        }
        return "";
    }

    /**
     * Called with the picked row indexes; subclasses map them back to the list they showed.
     */
    protected void dataSelect(int options1, int options2, int options3) {
    }

    protected void addressSelect(String province, String city) {
    }

    /**
     * 宿主的保存按钮只对需要保存的页面调用 save()
     */
    public boolean showSave() {
        return isSaveShow();
    }

    public abstract int initViewId();

    protected abstract void getDatas();

    protected abstract boolean isSaveShow();

    public abstract void save();
}
