/*
 * Base of the tab fragments. onAttach captures the host activity and the stored token.
 * onCreateView inflates the subclass layout and then runs initView before initData, so initData
 * can rely on views that initView found in view. A subclass that bound a view model can push its
 * unsent points with baseUploadPoints, which ends in checkNext whether or not anything was sent.
 */
package com.ralviro.teacher.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.ralviro.roomdblibrary.db.entity.PointEntity;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.util.ClickUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the main tabs: inflates getLayoutId(), then runs initView() and initData(). Holds the
 * host activity, the stored login token and the bound point view model.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;
    protected Activity activity;
    /**
     * Read once on attach; a token stored afterwards is not seen until the fragment attaches
     * again.
     */
    protected String authorization;
    /**
     * Null until bindViewModel is called; while it is null, baseUploadPoints goes straight to
     * checkNext.
     */
    private BaseViewModel baseViewModel;

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        authorization = SharedPrefenceUtils.getAuthorization(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        return view;
    }

    /**
     * Binds the view model that records this screen's points and opens its store.
     */
    protected void bindViewModel(BaseViewModel viewModel, Context context) {
        baseViewModel = viewModel;
        viewModel.init(context);
    }

    /**
     * True when the click may go on (not a too-quick repeat).
     */
    protected boolean fastClick() {
        return ClickUtils.isFastClick();
    }

    /**
     * Sends the points not yet uploaded to UPLOAD_POINT_MESSAGE as {"data": [point, ...]} and
     * then goes on to checkNext(). NetClient marks the sent points uploaded in the store once the
     * server accepted them, so a failed upload is sent again next time.
     */
    protected void baseUploadPoints() {
        final LiveData<List<PointEntity>> points = baseViewModel == null ? null : baseViewModel.getAllPoint();
        if (points == null) {
            checkNext();
            return;
        }
        // observeForever is used instead of a lifecycle owner, so the callback runs even if the
        // fragment is no longer started.
        points.observeForever(new Observer<List<PointEntity>>() {
            @Override
            public void onChanged(List<PointEntity> list) {
                // The observer removes itself on the first value, making this a one-shot read.
                // Later changes to the stored points, such as the upload marks, therefore never
                // start another upload.
                points.removeObserver(this);
                List<PointEntity> toUpload = new ArrayList<>();
                List<Object> data = new ArrayList<>();
                Gson gson = new Gson();
                for (PointEntity point : list) {
                    // An earlier upload of this same list may have marked it already.
                    if (!point.isUpload()) {
                        point.setUpload(true);
                        toUpload.add(point);
                        // Each point's content is a JSON object string. It is parsed back into a
                        // map so that it sits in the data list as an object rather than as a
                        // quoted string; three unsent points give {"data":[{...},{...},{...}]}.
                        data.add(gson.fromJson(point.getContent(), Map.class));
                    }
                }
                // When no point is unsent, no request is made, but checkNext still runs below.
                if (!toUpload.isEmpty()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("data", data);
                    NetClient.getNetClient().uploadPoint(params, NetWorkModle.UPLOAD_POINT_MESSAGE,
                            baseViewModel.getPointRepository(), toUpload);
                }
                // checkNext is reached both here and on the early return for a missing view model,
                // so it follows every call once the points have been read.
                checkNext();
            }
        });
    }

    /**
     * What follows baseUploadPoints(); nothing by default.
     */
    protected void checkNext() {
    }
}
