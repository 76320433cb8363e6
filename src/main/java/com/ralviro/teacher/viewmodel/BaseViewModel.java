/*
 * Base view model that stores tracking-point records through a PointRepository and builds those
 * records as JSON. Call init first: it creates the repository and captures the user ID and network
 * state. Until then, insert, delete and update do nothing, and both queries return null. The
 * public getPoint overloads build a device description and pass it to the private builder, which
 * serializes the record's fields into the entity content.
 */
package com.ralviro.teacher.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.ralviro.roomdblibrary.db.PointRepository;
import com.ralviro.roomdblibrary.db.entity.PointEntity;
import com.ralviro.teacher.util.NetUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseViewModel extends AndroidViewModel {

    public PointRepository mPointRepository;
    //用户ID
    public String userId;
    //网络状态
    public String mNetWork;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void init (Context context){
        mPointRepository = new PointRepository(context);
        // Concatenating with the empty string turns the returned ID into text, whatever its type.
        userId = "" +  SharedPrefenceUtils.getUserID(context);
        // The network state is read once here, so every record built later reuses it even if
        // connectivity changes.
        mNetWork = NetUtils.netWork(context);
    }
    /**
     * 插入埋点
     * @param point 埋点
     */
    public void insertPoint(PointEntity point) {
        // This guard makes the call a no-op when init has not run yet.
        if (mPointRepository == null)
            return;
        mPointRepository.insertPoint(point);
    }

    /**
     * 查询埋点数据
     * @return 返回所有埋点数据
     */
    public LiveData<List<PointEntity>> selectAllPoints() {
        // This returns the same repository query as getAllPoint, so callers must handle null
        // before init.
        if (mPointRepository == null)
            return null;
        return mPointRepository.getAllPoint();
    }

    /**
     * 删除埋点数据
     * @param points 埋点数据
     */
    public void deletePoints(List<PointEntity> points) {
        if (mPointRepository == null)
            return;
        mPointRepository.deletePoints(points);
    }

    /**
     * 更新埋点数据
     * @param points 埋点数据
     */
    public void updatePoints(List<PointEntity> points) {
        if (mPointRepository == null)
            return;
        mPointRepository.updatePoints(points);
    }

    /**
     * 所有埋点数据
     * @return 返回所有数据
     */
    public LiveData<List<PointEntity>> getAllPoint() {
        if (mPointRepository == null)
            return null;
        return mPointRepository.getAllPoint();
    }

    public PointRepository getPointRepository (){
        return mPointRepository;
    }



    /**
     *获取埋点信息
     * @param title  埋点标题
     * @param url  请求接口名称
     * @param result 请求结果
     * @param remark 备注
     * @return 埋点实体类
     */
    private PointEntity getPoint(String title, String url, String result,String remark,String phoneMsg,boolean isUpload) {
        // The entity's content is one JSON object with eight keys, whose spellings the reader of
        // the content depends on.
        PointEntity entity = new PointEntity();
        Map<String,Object> map = new HashMap<>(7);
        map.put("tittle",title);
        map.put("url",url);
        map.put("network",mNetWork);
        map.put("userId",userId);
        // The time is stored as epoch milliseconds in string form, not as a number.
        map.put("date",System.currentTimeMillis() + "");
        map.put("plarform","android");
        map.put("phoneMsg",phoneMsg);
        // When the map overload is used, this value is already JSON, so it ends up as an escaped
        // string inside the outer JSON.
        map.put("content",result);
        Gson gson = new Gson();
        entity.setContent(gson.toJson(map));
        entity.setRemark(remark);
        entity.setUpload(isUpload);
        return entity;
    }

    /**
     *获取埋点信息
     * @param title  埋点标题
     * @param url  请求接口名称
     * @param result 请求结果
     * @return 埋点实体类
     */
    public PointEntity getPoint(String title, String url, String result) {
        // The device text joins brand, model and system version with commas, for example "X", "Y"
        // and "10" give "X,Y,10".
        String phoneMsg = SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion();
        // A new record gets an empty remark and an upload flag of false.
        return getPoint(title, url, result,"",phoneMsg,false);
    }

    /**
     *获取埋点信息
     * @param title  埋点标题
     * @param url  请求接口名称
     * @param dataMap 请求数据
     * @return 埋点实体类
     */
    public PointEntity getPoint(String title, String url, Map<String,Object> dataMap) {
        String phoneMsg = SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion();
        Gson gson = new Gson();
        // The request data is serialized here, before the builder serializes the whole record.
        String result = gson.toJson(dataMap);
        return getPoint(title, url, result,"",phoneMsg,false);
    }

}
