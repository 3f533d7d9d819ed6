/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend services: customer
 * accounts and OTP, branches, tariff pricing and quotes, fleet extras, promotions, checkout and
 * payment, bookings, feedback, policies and loyalty rewards. Every call is a suspend function
 * returning a Retrofit Response, so non-2xx replies arrive as values the caller must check with
 * isSuccessful instead of exceptions, while transport failures still throw. The booking flow is
 * linked only through identifiers passed between calls: the requestId given to details, quote and
 * insurance lookups, then a quoteId shared by add-ons, promotions, driver registration, payment
 * methods and payment submission.
 */
package app.network.api

import com.google.gson.JsonObject
import com.solvofen.lumiapp.data.models.AlFursanValidationResponse
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchDropOff
import com.solvofen.lumiapp.data.models.CancelBookingRequest
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.ChangePasswordRequest
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.FeedbackQuestion
import com.solvofen.lumiapp.data.models.FindUserRequest
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.GoogleLoginRequest
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.LoginRequest
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OtpEmailRequest
import com.solvofen.lumiapp.data.models.OtpRequest
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.RegisterRequest
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.data.models.Reward
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.models.UpdateDriverInfoRequest
import com.solvofen.lumiapp.data.models.UpdateProfileRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import com.solvofen.lumiapp.data.models.VerifyWorkEmailRequest
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.data.models.extension.ExtensionLoyaltyProgramRequest
import com.solvofen.lumiapp.data.models.list.CarGroupsResponse
import com.solvofen.lumiapp.data.models.list.ListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path starts with its service prefix, so the base URL is expected to point at a gateway that
 * routes all of these services.
 */
interface LumiApiService {

    /**
     * The captcha map is sent as raw request headers, and this v2 route is the one that takes
     * them.
     */
    @POST("/customer-service/v2/otp")
    suspend fun requestOtp(
        @HeaderMap captchaHeader: Map<String, String>,
        @Body otpRequest: OtpRequest
    ): Response<OtpResponse>

    /**
     * Same request and response shapes as requestOtp, but on the forgot-password route, so the OTP
     * is issued for resetting a password.
     */
    @POST("/customer-service/v2/otp/forgotPassword")
    suspend fun requestForgotPasswordOtp(
        @HeaderMap captchaHeader: Map<String, String>,
        @Body otpRequest: OtpRequest
    ): Response<OtpResponse>

    @POST("/customer-service/otp/verify")
    suspend fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest): Response<User> // Returns user on success

    /**
     * Both login routes and registration return the User model, so callers can handle any of them
     * with the same success path.
     */
    @POST("/customer-service/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<User>

    @POST("/customer-service/login/google")
    suspend fun loginWithGoogle(@Body googleLoginRequest: GoogleLoginRequest): Response<User>

    @POST("/customer-service/customer/register")
    suspend fun registerCustomer(@Body registerRequest: RegisterRequest): Response<User>

    @GET("/customer-service/customer/profile")
    suspend fun getProfile(): Response<User>

    @PUT("/customer-service/customer/profile")
    suspend fun updateProfile(@Body updateProfileRequest: UpdateProfileRequest): Response<User>

    /**
     * Hits the same PUT profile route as updateProfile but serialises a different body, so the
     * server receives whichever fields that request type carries.
     */
    @PUT("/customer-service/customer/profile")
    suspend fun updateDriverInfo(@Body updateDriverInfoRequest: UpdateDriverInfoRequest): Response<User>

    @DELETE("/customer-service/customer/card/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String): Response<Unit>

    @DELETE("/customer-service/customer")
    suspend fun deleteCustomer(): Response<Unit>

    /**
     * The v2 reset takes captcha headers, while resetPassword below sends the same body to the
     * older route without them.
     */
    @PUT("/customer-service/v2/customer/forgotPassword")
    suspend fun resetPasswordWithCaptcha(
        @HeaderMap captchaHeader: Map<String, String>,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<User>

    @PUT("/customer-service/customer/forgotPassword")
    suspend fun resetPassword(@Body changePasswordRequest: ChangePasswordRequest): Response<User>

    /**
     * Ordering by ascending distance is fixed in the URL, and Retrofit leaves out any null query,
     * so a text-only search sends no coordinates.
     */
    @GET("/branch-service/branch/detailed-list?order=asc&sort=distance")
    suspend fun searchBranches(
        @Query("query") query: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<ListResponse<Branch>>

    @GET("/branch-service/branch/{branch_id}")
    suspend fun getBranch(@Path("branch_id") branchId: Int): Response<Branch>

    @PUT("/tariff-service/tariff/v3/price")
    suspend fun getCarGroupPrices(@Body carGroupPricesRequest: CarGroupsRequest): Response<CarGroupsResponse>

    /**
     * The argument named requestId is sent under the query name offerId, tying details to a prior
     * price request.
     */
    @GET("/fleet-service/group/{id}/details")
    suspend fun getCarGroupDetails(@Path("id") id: Long, @Query("offerId") requestId: String): Response<CarGroupBasic>

    /**
     * Insurance, add-on and promo selections are plain strings; a null one is dropped from the
     * URL, so a quote can be requested with none of them.
     */
    @GET("/tariff-service/tariff/v2/price/{requestId}/quote/{groupId}")
    suspend fun getCarGroupQuote(
        @Path("requestId") requestId: String,
        @Path("groupId") groupId: Long,
        @Query("insuranceIds") insuranceIds: String?,
        @Query("addOnIds") addOnIds: String?,
        @Query("promoCode") promoCode: String?,
    ): Response<CarGroupDetailed>

    /**
     * Uses the same groupId and requestId-as-offerId pairing as getCarGroupDetails.
     */
    @GET("/fleet-service/insurance")
    suspend fun getInsurance(
        @Query("groupId") groupId: Long,
        @Query("offerId") requestId: String
    ): Response<ListResponse<Insurance>>

    @GET("/fleet-service/addon/list/quote/{quoteId}")
    suspend fun getAddOns(@Path("quoteId") quoteId: String?): Response<List<CarAddOn>>

    /**
     * The argument named code goes out as the quoteId query, not as a promo code;
     * validatePromotion below is the call that sends a code.
     */
    @GET("/tariff-service/lumi/promotion/active")
    suspend fun getActivePromotion(@Query("quoteId") code: String?): Response<ListResponse<Promo>>

    @GET("/tariff-service/lumi/promotion/validate")
    suspend fun validatePromotion(
        @Query("quoteId") quoteId: String?,
        @Query("code") code: String
    ): Response<Promo>

    /**
     * Posts the User model as the driver for the given quote with captcha headers, and expects no
     * body back.
     */
    @POST("/booking-service/checkout/register/{quoteId}")
    suspend fun registerDriverAtCheckout(
        @HeaderMap captchaHeader: Map<String, String>,
        @Path("quoteId") quoteId: String,
        @Body driver: User
    ): Response<Unit>

    /**
     * Extension payment methods take no quote, unlike getPaymentMethods, which is scoped to one
     * checkout quote.
     */
    @GET("/booking-service/booking/payment/methods/extension")
    suspend fun getExtensionPaymentMethods(): Response<List<PaymentOption>>

    @GET("/booking-service/checkout/payment/methods/{quoteId}")
    suspend fun getPaymentMethods(@Path("quoteId") quoteId: String) : Response<List<PaymentOption>>

    /**
     * The reply is left as a raw JsonObject, so callers read its fields by name rather than
     * through a typed model.
     */
    @POST("/booking-service/checkout/payment/extension/{extensionId}")
    suspend fun submitExtensionPayment(
        @HeaderMap captchaHeader: Map<String, String>,
        @Path("extensionId") extensionId: String,
        @Body checkoutRequest: CheckoutRequest
    ): Response<JsonObject>

    /**
     * The type part is named documents[0].type, so each call uploads exactly one document, and the
     * body type is nullable so an empty body can be returned.
     */
    @Multipart
    @POST("/customer-service/driver/upload")
    suspend fun uploadDriverDocument(
        @Part("documents[0].type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<ListResponse<Document>?>

    @PUT("/customer-service/v2/driver/documents")
    suspend fun updateDriverDocuments(@Body updateDriverDocumentsRequest: UpdateDriverDocumentsRequest): Response<Unit>

    /**
     * Both booking reference and flight code go in the path, so the request carries no body.
     */
    @PUT("/booking-service/booking/{referenceNo}/flight/{flightCode}")
    suspend fun updateFlightDetails(
        @Path("referenceNo") referenceNo: String,
        @Path("flightCode") flightCode: String
    ): Response<Unit>

    @GET("/customer-service/v2/customer/driver")
    suspend fun getDriver(): Response<Driver>

    /**
     * Countries come back already sorted by position through the fixed sort query.
     */
    @GET("/branch-service/country?sort=position")
    suspend fun getCountries(): Response<ListResponse<Country>>

    @GET("/feedback-service/questions")
    suspend fun getFeedbackQuestions(@Query("tag") tag: String): Response<List<FeedbackQuestion>>

    /**
     * Bookings come from the rental gateway, newest pickup first, because of the fixed sort and
     * order in the URL.
     */
    @GET("/rental-gateway/api/rental/bookings?sort=pickupDateTime&order=desc")
    suspend fun getBookings(): Response<ListResponse<Order>>

    @GET("/tariff-service/lumi/promotion/corporate/active")
    suspend fun getCorporatePromotions(@Query("quoteId") quoteId: String?): Response<ListResponse<Promo>>

    /**
     * Starts corporate verification: this token-returning email OTP call comes before
     * verifyWorkEmailOtp, which reuses VerifyOtpRequest.
     */
    @POST("/customer-service/otp/corporate/email")
    suspend fun requestWorkEmailOtp(@Body request: OtpEmailRequest): Response<WorkEmailOtpToken>

    @POST("/customer-service/otp/corporate/verify")
    suspend fun verifyWorkEmailOtp(@Body request: VerifyOtpRequest): Response<Unit>

    /**
     * Checks the work email domain against corporate promotions and reports only success or
     * failure through the status code.
     */
    @POST("/tariff-service/lumi/promotion/corporate/domain/verify")
    suspend fun verifyWorkEmailDomain(@Body request: VerifyWorkEmailRequest): Response<Unit>

    @GET("/booking-service/booking/details/{referenceNo}")
    suspend fun getOrderDetails(@Path("referenceNo") referenceNo: String): Response<Order>

    @GET("/policy-service/policy/list")
    suspend fun getRentalPolicies(): Response<List<RentalPolicy>>

    /**
     * The customer identifier is placed in the path and validated against the loyalty service
     * before any reward calculation.
     */
    @GET("/loyalty-service/v1/reward/alfursan/validate/{identifier}")
    suspend fun validateAlFursanReward(@Path("identifier") customerIdentifier: String): Response<AlFursanValidationResponse>

    @POST("/loyalty-service/v1/reward/calculate")
    suspend fun calculateLoyaltyReward(@Body requestBody: ExtensionLoyaltyProgramRequest): Response<List<Reward>>

    @GET("/booking-service/booking/{referenceNo}/reward/details")
    suspend fun getRewardDetails(@Path("referenceNo") referenceNo: String): Response<RewardDetails>

    /**
     * Prices an extension from the request body, separately from paying for it with
     * submitExtensionPayment.
     */
    @POST("/booking-service/booking/price/calculator/extension")
    suspend fun calculateExtensionBreakdown(@Body requestBody: ExtensionBreakdownRequest): Response<ExtensionBreakdownResponse>

    /**
     * Same shape as submitExtensionPayment but keyed by quoteId, returning untyped JSON for a new
     * booking's payment.
     */
    @POST("/booking-service/checkout/payment/{quoteId}")
    suspend fun submitCheckoutPayment(
        @HeaderMap captchaHeader: Map<String, String>,
        @Path("quoteId") quoteId: String,
        @Body checkoutRequest: CheckoutRequest
    ): Response<JsonObject>

    /**
     * Queries the outcome of a submitted checkout with a status request in the body instead of a
     * path id.
     */
    @POST("/booking-service/checkout/status")
    suspend fun getCheckoutStatus(@Body checkoutRequest: CheckoutStatusRequest): Response<CheckoutStatusResponse>

    /**
     * Both branch ids are required integers, giving the charge for returning the car to a
     * different branch.
     */
    @GET("/tariff-service/drop-off-charge")
    suspend fun getDropOffCharge(
        @Query("pickupBranchId") pickupBranchId: Int,
        @Query("dropOffBranchId") dropOffBranchId: Int
    ): Response<BranchDropOff>

    /**
     * Cancellation is a PUT with a body for the request details, and only the status code signals
     * success.
     */
    @PUT("/booking-service/booking/cancel/{referenceNo}")
    suspend fun cancelBooking(
        @Path("referenceNo") referenceNo: String,
        @Body cancelBookingRequest: CancelBookingRequest
    ): Response<Unit>

    /**
     * Looks up an existing customer from the request body, returning a dedicated response model
     * rather than User.
     */
    @POST("/customer-service/customer/find")
    suspend fun findUser(@Body findUserRequest: FindUserRequest): Response<FindUserResponse>

}
