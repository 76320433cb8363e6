/*
 * Lets the user drill down from province to city to area to school, then hands the chosen school's
 * id and name to a listener and closes. Each level is fetched over the network by getData, and
 * updateUI turns the reply into tappable chips in up to four rows through scrollViewLayout. A chip
 * tap stores its id and name and requests the next level. An area tap instead calls getListData,
 * and updateSchoolUI swaps the rows for a school list. The stored ids and names are shared by URL
 * building, chip highlighting, the breadcrumb views handled by onViewClicked and the preset path
 * through setSchoolBeforeData and notifySelf.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.SelectSchoolAdapter;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCityDialog extends Dialog {
    @BindView(R.id.text_select_city)
    TextView textSelectCity;
    @BindView(R.id.text_select_quyu_content)
    TextView textSelectQuyuContent;
    @BindView(R.id.text_quyu_provience)
    TextView textQuyuProvience;
    @BindView(R.id.text_quyu_city)
    TextView textQuyuCity;
    @BindView(R.id.text_quyu_area)
    TextView textQuyuArea;
    @BindView(R.id.linearlayout_quyu)
    LinearLayout linearlayoutQuyu;
    @BindView(R.id.select_city_warpLinearlayout_ag)
    WarpLinearLayout selectCityWarpLinearlayoutAg;
    @BindView(R.id.linearlayout_select_ag)
    LinearLayout linearlayoutSelectAg;
    @BindView(R.id.select_city_warpLinearlayout_hk)
    WarpLinearLayout selectCityWarpLinearlayoutHk;
    @BindView(R.id.linearlayout_select_hk)
    LinearLayout linearlayoutSelectHk;
    @BindView(R.id.select_city_warpLinearlayout_ls)
    WarpLinearLayout selectCityWarpLinearlayoutLs;
    @BindView(R.id.linearlayout_select_ls)
    LinearLayout linearlayoutSelectLs;
    @BindView(R.id.select_city_warpLinearlayout_tz)
    WarpLinearLayout selectCityWarpLinearlayoutTz;
    @BindView(R.id.linearlayout_select_tz)
    LinearLayout linearlayoutSelectTz;
    @BindView(R.id.listview_select_city)
    ListView listviewSelectCity;
    @BindView(R.id.eyeCare_layout)
    FrameLayout eyeCareLayout;
    /**
     * Receives the chosen school. While it is null, chip taps neither record a choice nor drill
     * down, so it must be set before the user interacts.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Ids and names of the current province, city and area choices. They build the city and area
     * request URLs and mark matching chips in the highlight colour.
     */
    private String proId;
    private String cityId;
    private String proName;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * When true, onCreate skips the first province request so that setSchoolBeforeData can start
     * loading instead; it has to be set before the dialog is first shown.
     */
    private boolean mIsSet =false;
    /**
     * Value of the level query parameter for the school request. It stays empty unless
     * setSchoolLevel matches one of its three labels.
     */
    private String level="";
    /**
     * Creates the dialog with the default dialog theme.
     *
     * @param context the context in which the dialog should run
     */
    public SelectCityDialog(Context context) {
        super(context);
    }

    /**
     * Creates the dialog with a custom dialog style.
     *
     * @param context      the context in which the dialog should run
     * @param themeResId   a style resource describing the theme to use for the
     *                     window, or {@code 0} to use the default dialog theme
     */
    public SelectCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Creates the dialog with the default dialog theme and a listener
     * for when the dialog is canceled.
     *
     * @param context        the context in which the dialog should run
     * @param cancelable     whether the dialog is cancelable
     * @param cancelListener the listener that will be called when the dialog is canceled
     */
    protected SelectCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_city);
        // Binds the annotated fields through SelectCityDialog_ViewBinding; any bound view touched
        // before this point is still null.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Default path: show the loading indicator and load the province list, the first of three
        // levels.
        if(!mIsSet){
            LoaddingDialog.createLoadingDialog(getContext(), "");
            getData(1);
        }

    }

    /**
     * Maps the level number to a request: 1 lists provinces, 2 lists the cities of proId and 3
     * lists the areas of cityId, so proId or cityId must already be set for levels 2 and 3. Any
     * other value leaves the URL null. The loading indicator is closed whether the request fails
     * or succeeds, and only a success redraws the chips.
     */
    private void getData(final int type) {
        String url = null;
        switch (type) {
            case 1:
                url = NetWorkModle.GET_PROVIENCE;
                break;
            case 2:
                url = NetWorkModle.GET_CITY + proId;
                break;
            case 3:
                url = NetWorkModle.GET_AREA + cityId;
                break;
        }

        NetClient.getNetClient().getDataByGet(getContext(), new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response) {
                LoaddingDialog.closeDialog();
                updateUI(response, type);
            }
        }, url);
    }

    private void updateUI(String response, int type) {
        // Expects a JSON object with code 200 whose data is a list of groups of entries with name
        // and id. Any other code leaves the current chips untouched.
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(response);
        String code = String.valueOf(map.get("code"));
        if (code.equals("200")) {
            List<List<Map<String, String>>> mDataList = (List<List<Map<String, String>>>) map.get("data");
            // The group index picks the row: 0, 1, 2 and 3 fill Ag, Hk, Ls and Tz in that order, a
            // fifth or later group is ignored, and an empty group hides its row. For example, data
            // [[A,B],[],[C]] shows two chips in Ag, hides Hk, shows one chip in Ls and leaves Tz
            // as it was.
            for (int i = 0; i < mDataList.size(); i++) {
                List<Map<String, String>> itemData = mDataList.get(i);
                if (itemData.size() > 0) {
                    // Names and ids are filled together, so chip j's name and id share index j and
                    // the two lists always have the same size.
                    List<String> mNames = new ArrayList<>();
                    List<String> mIds = new ArrayList<>();
                    for (int j = 0; j < itemData.size(); j++) {
                        Map<String, String> map1 = itemData.get(j);
                        String name = map1.get("name");
                        String id = map1.get("id");
                        mIds.add(id);
                        mNames.add(name);
                    }
                    switch (i) {
                        case 0:
                            linearlayoutSelectAg.setVisibility(View.VISIBLE);
                            scrollViewLayout(getContext(), mNames, mIds, selectCityWarpLinearlayoutAg, type);
                            break;
                        case 1:
                            linearlayoutSelectHk.setVisibility(View.VISIBLE);
                            scrollViewLayout(getContext(), mNames, mIds, selectCityWarpLinearlayoutHk, type);
                            break;
                        case 2:
                            linearlayoutSelectLs.setVisibility(View.VISIBLE);
                            scrollViewLayout(getContext(), mNames, mIds, selectCityWarpLinearlayoutLs, type);
                            break;
                        case 3:
                            linearlayoutSelectTz.setVisibility(View.VISIBLE);
                            scrollViewLayout(getContext(), mNames, mIds, selectCityWarpLinearlayoutTz, type);
                            break;
                    }
                } else {
                    switch (i) {
                        case 0:
                            linearlayoutSelectAg.setVisibility(View.GONE);
                            break;
                        case 1:
                            linearlayoutSelectHk.setVisibility(View.GONE);
                            break;
                        case 2:
                            linearlayoutSelectLs.setVisibility(View.GONE);
                            break;
                        case 3:
                            linearlayoutSelectTz.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Replaces the chips in layout with one chip per name and tags each chip with the level type,
     * so a tap knows which choice it makes. Old chips are removed before the empty check, so an
     * empty list leaves the row blank.
     */
    public void scrollViewLayout(Context context, final List<String> mNames, final List<String> mIds, WarpLinearLayout layout, final int type) {
        layout.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(context);
        if (mNames == null || mNames.size() == 0) {
            return;
        }
        for (int j = 0; j < mNames.size(); j++) {
            View view = mInflater.inflate(R.layout.layout_select_city_item, layout, false);
            final TextView tv_search_tag_name = (TextView) view.findViewById(R.id.text_select_city_item);
            tv_search_tag_name.setText(mNames.get(j));
            // A chip is highlighted when both its id and its name equal the stored province, city
            // or area choice. For example, with proId "5" and proName "A", the chip with id "5"
            // and name "A" is coloured, but a chip with id "5" and another name is not.
            if(!TextUtils.isEmpty(proId) && proId.equals(mIds.get(j))&& !TextUtils.isEmpty(proName) && proName.equals(mNames.get(j))){
                tv_search_tag_name.setTextColor(getContext().getResources().getColor(R.color.colorDeakBlue));
            }else if(!TextUtils.isEmpty(cityId) && cityId.equals(mIds.get(j)) && !TextUtils.isEmpty(cityName) && cityName.equals(mNames.get(j))){
                tv_search_tag_name.setTextColor(getContext().getResources().getColor(R.color.colorDeakBlue));
            }else if(!TextUtils.isEmpty(areaId) && areaId.equals(mIds.get(j)) && !TextUtils.isEmpty(areaName) && areaName.equals(mNames.get(j))){
                tv_search_tag_name.setTextColor(getContext().getResources().getColor(R.color.colorDeakBlue));
            }
            // Copied into a final local so the anonymous listener can read its own chip's index.
            final int finalJ = j;
            tv_search_tag_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    switch (type) {
                        // Province tap: replaces the prompt with a province crumb, stores the
                        // choice and loads that province's cities into the same rows.
                        case 1:
                            textSelectQuyuContent.setVisibility(View.GONE);
                            textQuyuProvience.setVisibility(View.VISIBLE);
                            String format1 = getContext().getResources().getString(R.string.str_dialog_quyu_style);
                            textQuyuProvience.setText(String.format(format1, mNames.get(finalJ)));
                            proId = mIds.get(finalJ);
                            proName = mNames.get(finalJ);
                            getData(type + 1);
                            break;
                        // City tap: shows the city crumb, stores the choice and loads that city's
                        // areas.
                        case 2:
                            textQuyuCity.setVisibility(View.VISIBLE);
                            String format2 = getContext().getResources().getString(R.string.str_dialog_quyu_style);
                            textQuyuCity.setText(String.format(format2, mNames.get(finalJ)));
                            cityId = mIds.get(finalJ);
                            cityName = mNames.get(finalJ);
                            getData(type + 1);
                            break;
                        // Area tap: colours the chip right away because the rows are not redrawn,
                        // then stores the area, shows the loading indicator and requests the
                        // area's schools.
                        case 3:
                            textQuyuArea.setVisibility(View.VISIBLE);
                            tv_search_tag_name.setTextColor(getContext().getResources().getColor(R.color.colorDeakBlue));
                            String format3 = getContext().getResources().getString(R.string.str_dialog_quyu_style);
                            textQuyuArea.setText(String.format(format3, mNames.get(finalJ)));
                            areaId = mIds.get(finalJ);
                            areaName = mNames.get(finalJ);
                            LoaddingDialog.createLoadingDialog(getContext(), "");
                            getListData(areaId);
                            break;
                    }
                }
            });
            layout.addView(view);
        }
    }

    private void getListData(final String areaId) {
        // The URL is GET_SCHOOL_NEW plus the numeric area id plus "?level=" plus level; for
        // example, areaId "012" with level "small" ends in 12?level=small. parseInt throws
        // NumberFormatException for an id that is not a whole number, and an empty level still
        // sends "?level=".
        String url = NetWorkModle.GET_SCHOOL_NEW + Integer.parseInt(areaId)+"?level="+ level;
        Log.i("dakjfka", "url===" + url);
        NetClient.getNetClient().getDataByGet(getContext(), new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                Log.i("dakjfka", "请求失败" + code);
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response) {
                Log.i("dakjfka", "请求成功");
                LoaddingDialog.closeDialog();
                updateSchoolUI(response);
            }
        }, url);
    }

    private void updateSchoolUI(String response) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(response);
        String code = String.valueOf(map.get("code"));
        if (code.equals("200")) {
            // On code 200, hides the four chip rows and shows a list of schools built from data,
            // where each entry is a map holding id and name.
            final List<Map<String, String>> mListData = (List<Map<String, String>>) map.get("data");
            SelectSchoolAdapter adapter = new SelectSchoolAdapter(getContext(), mListData);
            linearlayoutSelectTz.setVisibility(View.GONE);
            linearlayoutSelectLs.setVisibility(View.GONE);
            linearlayoutSelectAg.setVisibility(View.GONE);
            linearlayoutSelectHk.setVisibility(View.GONE);
            listviewSelectCity.setVisibility(View.VISIBLE);
            listviewSelectCity.setAdapter(adapter);
            // Picking a school passes its id and name to the listener and closes the dialog; with
            // no listener the dialog stays open.
            listviewSelectCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Map<String, String> map = mListData.get(position);
                    String schoolId = map.get("id");
                    String schoolName = map.get("name");
                    if (onItemClickListener != null) {
                        onItemClickListener.onSchoolClick(schoolId, schoolName);
                        dismiss();
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onSchoolClick(String schoolId, String schoolName);
    }

    /**
     * Breadcrumb taps go back to a level: the school list is hidden, the crumbs below the tapped
     * one are hidden, and that level is reloaded from the stored ids. Stored choices are not
     * cleared, so the previous selection stays highlighted in the reloaded chips.
     */
    @OnClick({R.id.text_quyu_provience, R.id.text_quyu_city, R.id.text_quyu_area})
    public void onViewClicked(View view) {
        if (listviewSelectCity != null && listviewSelectCity.getVisibility() == View.VISIBLE) {
            listviewSelectCity.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            // Back to provinces: the prompt text returns and all three crumbs are hidden.
            case R.id.text_quyu_provience:
                textSelectQuyuContent.setVisibility(View.VISIBLE);
                textQuyuProvience.setVisibility(View.GONE);
                textQuyuCity.setVisibility(View.GONE);
                textQuyuArea.setVisibility(View.GONE);
                getData(1);
                break;
            case R.id.text_quyu_city:
                textQuyuCity.setVisibility(View.GONE);
                textQuyuArea.setVisibility(View.GONE);
                getData(2);
                break;
            case R.id.text_quyu_area:
                textQuyuArea.setVisibility(View.GONE);
                getData(3);
                break;
        }
    }

    /**
     * Restores an earlier selection. The first int is stored as cityId, the second as proId,
     * proname as proName and areaName as cityName, and then notifySelf redraws. It uses bound
     * views, so call it after the dialog has been shown; with setBeforeData(true), only the area
     * request runs instead of a province load as well.
     */
    public void setSchoolBeforeData(int areaId,int citId,String proname,String areaName) {
       this.cityId=""+areaId;
       this.proId=""+citId;
       this.proName=proname;
       this.cityName=areaName;
       notifySelf();
    }
    /**
     * Acts only when cityId, proName and cityName are non-empty; proId is not checked. It shows
     * the province and city crumbs and loads the area chips for cityId, skipping the province and
     * city levels.
     */
    private void notifySelf(){
        if(StringUtils.isNotEmpty(cityId)&&StringUtils.isNotEmpty(proName)&&StringUtils.isNotEmpty(cityName)){
            String format1 = getContext().getResources().getString(R.string.str_dialog_quyu_style);
            textQuyuProvience.setVisibility(View.VISIBLE);
            textSelectQuyuContent.setVisibility(View.GONE);
            textQuyuProvience.setText(String.format(format1, proName));
            String format2 = getContext().getResources().getString(R.string.str_dialog_quyu_style);
            textQuyuCity.setVisibility(View.VISIBLE);
            textQuyuCity.setText(String.format(format2, cityName));
            getData(3);
        }
    }
    public void setBeforeData(boolean mIsSet) {
        this.mIsSet=mIsSet;
    }

    /**
     * Maps the three school-type labels to the level values small, middle and univ. Any other
     * label leaves level unchanged, and a null argument throws NullPointerException.
     */
    public void setSchoolLevel(String schoolType) {
        if(schoolType.equals("小学")){
            level="small";
        }else if(schoolType.equals("初高中")){
            level="middle";
        }else if(schoolType.equals("大学")){
            level="univ";
        }
    }
}
