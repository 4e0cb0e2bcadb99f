/*
 * Form-encoded POST calls that return the unparsed response body as a Retrofit Call, so callers
 * read and parse it themselves. The endpoint comes from a fixed path, a full URL given per call,
 * or a path segment substituted into a template.
 */
package com.obnevel.httpUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * In mMap the path value is percent-encoded by default, so a slash inside it becomes %2F rather
 * than a separator.
 */
public interface ServiceRetrofit {
    //判断号码是否注册过
    @FormUrlEncoded
    @POST("register/existMobilePhone.do")
    Call<ResponseBody> existMobilePhone(@Field("mobilephone") String mobile,
                                        @Field("version") String version,
                                        @Field("channle") String channle);

    //传参多的map方式
    @POST("register/existMobilePhone.do")
    @FormUrlEncoded
    Call<ResponseBody> mMapDemo(@FieldMap Map<String, String> map);

    //动态url
    @POST
    @FormUrlEncoded
    Call<ResponseBody> mMapUrl(@FieldMap Map<String, String> map, @Url() String url);

    //path动态
    @POST("{path}")
    @FormUrlEncoded
    Call<ResponseBody> mMap(@Path("path") String path, @FieldMap Map<String, String> map);


}
