/*
 * Declares the app server's HTTP endpoints for Retrofit, which builds the implementation. Most
 * methods post a URL-encoded form and return an RxJava Observable that sends the request when
 * subscribed and emits the parsed response. Callers supply every field in the map, including the
 * version field from BaseApiPresenter.addCommonParams, since nothing here adds it. Two multipart
 * methods take RequestBody parts instead.
 */
package unnamed;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit interface with additional endpoints:
 * attention list, test users, hobby tags,
 * card management, visitor/heart lists, and photo uploads.
 */
public interface ApiService {

    /**
     * Form endpoints post every map entry as a URL-encoded field. Paths are relative to the
     * Retrofit base URL and must match the server exactly, including spellings such as
     * uploadPhotoes and upLoadCard.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getAttentionClientList")
    Observable<AttentionResponse> getAttentionClientList(@FieldMap Map<String, String> params);

    /**
     * The declared response type, not the path, decides how Gson or the configured converter
     * parses each body; this one is read as OpenCityResponse.
     */
    @FormUrlEncoded
    @POST("controller/clientInfo/getClientAllConfig")
    Observable<OpenCityResponse> getClientAllConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getTestUserList")
    Observable<CityFilterResponse> getTestUserList(@FieldMap Map<String, String> params);

    /**
     * login and loginTest use different paths but return the same response type.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/login")
    Observable<UserProfileResponse> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/loginTest")
    Observable<UserProfileResponse> loginTest(@FieldMap Map<String, String> params);

    /**
     * register and authenticate both parse into UserIdentityResponse.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/register")
    Observable<UserIdentityResponse> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/authenticate")
    Observable<UserIdentityResponse> authenticate(@FieldMap Map<String, String> params);

    /**
     * Same path as updateClientInfo below; use this multipart form when file or binary parts have
     * to be sent.
     */
    @Multipart
    @POST("controller/clientInfo/updateClientInfo")
    Observable<BaseResponse> updateClientInfoWithParts(@PartMap Map<String, RequestBody> params);

    /**
     * Form-encoded variant of the same path, for plain string fields only.
     */
    @FormUrlEncoded
    @POST("controller/clientInfo/updateClientInfo")
    Observable<BaseResponse> updateClientInfo(@FieldMap Map<String, String> params);

    /**
     * getClientAllInfo, login, loginTest and visitClient all parse into the same
     * UserProfileResponse type.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getClientAllInfo")
    Observable<UserProfileResponse> getClientAllInfo(@FieldMap Map<String, String> params);

    /**
     * Asks the app's own server for a token for the Qiniu store; the answer is read as
     * TokenResponse.
     */
    @FormUrlEncoded
    @POST("controller/yunStore/getQiniuToken")
    Observable<TokenResponse> getQiniuToken(@FieldMap Map<String, String> params);

    /**
     * Read as TagsResponse, the source of ApiResult's card count, gallery and hobby tags.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getMyInfo")
    Observable<TagsResponse> getMyInfo(@FieldMap Map<String, String> params);

    /**
     * Form-encoded, so only string fields are sent, not file bodies.
     */
    @FormUrlEncoded
    @POST("controller/clientPhoto/uploadPhotoes")
    Observable<GalleryResponse> uploadPhotoes(@FieldMap Map<String, String> params);

    /**
     * getPhotoes and uploadPhotoes share GalleryResponse, while deletePhotoes answers with only a
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("controller/clientPhoto/getPhotoes")
    Observable<GalleryResponse> getPhotoes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientPhoto/deletePhotoes")
    Observable<BaseResponse> deletePhotoes(@FieldMap Map<String, String> params);

    /**
     * Unlike the others this returns a Retrofit Call, not an Observable, so the RxRequests helpers
     * that take Observables cannot run it.
     */
    @Multipart
    @POST("controller/clientBaseInfo/uploadHeadImage")
    Call<BaseResponse> uploadHeadImage(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/updateLoveView")
    Observable<BaseResponse> updateLoveView(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientInfo/updateHobbyTags")
    Observable<BaseResponse> updateHobbyTags(@FieldMap Map<String, String> params);

    /**
     * getUserCards parses into CardListResponse; getCardList further down is a separate path read
     * as MessageCardResponse.
     */
    @FormUrlEncoded
    @POST("controller/cardBaseInfo/getUserCards")
    Observable<CardListResponse> getUserCards(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/cardBaseInfo/deleteCard")
    Observable<BaseResponse> deleteCard(@FieldMap Map<String, String> params);

    /**
     * Not the same endpoint as getAttentionClientList: the path differs by one word and the
     * response type differs.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getAttentionedClientList")
    Observable<HeartedUserResponse> getAttentionedClientList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/feedbackInfo/uploadFeedbackInfo")
    Observable<BaseResponse> uploadFeedbackInfo(@FieldMap Map<String, String> params);

    /**
     * Returns a CardResponse rather than the BaseResponse that the other write calls here use.
     */
    @FormUrlEncoded
    @POST("controller/cardBaseInfo/upLoadCard")
    Observable<CardResponse> upLoadCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/cardBaseInfo/getCardList")
    Observable<MessageCardResponse> getCardList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/attentionClient")
    Observable<BaseResponse> attentionClient(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("controller/clientBaseInfo/visitClient")
    Observable<UserProfileResponse> visitClient(@FieldMap Map<String, String> params);

    /**
     * getVisitClient is read as VisitorResponse, unlike visitClient above, which returns a
     * UserProfileResponse.
     */
    @FormUrlEncoded
    @POST("controller/clientBaseInfo/getVisitClient")
    Observable<VisitorResponse> getVisitClient(@FieldMap Map<String, String> params);
}
