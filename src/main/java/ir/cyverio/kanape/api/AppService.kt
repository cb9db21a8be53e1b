/*
 * Declares the Retrofit endpoints of the version 4 HTTP API as one interface, so calling a method
 * only builds an unsent Call that the caller must then execute or enqueue. Single objects come
 * back wrapped in BaseResponse and lists in BaseListResponse. Several GET endpoints differ only in
 * the element type they decode, and several others are the same path with different responses.
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Many bodies are plain Strings, so the caller builds their
 * content and the configured converter decides how they go on the wire.
 */
package ir.cyverio.kanape.api

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.body.CommentPostModel
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.CastResponse
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.CheckUpdate
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.GameDetailsResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.NotificationResponse
import ir.cyverio.kanape.models.response.PostGameResponse
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.UserPackage
import ir.cyverio.kanape.models.response.UserStaticsResponse
import ir.cyverio.kanape.models.response.utility.AvatarResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.models.response.utility.UtilityResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

//this part connect our app to api urls like get,put,post and delete methods for moving
interface AppService {


    /**
     * The is_complete=true query is part of the URL literal and is sent with every page id.
     */
    @GET("/v4/page/{pageId}?is_complete=true")
    fun getPageItems(@Path("pageId") pageId: Int): Call<BaseResponse<FirstPageResponse>>


    /**
     * Resolves to the same URL as getPageItems(79), with the page id fixed instead of passed.
     */
    @GET("/v4/page/79?is_complete=true")
     fun getCategoryPage(): Call<BaseResponse<FirstPageResponse>>

    /**
     * The id is substituted into the path, and the result is decoded as a list of sessions rather
     * than a single status.
     */
    @DELETE("/v4/user/sessions/{id}")
     fun deleteActiveSession(
        @Path("id") id: Int
    ): Call<BaseListResponse<ActiveSessionUserResponse>>


    @GET("/v4/utility/avatars")
     fun getAvatars(): Call<BaseListResponse<AvatarResponse>>


    @GET("/v4/utility/check")
     fun getUpdate(): Call<BaseResponse<UserItem>>


    @GET("/v4/user")
     fun getUserInfo(): Call<BaseResponse<AuthUserResponse>>


    /**
     * This header is sent as written even though a GET carries no body.
     */
    @Headers("Content-Type: application/json")
    @GET("/v4/user/ordered/items")
     fun getUserOrderedItems(): Call<BaseListResponse<UserItem>>


    @Headers("Content-Type: application/json")
    @GET("/v4/user/ordered/packages")
     fun getUserOrderdPackages(): Call<BaseListResponse<UserPackage>>


    @GET("/v4/user/statistics")
     fun getUserStatistics(): Call<BaseResponse<UserStaticsResponse>>


    /**
     * Retrofit appends the queries in parameter order, so getUserWatchedHistory(20, 1) requests
     * /v4/user/watched?limit=20&page=1.
     */
    @GET("/v4/user/watched")
     fun getUserWatchedHistory(
        @Query("limit") limits: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<Item>>


    @GET("/v4/user/sessions")
     fun getActiveSession(): Call<BaseListResponse<ActiveSessionUserResponse>>

    /**
     * Shares its URL template with getUserBookMarkCastList and differs only in decoding elements
     * as Item, so the type segment passed must match the item kind this method expects.
     */
    @GET("/v4/user/favorite/{type}")
     fun getUserBookMarkMoviesList(
        @Path("type") type: String, @Query("page") page: Int,
        @Query("limit") limits: Int
    ): Call<BaseListResponse<Item>>

    /**
     * Same request as getUserBookMarkMoviesList, but the elements are decoded as Cast.
     */
    @GET("/v4/user/favorite/{type}")
     fun getUserBookMarkCastList(
        @Path("type") type: String, @Query("page") page: Int,
        @Query("limit") limits: Int
    ): Call<BaseListResponse<Cast>>

    /**
     * Retrofit binds path values by name, not by argument order, so addToFavoriteMovie(12,
     * "movie") posts to /v4/user/favorite/movie/12.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/user/favorite/{type}/{movieId}")
     fun addToFavoriteMovie(
        @Path("movieId") movieId: Int,
        @Path("type") type: String
    ): Call<BaseResponse<FavoriteResponse>>

    /**
     * All three values go into the path; changeLikeMovie(5, 1, "series") sends PUT
     * /v4/series/rank/5/1 with no body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/{type}/rank/{movieId}/{rank}")
     fun changeLikeMovie(
        @Path("movieId") movieId: Int,
        @Path("rank") rank: Int,
        @Path("type") type: String
    ): Call<BaseResponse<RankResponse>>

    /**
     * Builds the same path as addToFavoriteMovie but sends DELETE, so the two calls form an add
     * and remove pair over one resource.
     */
    @DELETE("/v4/user/favorite/{type}/{movieId}")
     fun removeFromFavoriteMovie(
        @Path("movieId") movieId: Int,
        @Path("type") type: String
    ): Call<BaseResponse<FavoriteResponse>>

    /**
     * Pages the comments of one item; the type and id segments name the item whose comments are
     * fetched.
     */
    @GET("/v4/comment/{type}/{id}")
     fun getCommentsItem(
        @Path("type") type: String, @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limits: Int
    ): Call<BaseListResponse<CommentsResponse>>

    /**
     * The path segment is spelled "replay" here and in setReplyComment, and calls reach the server
     * only with that exact spelling.
     */
    @GET("/v4/comment/{type}/replay/{id}")
     fun getReplyComment(
        @Path("type") type: String,
        @Path("id") id: Int
    ): Call<BaseListResponse<CommentsResponse>>

    /**
     * The CommentPostModel is turned into the request body by the converter registered on the
     * Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/comment/{type}/{id}")
     fun setComment(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: CommentPostModel
    ): Call<BaseResponse<LikeStatusResponse>>

    /**
     * Posts to the "replay" path of the given id, using the same body model as setComment.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/comment/{type}/replay/{id}")
     fun setReplyComment(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: CommentPostModel
    ): Call<BaseResponse<LikeStatusResponse>>

    /**
     * The answer String is the whole request body, and the caller supplies its content.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/comment/{type}/like/{id}")
     fun setLike(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body answer: String
    ): Call<BaseResponse<LikeStatusResponse>>

    /**
     * Returns the same LikeStatusResponse wrapper as the other comment writes.
     */
    @DELETE("/v4/comment/{type}/{id}")
     fun deleteComment(
        @Path("type") type: String,
        @Path("id") id: Int
    ): Call<BaseResponse<LikeStatusResponse>>

    /**
     * Fetches one cast entry by the id in the path.
     */
    @GET("/v4/cast/{castId}")
     fun getCast(
        @Path("castId") castId: Int
    ): Call<BaseResponse<CastResponse>>

    /**
     * Movie details; the id is URL-encoded into the path like every other path value.
     */
    @GET("/v4/movie/{movieId}")
     fun getMovieDetail(
        @Path("movieId") movieId: Int
    ): Call<BaseResponse<MovieDetailResponse>>

    /**
     * The gameId path segment is bound to a parameter named movieId, so the name does not limit
     * what the value is.
     */
    @GET("/v4/game/{gameId}")
     fun getGameDetails(
        @Path("gameId") movieId: Int
    ): Call<BaseResponse<GameDetailsResponse>>

    /**
     * Here limit comes before page, while getBookMark methods take page first, so callers must
     * watch the argument order.
     */
    @GET("/v4/game/category/{category_id}")
     fun getGameCategory(
        @Path("category_id") category_id: Int,
        @Query("limit") limits: Int,
        @Query("page") page: Int)
            : Call<BaseListResponse<CategoryListResponse>>


    /**
     * Series details keyed by the id in the path.
     */
    @GET("/v4/series/{seriesId}")
     fun getSeriesDetail(
        @Path("seriesId") seriesId: Int
    ): Call<BaseResponse<SeriesDetailResponse>>

    /**
     * limit=6 is fixed in the URL and page is appended, so getSimilarMovie(7, 2) requests
     * /v4/movie/similar/7?limit=6&page=2.
     */
    @GET("/v4/movie/similar/{movieId}?limit=6")
     fun getSimilarMovie(
        @Path("movieId") movieId: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<Item>>

    /**
     * Takes no page or limit, so whatever the server returns comes back in one list.
     */
    @GET("/v4/game/similar/{game_id}")
     fun getSimilarGames(
        @Path("game_id") game_id: Int
    ): Call<BaseListResponse<Item>>

    /**
     * The seriesID segment is filled from a parameter named movieId; paging works as in
     * getSimilarMovie with limit fixed at 6.
     */
    @GET("/v4/series/similar/{seriesID}?limit=6")
     fun getSimilarSeries(
        @Path("seriesID") movieId: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<Item>>

    /**
     * A GET on /v4/watch rather than /v4/movie/watch, decoded into the same AddWatchResponse as
     * addWatch and updateWatch.
     */
    @Headers("Content-Type: application/json")
    @GET("/v4/watch/{movieId}")
     fun getAddWatch(@Path("movieId") movieId: Int): Call<BaseResponse<AddWatchResponse>>

    /**
     * The lastSecond String is sent as the request body, and the id goes into the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/movie/watch/{id}")
     fun addWatch(
        @Path("id") id: Int, @Body
        lastSecond: String
    ): Call<BaseResponse<AddWatchResponse>>

    /**
     * Unlike addWatch, the path id is a String, and the same body and response types are used.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/movie/watch/{watchUpdateId}")
     fun updateWatch(
        @Path("watchUpdateId") watchUpdateId: String, @Body
        lastSecond: String
    ): Call<BaseResponse<AddWatchResponse>>

    /**
     * A POST that carries no body, only the game id in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/game/{game_id}")
     fun postGameDetails(
        @Path("game_id") game_id: Int
    ): Call<BaseResponse<PostGameResponse>>

    /**
     * Declared as Call<Any>, so the response body is not typed and callers must not expect a
     * BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/game/{watch_update_id}")
     fun postWatchUpdateID(
        @Path("watch_update_id") watch_update_id: Int
    ): Call<Any>

    /**
     * Sends the token explicitly in the x-auth-token header; logOut below hits the same path
     * without it and decodes a session list instead.
     */
    @Headers("Content-Type: application/json")
    @GET("/v4/auth/logout")
     fun logout(
        @Header("x-auth-token") token: String
    ): Call<BaseResponse<UserItem>>

    /**
     * The mobile String is the entire body; the response carries an AuthCodeResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/register/code")
     fun registerCode(
        @Body mobile: String
    ): Call<BaseResponse<AuthCodeResponse>>

    /**
     * Same body and response shape as registerCode, but on the login path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/login")
     fun loginUser(
        @Body mobile: String
    ): Call<BaseResponse<AuthCodeResponse>>

    /**
     * Decoded as BaseResponse<Any>, so only the wrapper fields are typed.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/register")
     fun verifyMobile(
        @Body mobile: String
    ): Call<BaseResponse<Any>>

    /**
     * The data String is sent unchanged as the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/register/password")
     fun registerPassword(@Body data: String): Call<BaseResponse<Any>>

    /**
     * The updateTokenFcm String is the body of the token update.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/update/token")
     fun updateFcmToken(@Body updateTokenFcm: String): Call<BaseResponse<Any>>

    /**
     * A password change whose response decodes as a list of sessions.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/user/password")
     fun updatePassword(@Body updatePassword: String): Call<BaseListResponse<ActiveSessionUserResponse>>

    /**
     * Posts the code String to the TV code path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/tv/code")
     fun sendQrCode(@Body code: String): Call<BaseResponse<Any>>

    /**
     * Shares PUT /v4/user with updateUserInfo; the two differ only in the response type they
     * decode.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/user")
     fun updateSubtitleConfig(
        @Body
        updateSubtitleConfig: String
    ): Call<BaseResponse<SubtitlesResponse>>

    @Headers("Content-Type: application/json")
    @PUT("/v4/user")
     fun updateUserInfo(@Body updateData: String): Call<BaseResponse<Any>>

    /**
     * First OTP step, posting the mobile String.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/otp")
     fun getOTPFirstAuth(@Body mobile: String): Call<BaseResponse<AuthCodeResponse>>

    /**
     * Second OTP step, posting the code String to the /code path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/otp/code")
     fun getOTPSecondAuth(@Body code: String): Call<BaseResponse<AuthCodeResponse>>

    /**
     * forget, forgetCode and forgetPassword post to three sibling paths under /v4/auth/forget.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/auth/forget")
     fun forget(@Body mobile: String): Call<BaseResponse<AuthCodeResponse>>

    @Headers("Content-Type: application/json")
    @POST("/v4/auth/forget/code")
     fun forgetCode(@Body mobile: String): Call<BaseResponse<AuthCodeResponse>>

    @Headers("Content-Type: application/json")
    @POST("/v4/auth/forget/password")
     fun forgetPassword(@Body data: String): Call<BaseResponse<Any>>

    /**
     * Orders a single item by the id in the path, with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/buy/order/items/{movieId}")
     fun getBuyFilm(@Path("movieId") movieId: Int): Call<BaseResponse<BuyPackageResponse>>

    /**
     * Same shape as getBuyFilm but on the cinema order path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/buy/order/cinema/{movieId}")
     fun getBuyCinema(@Path("movieId") movieId: Int): Call<BaseResponse<BuyPackageResponse>>

    /**
     * Lists the packages returned by the financial package path.
     */
    @GET("/v4/financial/package")
     fun getBuyPackage(): Call<BaseListResponse<BuyPackageResponse>>

    /**
     * Both the package id and the discount code go into the path, and Retrofit URL-encodes the
     * code.
     */
    @GET("/v4/financial/package/discount/{id}/{code}")
     fun getDiscountInfo(@Path("id") packageId: Int, @Path("code") code: String): Call<BaseResponse<BuyPackageResponse>>

    /**
     * Details of one package by id.
     */
    @GET("/v4/financial/package/{packageId}")
     fun getBuyPackageDetails(@Path("packageId") packageId: Int): Call<BaseResponse<BuyPackageResponse>>

    /**
     * The discountCode String is the body, and the package id goes into the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v4/financial/order/package/{packageId}")
     fun getBuyUrl(@Path("packageId") packageId: Int, @Body discountCode: String): Call<BaseResponse<BuyPackageResponse>>

    /**
     * Fetches the utility data as one UtilityResponse.
     */
    @GET("/v4/utility")
     fun getUtility(): Call<BaseResponse<UtilityResponse>>

    /**
     * Has no token header, unlike logout, and decodes a session list.
     */
    @GET("/v4/auth/logout")
     fun logOut(): Call<BaseListResponse<ActiveSessionUserResponse>>

    /**
     * Sends limit, page, item_sort and sort_type as queries in that order after the category id
     * path segment.
     */
    @GET("/v4/movie/categories/{category_id}")
     fun getMorePageItems(
        @Path("category_id") category_id: Int,
        @Query("limit") limits: Int,
        @Query("page") page: Int,
        @Query("item_sort") item_sort: String,
        @Query("sort_type") sort_type: String
    ): Call<BaseListResponse<LoadMoreItemMainPage>>

    /**
     * Overloaded with the next method; Kotlin picks this one when five arguments are passed, and
     * both sort queries are then sent.
     */
    @GET("/v4/category/{category_id}")
     fun getCustomCategoryList(
        @Path("category_id") category_id: Int,
        @Query("limit") limits: Int,
        @Query("page") page: Int,
        @Query("item_sort") item_sort: String,
        @Query("sort_type") sort_type: String
    ): Call<BaseListResponse<CategoryListResponse>>

    /**
     * The three-argument overload sends no item_sort or sort_type query at all, leaving the
     * ordering to the server.
     */
    @GET("/v4/category/{category_id}")
     fun getCustomCategoryList(
        @Path("category_id") category_id: Int,
        @Query("limit") limits: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<CategoryListResponse>>

    /**
     * Pages the user's notifications with limit first, then page.
     */
    @GET("/v4/user/notification")
     fun getNotifications(
        @Query("limit") limits: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<NotificationResponse>>


    /**
     * The version String is placed in the path after the fixed segment, so checkUpdate("2.3.0")
     * requests /v4/app/1/2.3.0.
     */
    @GET("/v4/app/1/{current_ver}")
     fun checkUpdate(@Path("current_ver") currentVer: String): Call<BaseResponse<CheckUpdate>>


    /**
     * The limit query is bound to a parameter named voices, so the second argument sets the page
     * size.
     */
    @GET("/v4/search")
    fun requestSearch(
        @Query("text") text: String,
        @Query("limit") voices: Int,
        @Query("page") page: Int,
        @Query("item_sort") itemSort: String,
        @Query("sort_type") sortType: String
    ): Call<BaseListResponse<Item>>

}
