/*
 * Builds error reports for an exception-upload endpoint and wraps several other backend calls as
 * RxJava Observables: comments, token check, update check and company data. The three error
 * reporters that take only an error share one flow. They drop filtered error texts, skip network
 * errors while the device is offline, fill a common parameter map, post it through
 * NettyHttpRequestUtils and HttpHelper, and map the response code to 1 or -1. Two of them also
 * write the report to a crash file before posting and delete it after a successful post, so
 * saveErrorFile and deleteErrorFile must build the same directory and name. The music query reads
 * the device media store instead of the network.
 */
package com.belvavik.olinking.dao.impl;

import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.bean.CheckTokenBean;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.vo.ReplyVo;
import com.belvavik.olinking.bean.vo.ReplyVoMySendComment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ICommonDao;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no fields; each method builds its own request and parameter map, so calls share nothing
 * beyond the application-wide singletons they read.
 */
public class CommonDao implements ICommonDao {

    /** 访问运营平台 (上报错误) */
    @Override
    public Observable<Integer> sendLocalErrorToService(CharSequence error) {
        // The request is created before the filters below, even on paths that return without
        // posting it.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_EXCEPTION);
        // Errors that contain the first marker text plus either of the two others are not
        // reported; the Observable emits 1 at once, so callers cannot tell a skipped report from a
        // successful one.
        if (error.toString().contains("Cordova error") && (error.toString().contains("path does not exist") || error.toString().contains("Could not get binary hash"))) {
            return Observable.just(1).map(integer -> integer);
        } else {
            // A network-type error while no network is available is also dropped with 1, since
            // posting it would fail for the same reason.
            if (HttpHelper.judgeNetError(error.toString()) && !NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                return Observable.just(1).map(integer -> integer);
            } else {
                Map<String, Object> params = new HashMap<>();

                params.put("name", "OLinking"); //项目名称
                params.put("component", "android");//所属组件
                params.put("build", 212);//版本号
                params.put("apiVersion", "1.3.3"); //api版本号
                params.put("flowNo", "234214134523454123");//请求流水
                params.put("userId", GlobalInfoOA.getInstance().getUserId());//用户id
                params.put("teamId", GlobalInfoOA.getInstance().getCompanyId());//组织Id
                params.put("os", "android");//系统
                // Device details are added only when the stored "purview" flag is true; an unset
                // flag reads as false.
                if (SPUtils.getBool(TApplication.getApplication().getApplicationContext(), "purview", false)) {
                    params.put("osVersion", android.os.Build.VERSION.RELEASE);//系统版本号
                    params.put("device", android.os.Build.MODEL);//设备型号
                }
                params.put("browse", "");//浏览器
                params.put("browseVersion", "");//浏览器版本号
                params.put("ext", "");//扩展字段
                // Unlike the other reporters, the raw error text is sent with only a "Local "
                // prefix, and nothing is written to disk.
                params.put("data", "Local " + error);
                NettyHttpRequestUtils.setPostParamsOfException(postRequest, params);

                LogUtils.d("上报运营平台(文件)", error.toString());
                // Only a response whose code equals the literal below maps to 1; every other code
                // maps to -1. Errors raised by the request itself are not caught here and reach
                // the subscriber as errors.
                return HttpHelper.getResponseObject(postRequest).map(responseObject -> {
                    if ("000000".equals(responseObject.getCode())) {
                        return 1;
                    } else {
                        return -1;
                    }
                });
            }
        }
    }

    /** 访问运营平台 (上报错误) */
    @Override
    public Observable<Integer> sendErrorBackToService(CharSequence error) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_EXCEPTION);
        // isFile decides whether a crash file is written: false for network-type errors that are
        // posted while online, true for every other error.
        boolean isFile;
        String fileName;
        if (error.toString().contains("Cordova error") && (error.toString().contains("path does not exist") || error.toString().contains("Could not get binary hash"))) {
            return Observable.just(1).map(integer -> integer);
        } else {
            // A network-type error takes one of two paths: offline means skip and emit 1, online
            // means post without keeping a local copy.
            if (HttpHelper.judgeNetError(error.toString())) {
                if (!NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                    return Observable.just(1).map(integer -> integer);
                }else {
                    isFile = false;
                }
            } else {
                isFile = true;
            }
            Map<String, Object> params = new HashMap<>();
            // Collects key=value pairs appended to the data text; HashMap iteration has no fixed
            // order, so the pairs can appear in any order.
            Map<String, String> map = new HashMap<>();

            params.put("name", "OLinking"); //项目名称
            params.put("component", "android");//所属组件
            params.put("build", 212);//版本号
            params.put("apiVersion", "1.3.3"); //api版本号
            params.put("flowNo", "234214134523454123");//请求流水
            params.put("userId", GlobalInfoOA.getInstance().getUserId());//用户id
            params.put("teamId", GlobalInfoOA.getInstance().getCompanyId());//组织Id
            params.put("os", "android");//系统
            if (SPUtils.getBool(TApplication.getApplication().getApplicationContext(), "purview", false)) {
                params.put("osVersion", android.os.Build.VERSION.RELEASE);//系统版本号
                params.put("device", android.os.Build.MODEL);//设备型号
                // Brand, API level and IP are gathered only under the same flag that guards the OS
                // version and device model.
                map.put("Brand", SystemUtils.getPhoneBrand());
                map.put("ApiLevel", String.valueOf(SystemUtils.getBuildLevel()));
                map.put("IP address", SystemUtils.getIp());
            }
            params.put("browse", "");//浏览器
            params.put("browseVersion", "");//浏览器版本号
            params.put("ext", "");//扩展字段
            map.put("versionName", "3.16.4");
            map.put("versionCode", String.valueOf(212));
            map.put("userId", GlobalInfoOA.getInstance().getUserId());
            // Both the millisecond count and the formatted time go into the file name; the
            // millisecond part separates reports made within the same second unless they share a
            // millisecond.
            long timeMillis = System.currentTimeMillis();
            // A new SimpleDateFormat is built on each call and formats with the device's default
            // time zone and locale.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            StringBuilder sb = new StringBuilder();
            // The data text is "Error info：" plus the time, then the error, then each map entry as
            // key=value, with every part followed by "######"; with the flag off it holds the
            // three always-present pairs, e.g. "...######E######versionCode=212######...".
            sb.append("Error info：").append(time)
                    .append("######").append(error).append("######");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("######");

            }
            params.put("data", sb.toString());
            NettyHttpRequestUtils.setPostParamsOfException(postRequest, params);
            LogUtils.d("上报运营平台", error.toString());
            // The name embeds the formatted time, which contains spaces and colons, then the
            // millisecond count, giving error-<time>-<millis>.log.
            fileName = "error-" + time + "-" + timeMillis + ".log";
            // The file is written synchronously here, before anyone subscribes to the returned
            // Observable, so it exists even if the post is never made.
            if (isFile) {
                saveErrorFile(sb.toString(), fileName);
            }
            // On a matching code the file of this same name is deleted; on any other code it stays
            // in the crash directory. deleteErrorFile also runs when isFile was false and does
            // nothing if the file is absent.
            return HttpHelper.getResponseObject(postRequest).map(new Func1<ResponseObject, Integer>() {
                @Override
                public Integer call(ResponseObject responseObject) {
                    if ("000000".equals(responseObject.getCode())) {
                        deleteErrorFile(fileName);
                        LogUtils.d("上报运营平台", "成功");
                        return 1;
                    } else {
                        LogUtils.d("上报运营平台", "失败");
                        return -1;
                    }
                }
            });
        }
    }

    /** 访问运营平台 (上报webView错误) */
    @Override
    public Observable<Integer> sendErrorToService(CharSequence error) {
        // Follows sendErrorBackToService step for step. The only differences are the "WebView
        // Error info：" prefix on the data text and the log tags, so a change to the shared flow
        // usually has to be made in both methods.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_EXCEPTION);
        boolean isFile;
        String fileName;
        if (error.toString().contains("Cordova error") && (error.toString().contains("path does not exist") || error.toString().contains("Could not get binary hash"))) {
            return Observable.just(1).map(integer -> integer);
        } else {
            // Same split as the other reporter: an offline network-type error emits 1 unsent, an
            // online one is posted without a file, and any other error is saved to a file first.
            if (HttpHelper.judgeNetError(error.toString())) {
                if (!NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                    return Observable.just(1).map(integer -> integer);
                }else {
                    isFile = false;
                }
            } else {
                isFile = true;
            }
            Map<String, Object> params = new HashMap<>();
            Map<String, String> map = new HashMap<>();
            params.put("name", "OLinking"); //项目名称
            params.put("component", "android");//所属组件
            params.put("apiVersion", "1.3.3"); //api版本号
            params.put("flowNo", "234214134523454123");//请求流水
            params.put("userId", GlobalInfoOA.getInstance().getUserId());//用户id
            params.put("teamId", GlobalInfoOA.getInstance().getCompanyId());//组织Id
            params.put("os", "android");//系统
            params.put("browse", "");//浏览器
            params.put("browseVersion", "");//浏览器版本号
            params.put("ext", "");//扩展字段
            params.put("build", 212);//版本号
            // Under the flag, the OS version and model go into the request parameters, while the
            // brand, API level and IP go into the data text.
            if (SPUtils.getBool(TApplication.getApplication().getApplicationContext(), "purview", false)) {
                params.put("osVersion", android.os.Build.VERSION.RELEASE);//系统版本号
                params.put("device", android.os.Build.MODEL);//设备型号
                map.put("Brand", SystemUtils.getPhoneBrand());
                map.put("ApiLevel", String.valueOf(SystemUtils.getBuildLevel()));
                map.put("IP address", SystemUtils.getIp());
            }
            map.put("versionName", "3.16.4");
            map.put("versionCode", String.valueOf(212));
            map.put("userId", GlobalInfoOA.getInstance().getUserId());
            long timeMillis = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            StringBuilder sb = new StringBuilder();
            sb.append("WebView Error info：").append(time)
                    .append("######").append(error).append("######");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("######");

            }
            params.put("data", sb.toString());
            NettyHttpRequestUtils.setPostParamsOfException(postRequest, params);
            LogUtils.d("上报运营平台(WebView)", error.toString());
            // Uses the same crash directory and naming as the other reporter, so files from both
            // can sit side by side and are removed the same way.
            fileName = "error-" + time + "-" + timeMillis + ".log";
            if (isFile) {
                saveErrorFile(sb.toString(), fileName);
            }
            // A matching code deletes the file and emits 1; any other code leaves the file in
            // place and emits -1.
            return HttpHelper.getResponseObject(postRequest).map(new Func1<ResponseObject, Integer>() {
                @Override
                public Integer call(ResponseObject responseObject) {
                    if ("000000".equals(responseObject.getCode())) {
                        deleteErrorFile(fileName);
                        LogUtils.d("上报运营平台(WebView)", "成功");
                        return 1;
                    } else {
                        LogUtils.d("上报运营平台(WebView)", "失败");
                        return -1;
                    }
                }
            });
        }
    }


    /** 访问运营平台  (上报接口慢请求) */
    @Override
    public Observable<Integer> sendErrorBackToService(CharSequence error, String requestUrl) {
        // Reports slow requests: only the offline network-error filter applies, the marker-text
        // filter is absent, and nothing is written to disk.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_EXCEPTION);
        if (HttpHelper.judgeNetError(error.toString()) && !NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
            return Observable.just(1).map(integer -> integer);
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("name", "OLinking"); //项目名称
            params.put("component", "android");//所属组件
            params.put("build", 212);//版本号
            params.put("apiVersion", "1.3.3"); //api版本号
            // flowNo is sent empty here, unlike in the other reporters.
            params.put("flowNo", "");//请求流水
            params.put("userId", GlobalInfoOA.getInstance().getUserId());//用户id
            params.put("teamId", GlobalInfoOA.getInstance().getCompanyId());//组织Id
            params.put("os", "android");//系统
            // The OS version and device model are sent whatever the "purview" flag holds.
            params.put("osVersion", android.os.Build.VERSION.RELEASE);//系统版本号
            params.put("browse", "");//浏览器
            params.put("browseVersion", "");//浏览器版本号
            params.put("device",Build.MODEL);//设备型号
            // data carries the slow request's URL, while ext carries the current time, a CRLF and
            // then the error text.
            params.put("data", "慢请求：" + requestUrl);
            //上报响应信息
            params.put("ext", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\r\n" + error);//扩展字段
            NettyHttpRequestUtils.setPostParamsOfException(postRequest, params);
            LogUtils.d("上报运营平台", error.toString());

            // Maps the response code the same way as the other reporters; there is no file to
            // clean up.
            return HttpHelper.getResponseObject(postRequest).map(new Func1<ResponseObject, Integer>() {
                @Override
                public Integer call(ResponseObject responseObject) {
                    if ("000000".equals(responseObject.getCode())) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        }
    }


    /**
     * 获取本地音乐
     */
    @Override
    public Observable<List<MusicInfo>> getLocalMusicFileList() {
        // The media-store query runs synchronously when this method is called, not on
        // subscription; the Observable only wraps the finished list.
        List<MusicInfo> musicInfos = new ArrayList<>();
        // A null projection selects every column, with no selection filter; rows come back ordered
        // by title key.
        Cursor cursor = TApplication.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.AudioColumns.TITLE_KEY);
        // A null cursor leaves the list empty, so the Observable emits an empty list instead of
        // failing.
        while (cursor != null && cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
            String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            // The DATA column holds the file path, which becomes the MusicInfo url.
            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            MusicInfo info = new MusicInfo();
            info.setId(id);
            info.setTitle(title);
            info.setAlbum(album);
            info.setArtist(artist);
            info.setDuration(duration);
            info.setSize(size);
            info.setUrl(data);
            info.setDisplayName(displayName);
            musicInfos.add(info);
        }
        if (cursor != null) {
            cursor.close();
        }
        return Observable.just(musicInfos);
    }


    /**
     * 获取回复信息列表
     */
    @Override
    public Observable<ReplyVo> getReplyList(String moduleId, String businessId, int pageIndex, int pageSize, String logKey,String logValue) {
        // Page index and size are sent as strings; logKey and logValue go to the setPostParams
        // overload that accepts them.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_COMMENTLIST);
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("moduleId", moduleId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("businessId", businessId);
        NettyHttpRequestUtils.setPostParams(request, params, logKey, logValue);
        return HttpHelper.getData(request, ReplyVo.class);
    }

    /**
     * 回复
     */
    @Override
    public Observable<ResponseObject> reply(String moduleId, String businessId, String content, String beReplyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_SCHEDULE_COMMENT);
        Map<String, Object> params = new HashMap<>();
        params.put("moduleId", moduleId);
        params.put("businessId", businessId);
        params.put("content", content);
        // source is fixed to "1" for every reply; beReplyId is put into the map as given.
        params.put("source", "1");
        params.put("beReplyId", beReplyId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * 删除回复
     */
    @Override
    public Observable<ResponseObject> deleteReply(String commentId) {
        // The only parameter is the id of the comment to remove; the raw ResponseObject is
        // returned for the caller to check.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_DELETE_SCHEDULE_COMMENT);
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * 回复总数更新
     */
    @Override
    public Observable<ResponseObject> updateNewsCommentCount(String mainId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_UPDATE_NEWS_COMMENT_COUNT);
        Map<String, Object> params = new HashMap<>();
        // mainId is sent under the key "newsId".
        params.put("newsId", mainId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * 我发表过的评论内容列表 获取个人新闻模块发表过评论的内容列表
     */
    @Override
    public Observable<ReplyVoMySendComment> getMySendNewsCommentList(String moduleId, int start, int itemCount) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_MY_SEND_NEWS_COMMENT);
        Map<String, Object> params = new HashMap<>();
        // moduleId is sent as "newsId", start as "offset" and itemCount as "limit", both as
        // strings; e.g. start 20 and itemCount 10 send offset "20" and limit "10".
        params.put("newsId", moduleId);
        params.put("offset", start + "");
        params.put("limit", itemCount + "");
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, ReplyVoMySendComment.class);
    }

    /**
     * 验证token是否有效
     */
    @Override
    public Observable<CheckTokenBean> checkToken(String token) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_CHECK_TOKEN);
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        // Hands the request returned by setPostParams to getData2, which turns the reply into a
        // CheckTokenBean; the token is the only parameter.
        return HttpHelper.getData2(NettyHttpRequestUtils.setPostParams(postRequest, params), CheckTokenBean.class);
    }

    /**
     * 热更新
     */
    @Override
    public Observable<String> updateCheck(String server, String deploymentKey, String label, String packageHash) {
        // Joins the path with one slash at the boundary: a server ending in "/" gets "updateCheck"
        // appended, and any other gets "/updateCheck".
        GetRequest getRequest = OkGo.get(server.endsWith("/") ? server + "updateCheck" : server + "/updateCheck");
        // Query parameters carry the caller's deployment key, package hash and label, plus a fixed
        // app version, a false companion flag and the device id from GlobalInfoOA.
        getRequest.params("deploymentKey", deploymentKey);
        getRequest.params("appVersion", "3.16.4");
        getRequest.params("packageHash", packageHash);
        getRequest.params("label", label);
        getRequest.params("isCompanion", false);
        getRequest.params("clientUniqueId", GlobalInfoOA.getInstance().getDeviceId());
        // The body is returned as raw text; parsing it is left to the subscriber.
        return HttpHelper.getBodyString(getRequest).map(s -> s);
    }

    /**
     * Removes a report file from the crash directory, built exactly as in saveErrorFile; a missing
     * file is ignored, and the result of delete is not checked.
     */
    void deleteErrorFile(String fileName) {
        File externalDir = FileUtils.getDataDirPath(TApplication.getApplication().getApplicationContext(), "");
        String path = externalDir.getPath() + "/crashs";
        File dir = new File(path);
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Writes content as UTF-8 into the crash directory, creating the directory and file when
     * needed. It returns fileName on success; on any exception it logs and returns the exception
     * message instead, so a failed write does not stop the report from being posted.
     */
    private String saveErrorFile(String content, String fileName) {
        try {
            File externalDir = FileUtils.getDataDirPath(TApplication.getApplication().getApplicationContext(), "");
            String path = externalDir.getPath() + "/crashs";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening with append set to false truncates any earlier file of the same name.
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                fos.write(content.getBytes(StandardCharsets.UTF_8));
                fos.flush();
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e("CommonDao", "an error occured while writing file...", e);
            return e.getMessage();
        }

    }

}
