/*
 * Declares the club backend's HTTP endpoints as a Retrofit service interface. Each method maps to
 * a GET request whose path is resolved against the base URL of the Retrofit instance that creates
 * this interface. Every annotated argument is appended as a query parameter, and responses are
 * converted into the model types by that instance's converter. All methods except get_banquets
 * return an RxJava 1 Observable, so the request is sent only when a caller subscribes, and again
 * for each subscription; get_banquets returns a Retrofit Call that the caller runs itself.
 */
package com.fentalin.jullundurclub.api;

import com.fentalin.jullundurclub.model.CashCardResponse;
import com.fentalin.jullundurclub.model.ContactUsResponse;
import com.fentalin.jullundurclub.model.DeleteNotificationResponse;
import com.fentalin.jullundurclub.model.GalleryResponse;
import com.fentalin.jullundurclub.model.HomePageResponse;
import com.fentalin.jullundurclub.model.MemberBalanceResponse;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;
import com.fentalin.jullundurclub.model.PaymentResponseOwn;
import com.fentalin.jullundurclub.model.ReadNotiResponse;
import com.fentalin.jullundurclub.model.ReceivePaymentResponse;
import com.fentalin.jullundurclub.model.RegisterResponse;
import com.fentalin.jullundurclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.jullundurclub.model.affilations.AffilationsDataResponse;
import com.fentalin.jullundurclub.model.affilations.ClubListResponse;
import com.fentalin.jullundurclub.model.autologin.CheckMobileResponse;
import com.fentalin.jullundurclub.model.autologin.MemberOtpResponse;
import com.fentalin.jullundurclub.model.banquets.BanquetsResponse;
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.jullundurclub.model.noticeboard.NoticeBoardResponse;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListResponse;
import com.fentalin.jullundurclub.model.sports.SportsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WebAPiClientEndPoints {

        /**
         * The eight values are sent as query parameters under the keys written here. Retrofit
         * omits any parameter whose argument is null, so a null email or name gives a shorter
         * query, not the literal text "null".
         */
        @GET("register.php")
        Observable<RegisterResponse> register(@Query("phone_number") String phone_number,
                                              @Query("device_id") String device_id,
                                              @Query("android_id") String android_id,
                                              @Query("member_code") String member_code,
                                              @Query("member_status") String member_status,
                                              @Query("category") String category,
                                              @Query("emailid") String emailid,
                                              @Query("name") String name);

        /**
         * Takes no arguments, so every call requests the same URL and the result depends only on
         * server state.
         */
        @GET("notification_board.php")
        Observable<NoticeBoardResponse> getNoticeBoardList();

        /**
         * The badge count and the notification list below are both keyed by user_id, so one id
         * reads both.
         */
        @GET("badge_count.php")
        Observable<NotificationBadgeCountResponse> getNotificationBadgeCount(@Query("user_id") String user_id);

        @GET("getallnotification.php")
        Observable<NotificationListResponse> getNotificationList(@Query("user_id") String user_id);

        @GET("delete_notification.php")
        Observable<DeleteNotificationResponse> deleteNotification(@Query("notification_id") String notification_id);

        @GET("homepagenew.php")
        Observable<HomePageResponse> getHomePage();
        @GET("get_sports.php")
        Observable<SportsResponse> get_sports();
        /**
         * Unlike every other method, this returns a Call, which can be executed or enqueued only
         * once; a second request needs clone().
         */
        @GET("get_banquets.php")
        Call<BanquetsResponse> get_banquets();
        @GET("contact_us.php")
        Observable<ContactUsResponse> getClubContactsDetail();
        @GET("read_notification.php")
        Observable<ReadNotiResponse> readNotifiaction(@Query("notification_id") String notification_id);
        /**
         * Three methods share this path and differ only in the type_ value and the extra code sent
         * with it; this one sends type_ alone.
         */
        @GET("GetAffiliatedClubDetails")
        Observable<AffilationsDataResponse> getCountryList(@Query("type_") String type);
        /**
         * Same request as getCountryList, plus CountryCode to narrow the result.
         */
        @GET("GetAffiliatedClubDetails")
        Observable<AffilationsDataResponse> getStateList(@Query("type_") String type,
                                   @Query("CountryCode") String CountryCode);

        /**
         * Same path again, narrowed by StateCode; query keys are sent exactly as written, so their
         * casing must match what the server expects.
         */
        @GET("GetAffiliatedClubDetails")
        Observable<AffilationsDataResponse> getCityList(@Query("type_") String type,
                                                         @Query("StateCode") String statecode);
        /**
         * Filters the club list by a single CityCode parameter.
         */
        @GET("GetAffiliatedClubList")
        Observable<ClubListResponse> getClubList(@Query("CityCode") String CityCode);

        @GET("SendMemberOTP")
        Observable<MemberOtpResponse> getMemberOTP(@Query("MemCode") String MemCode,
                                                         @Query("MobileNo") String MobileNo);
        @GET("CheckLoginStatus")
        Observable<MemberLoginResponse> checkLoginStatus(@Query("custcode") String custcode,
                                                                  @Query("custpwd") String custpwd);

        @GET("GetMemberDetails")
        Observable<MemberDetailResponse> getMemberDetails(@Query("MemCode") String MemCode);
        @GET("GetMemberBalance")
        Observable<MemberBalanceResponse> getMemberBalance(@Query("MemCode") String MemCode);
        /**
         * The key here is lowercase memcode, while the neighbouring member calls send MemCode; the
         * two are distinct query names.
         */
        @GET("CashCardList")
        Observable<CashCardResponse> getRechargeCardList(@Query("memcode") String memcode);
        @GET("CheckLoginMobile")
        Observable<CheckMobileResponse> checkMobile(@Query("MobileNo") String number);
        /**
         * Both ledger methods hit MembersLedger. Calling the search variant with null dates drops
         * sdate and edate, giving exactly the same request as this one.
         */
        @GET("MembersLedger")
        Observable<AccountStatementsResponse> getAccountStatements(@Query("MemCode") String memcode);
        @GET("MembersLedger")
        Observable<AccountStatementsResponse> getAccountStatementsSearch(@Query("MemCode") String memcode,
                                                                         @Query("sdate") String startDate,
                                                                         @Query("edate") String endDate);
        /**
         * A ledger entry is picked by bill number, account code and voucher date together, all
         * passed as strings.
         */
        @GET("LedgerShowDet")
        Observable<LedgerDetailResponse> getLedgetDetail(@Query("billnum") String billnum,
                                                         @Query("actcode") String actcode,
                                                         @Query("vdate") String vdate);
        /**
         * Nine transaction fields are forwarded as strings with no client-side parsing, so amount
         * and created_date reach the server in whatever format the caller passes. The receipt key
         * is spelled reciept.
         */
        @GET("payment.php")
        Observable<PaymentResponseOwn> onPayment(@Query("transaction_id") String TRANSACTION_id,
                                                  @Query("reciept") String reciept,
                                                  @Query("card_type") String card_type,
                                                  @Query("order_info") String order_info,
                                                  @Query("amount") String amount,
                                                  @Query("message") String message,
                                                  @Query("trans_ref") String trans_ref,
                                                  @Query("created_date") String created_date,
                                                  @Query("trans_code_desc") String trans_code_desc);
        /**
         * Sends amt and refno against a customer code and date. Like every method here it uses
         * GET, so all four values travel in the URL.
         */
        @GET("ReceivePayment")
        Observable<ReceivePaymentResponse> receivePayment(@Query("custcode") String custcode,
                                                          @Query("vdate") String vdate,
                                                          @Query("amt") String amt,
                                                          @Query("refno") String refno);

        /**
         * Takes no parameters; the gallery is whatever the server returns when the Observable is
         * subscribed.
         */
        @GET("web_gallery.php")
        Observable<GalleryResponse> getGalleryResponse();



}
