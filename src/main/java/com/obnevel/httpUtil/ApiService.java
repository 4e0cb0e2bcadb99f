/*
 * Retrofit interface whose methods each return an RxJava Observable of a parsed response model.
 * Relative paths resolve against the base URL of the Retrofit instance that builds it, while
 * getVideoPath carries an absolute URL and getNewsDetail takes its whole address per call through
 * @Url. Form-encoded POSTs put their @Field values in the request body, and @Query values go into
 * the URL.
 */
package com.obnevel.httpUtil;

import com.obnevel.modle.NewsDetail;
import com.obnevel.modle.Program;
import com.obnevel.modle.Result;
import com.obnevel.response.CommentResponse;
import com.obnevel.response.FunnysResponse;
import com.obnevel.response.NewsResponse;
import com.obnevel.response.ResultResponse;
import com.obnevel.response.VideoPathResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * No request is sent until a returned Observable is subscribed. With encoded = false, Retrofit
 * percent-encodes the program id and the free-text feedback content. Paths that start with a
 * slash, such as the version and joke paths, resolve from the host root rather than below any path
 * in the base URL.
 */
public interface ApiService {

    //获取最新的新闻列表
    public static final String GET_ARTICLE_LIST = "api/news/feed/v62/?refer=1&count=20&loc_mode=4&device_id=34960436458&iid=13136511752";
    /**
     * getComment uses this path; its offset and count are strings, so the caller formats the
     * numbers.
     */
    public static final String GET_COMMENT_LIST = "article/v2/tab_comments/";
    //获取项目列表
    public static final String GET_PROGRAM = "app-recomm/list.do";
    //点击下载
    public static final String GET_PROGRAM_DOWNLOAD = "app-recomm/to-download.do";
    //意见建议提交
    public static final String GET_OPINION_RESULT = "feedback/add.do";
    // 版本号
    public static final String GET_APP_VERSION = "/app-version.do";
    //获取笑话
    public static final String GET_FUNNY_LIST = "/joke/dzlist.do";
    //点赞
    public static final String DO_FUNNY_LIKE_OR="/joke/like.do";


    //获取笑话数据
    @POST(GET_FUNNY_LIST)
    @FormUrlEncoded
    rx.Observable<FunnysResponse> getFunnysList(
            @Field("mediaType") String mediaType,
            @Field("pageOn") String pageOn,
            @Field("pageSize") String pageSize,
            @Field("searchKey") String searchKey
    );

    //获取视频解析的接口
    @POST("http://service.iiilab.com/video/toutiao")
    rx.Observable<VideoPathResponse> getVideoPath(@Query("link") String link, @Query("r") String r, @Query("s") String s);

    //最新文章列表
    @GET(GET_ARTICLE_LIST)
    rx.Observable<NewsResponse> getNewsList(
            @Query("category") String category,
            @Query("min_behot_time") long behot_time,
            @Query("last_refresh_sub_entrance_interval") long last_refresh_sub_entrance_interval
    );

    //根据条目和组id获取文章详情(分别为组id和条目id)
    @GET
    rx.Observable<ResultResponse<NewsDetail>> getNewsDetail(@Url String url);
    //根据条目和组id获取评论列表(分别为组id和条目id)
    @GET(GET_COMMENT_LIST)
    rx.Observable<CommentResponse> getComment(
            @Query("group_id") String group_id,
            @Query("item_id") String item_id,
            @Query("offset") String offset,
            @Query("count") String count
    );

    //获取项目列表
    @GET(GET_PROGRAM)
    rx.Observable<Result<List<Program>>> getProgram();

    //获取项目列表后跟进下载次数
    @GET(GET_PROGRAM_DOWNLOAD)
    rx.Observable<Result> getProgramDownload(
            @Query(value = "appRecommendId", encoded = false) int id);
    //意见反馈的提交

    @GET(GET_OPINION_RESULT)
    rx.Observable<Result>getOpinionResult(@Query(value = "content",encoded = false)String content);

    //版本更新
    @POST(GET_APP_VERSION)
    rx.Observable<Result> getAppVersion();

    //笑话点赞或踩
    @POST(DO_FUNNY_LIKE_OR)
    @FormUrlEncoded
    rx.Observable<Result> doFunnysLikeOr(@Field("jokeId") String jokeId,
                                         @Field("userId") String userId,
                                         @Field("userOperateEnum") String userOperateEnum);
}
