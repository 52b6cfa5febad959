/*
 * Builds a POST request whose body comes from one of three sources, checked in order. A body set
 * through requestBody comes first, then a url-encoded form when there are no file parameters, then
 * a multipart form carrying both text and file parameters. generateRequestBody picks and builds
 * the body, and generateRequest places it under the unchanged url with the inherited headers and
 * tag.
 */
package com.belvavik.app.common.http.request;

import com.belvavik.app.common.http.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @Description: Post请求。设置了requestBody时直接上传它，否则有文件参数时按multipart表单上传，没有时按普通表单上传
 */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    /**
     * Custom body; when non-null it wins over all params, which are then neither encoded nor sent.
     */
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    /** 自定义请求体，设置后普通参数和文件参数都不再上传 */
    public PostRequest<T> requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        // With no files, even an empty urlParamsMap yields an empty form body rather than null,
        // since OkHttp refuses a POST without a body.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    bodyBuilder.add(entry.getKey(), value);
                }
            }
            return bodyBuilder.build();
        }
        // Text parameters go first as plain form-data parts, followed by one part per file
        // carrying its filename and content type.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipartBuilder.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper wrapper : entry.getValue()) {
                // A file-backed body reads the file only when the request is written, so the file
                // must still exist when the call runs.
                RequestBody fileBody = RequestBody.create(wrapper.contentType, wrapper.file);
                multipartBuilder.addFormDataPart(entry.getKey(), wrapper.fileName, fileBody);
            }
        }
        return multipartBuilder.build();
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        // Url parameters travel in the body here, so the url is used as given, without a query
        // string.
        return new Request.Builder()
                .url(url)
                .headers(buildHeaders())
                .tag(tag)
                .post(requestBody)
                .build();
    }
}
