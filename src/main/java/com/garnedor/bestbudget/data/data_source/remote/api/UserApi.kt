/*
 * Declares the HTTP contract the app uses to reach its backend, with one suspend function per
 * endpoint covering users and devices, budgets, categories and category groups, subscriptions,
 * accounts, payees, transactions, reports and the dashboard. Retrofit builds the implementation at
 * runtime from the annotations, so the paths, HTTP verbs and parameter annotations are the entire
 * wire contract. Every call except addTransaction returns a Response wrapping BaseResponse, so
 * callers check the HTTP status before reading the payload. The interface holds no state. Any
 * ordering between related calls, such as asking for an OTP before verifying it, is up to the
 * callers.
 */
package com.garnedor.bestbudget.data.data_source.remote.api

import com.garnedor.bestbudget.core.data.models.DeviceDTO
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.budget.BudgetGroup
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.data.model.request.AddPayeeReq
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.AllocateStatsReq
import com.garnedor.bestbudget.data.model.request.CategoryGroupUpdateReq
import com.garnedor.bestbudget.data.model.request.CategoryStatusUpdateReq
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.CreateCategoryGroupReq
import com.garnedor.bestbudget.data.model.request.CreateCategoryReq
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.data.model.request.EditPayeeReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.data.model.request.OverFundedToOverSpentTransferReq
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.request.ReconcileAccountReq
import com.garnedor.bestbudget.data.model.request.ReopenAccountReq
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.data.model.request.ReportsReq
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.model.request.TransferAmountCategoryReq
import com.garnedor.bestbudget.data.model.request.UnhideAllReq
import com.garnedor.bestbudget.data.model.request.UpdateBudgetReq
import com.garnedor.bestbudget.data.model.request.UpdateCategoryReq
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.AccountTransferOption
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.data.model.response.BudgetProfileDTO
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryDeletable
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import com.garnedor.bestbudget.data.model.response.CliqueDTO
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.data.model.response.FinancialRecord
import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
import com.garnedor.bestbudget.data.model.response.NewTransactionRes
import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.data.model.response.ReportStats
import com.garnedor.bestbudget.data.model.response.StatsResult
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import com.garnedor.bestbudget.data.model.response.TransactionResponse
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.UpdateUserDataRes
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data.DeviceSetupNavigationDTO
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model.RestoreDeviceOtpReq
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model.VerifyRestoreDeviceOtpReq
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.ReconcilePurchaseReq
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.data.PurgeAccountDTO

import java.util.ArrayList

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create turns this interface into a proxy. Because each function is suspend and returns
 * Response, a non-2xx status does not throw: body() comes back null and the server's payload sits
 * in errorBody(). Network or conversion failures are thrown from the suspended call instead. Paths
 * carry no leading slash, so they resolve relative to the Retrofit base URL, which must end in a
 * slash.
 */
interface UserApi {

    /**
     * GET that sends the id as the userId query parameter. Retrofit URL-encodes the value.
     */
    @GET("user/getuserdetails")
    suspend fun getUserDetails(@Query("userId") userId: String): Response<BaseResponse<UserData>>

    @POST("user/updateuser")
    suspend fun updateUser(@Body updateUserDataReq: UpdateUserDataReq): Response<BaseResponse<UpdateUserDataRes>>

    @POST("user/updatefirsttimeuser")
    suspend fun updateFirstTimeUser(@Body registerReq: Map<String, String>): Response<BaseResponse<UserDataModel>>

    @POST("user/getcliquedetails")
    suspend fun getCliqueDetails(@Body registerReq: Map<String, String>): Response<BaseResponse<CliqueDTO>>

    /**
     * Completes the email change that requestEmailUpdateOtp starts. It returns the refreshed
     * UserData rather than an empty payload.
     */
    @POST("user/verifyotpandupdateemail")
    suspend fun verifyOtpAndUpdateEmail(@Body emailBodyMap: Map<String,String>): Response<BaseResponse<UserData>>

    /**
     * The path mixes a hyphen into an otherwise unseparated name. It is sent literally, so it must
     * stay exactly as written.
     */
    @POST("user/updateemailget-otp")
    suspend fun requestEmailUpdateOtp(@Body emailBodyMap: Map<String,String>): Response<BaseResponse<Any>>

    @POST("user/updatedevicename")
    suspend fun updateDeviceName(@Body registerReq: Map<String, String>): Response<BaseResponse<Any>>

    @POST("user/fetchsamegroupusers")
    suspend fun fetchSameGroupUsers(@Body request: Map<String, String>): Response<BaseResponse<BudgetProfileDTO>>

    @POST("user/sendinvite")
    suspend fun sendInvite(@Body inviteReq: SendInviteReq): Response<BaseResponse<Any>>

    /**
     * Pairs with requestMpinUpdateOtp below, using the same map-body pattern as the email flow.
     */
    @POST("user/verifympinotp")
    suspend fun verifyMpin(@Body emailBodyMap: Map<String,String>): Response<BaseResponse<Any>>

    @POST("user/updatempingetotp")
    suspend fun requestMpinUpdateOtp(@Body emailBodyMap: Map<String,String>): Response<BaseResponse<Any>>

    /**
     * The payload is a list of DeviceDTO. An empty list decodes to an empty List, not to null.
     */
    @POST("user/getdevicelist")
    suspend fun getDeviceList(@Body requestBody: Map<String, String>): Response<BaseResponse<List<DeviceDTO>>>

    @POST("user/registernewdevice")
    suspend fun registerNewDevice(@Body requestBody: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * Both values go into URL path segments, which Retrofit URL-encodes by default. For example, a
     * token containing a slash is sent as %2F and stays inside one segment instead of adding a
     * path level.
     */
    @GET("user/verify/{id}/{token}")
    suspend fun verifyUser(
        @Path("id") userId: String,
        @Path("token") token: String
    ): Response<BaseResponse<Any>>

    @POST("user/removemember")
    suspend fun removeMember(@Body request: Map<String, String>): Response<BaseResponse<Any>>

    @POST("user/deleteaccountgetotp")
    suspend fun requestAccountDeletionOtp(@Body requestMap: Map<String,String>): Response<BaseResponse<Any>>

    /**
     * The request and the verification share the account-deletion flow. Only this call both
     * verifies and acts, so a failed Response here means no deletion was confirmed.
     */
    @POST("user/verifydeleteuserotpanddeleteaccount")
    suspend fun verifyDeleteUserOtpAndDeleteAccount(@Body requestMap: Map<String,String>): Response<BaseResponse<Any>>

    @POST("user/endsession")
    suspend fun endSession(@Body registerReq: Map<String, String>): Response<BaseResponse<Any>>

    @POST("user/exitgroup")
    suspend fun exitGroup(@Body request: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * Unlike most map-body calls in this group, this one decodes a typed PurgeAccountDTO payload.
     */
    @POST("user/verifyuserdeletion")
    suspend fun verifyUserDeletion(@Body requestMap: Map<String, String>): Response<BaseResponse<PurgeAccountDTO>>

    /**
     * The restore flow uses typed request classes rather than maps, so its field names are fixed
     * by those classes.
     */
    @POST("user/restoreexistingdevicegetotp")
    suspend fun requestRestoreDeviceOtp(@Body requestBody: RestoreDeviceOtpReq): Response<BaseResponse<Any>>

    @POST("user/verifyotpandrestoreexistingdevice")
    suspend fun verifyOtpAndRestoreDevice(@Body requestBody: VerifyRestoreDeviceOtpReq): Response<BaseResponse<Any>>

    @POST ("user/devicesetupnavigation")
    suspend fun getDeviceSetupNavigation(@Body requestBody: Map<String,String>): Response<BaseResponse<DeviceSetupNavigationDTO>>

    @POST ("user/updatefcmtoken")
    suspend fun updateFcmToken(@Body requestBody: Map<String,String>): Response<BaseResponse<Any>>

    /**
     * A single endpoint covers both cancelling and deleting an invitation. The map's contents
     * decide which one happens.
     */
    @POST("user/cancelordeleteinvitation")
    suspend fun cancelOrDeleteInvitation(@Body registerReq: Map<String, String>): Response<BaseResponse<Any>>

    // budget group

    @POST("budget/getbudgets")
    suspend fun getBudgetList(@Body request:Map<String,String>): Response<BaseResponse<BudgetGroup>>

    /**
     * Create and update both return the resulting BudgetDTO, so callers can refresh from the
     * response without refetching.
     */
    @POST("budget/createnewbudget")
    suspend fun createBudget(@Body request: CreateBudgetReq):Response<BaseResponse<BudgetDTO>>

    @POST("budget/updatebudgetrecord")
    suspend fun updateBudget(@Body request: UpdateBudgetReq):Response<BaseResponse<BudgetDTO>>

    @POST("budget/deletebudget")
    suspend fun deleteBudget(@Body request: Map<String, String>): Response<BaseResponse<Any>>

    @POST("budget/transferbudgetownership")
    suspend fun transferBudgetOwnership(@Body request: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * Uses the same path, verb and body type as getBudgetList, so both send an identical request
     * and decode the same BudgetGroup. Changing one path without the other makes them diverge.
     */
    @POST("budget/getbudgets")
    suspend fun getBudgetGroups(@Body request:Map<String,String>): Response<BaseResponse<BudgetGroup>>

    //categories and category groups

    @POST("category")
    suspend fun createCategory(@Body createCategoryGroupReq: CreateCategoryReq): Response<BaseResponse<CategoryData>>

    /**
     * Same endpoint as updateCategoryByMap. This form sends every field of UpdateCategoryReq,
     * while the map form sends only the keys the caller puts in it.
     */
    @POST("category/update")
    suspend fun updateCategory(@Body updateCategoryReq: UpdateCategoryReq): Response<BaseResponse<Any>>

    @POST("category/update")
    suspend fun updateCategoryByMap(@Body request:Map<String,String>): Response<BaseResponse<Any>>

    @POST("category/allocatebystats")
    suspend fun allocateByStats(@Body globalAllocationReq: GlobalAllocationReq): Response<BaseResponse<Any>>

    /**
     * Each QueryMap entry becomes a query parameter on this GET. Retrofit rejects null keys or
     * values, which the non-null String types already rule out. The over-funded list below is
     * fetched with a POST body instead.
     */
    @GET("category/getcategoriesoverspentlist")
    suspend fun getOverSpentCategories(@QueryMap queryMap: Map<String,String>): Response<BaseResponse<ArrayList<OverSpentCategory>>>

    @POST("category/getcategoriesoverfundedlist")
    suspend fun getOverFundedCategories(@Body request:Map<String,String>): Response<BaseResponse<ArrayList<OverFundedGroups>>>

    @POST("category/updatestatus")
    suspend fun updateCategoryStatus(@Body category: CategoryStatusUpdateReq): Response<BaseResponse<Any>>

    /**
     * The body carries both sides of the transfer in one request, so the move from over-funded to
     * over-spent categories is a single call.
     */
    @POST("category/transferfundstooverspentcategory")
    suspend fun transferFundsToOverSpentCategory(@Body  request:OverFundedToOverSpentTransferReq): Response<BaseResponse<Any>>

    @POST("category/transfercategory")
    suspend fun transferCategory(@Body request: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * Kotlin compiles List<Map<String, List<String>>> to a Java signature with wildcards, because
     * Map and List are not final. Retrofit rejects parameter types that contain wildcards and
     * raises an error when the method is first used. The annotation keeps the plain generic type.
     * The body is a list of maps, each pairing a key with an ordered list of strings, for example
     * [{"k": ["a", "b"]}].
     */
    @POST("category/reordercategoriesandcategorygroups")
    suspend fun reorderCategoriesAndGroups(@Body request: @JvmSuppressWildcards List<Map<String, List<String>>>): Response<BaseResponse<Any>>

    @POST("category/transferamount")
    suspend fun transferCategoryAmount(@Body createCategoryGroupReq: TransferAmountCategoryReq): Response<BaseResponse<Any>>

    @GET("categorygroup/getlabel")
    suspend fun getCategoryGroupLabels(@QueryMap queryMap: Map<String,String>): Response<BaseResponse<ArrayList<CategoryGroupLabel>>>

    /**
     * URL paths compare case-sensitively, so the capital N in this path must be kept as written.
     */
    @POST("categorygroup/updatemultiplecategorygroupandcategoryNames")
    suspend fun updateMultipleCategoryGroupsAndCategories(@Body requestBody: UpdateMultipleCategoryAndGroupReq): Response<BaseResponse<Any>>

    /**
     * input_date is sent exactly as the caller formats it. Nothing here enforces a date format.
     */
    @GET("categorygroup/get")
    suspend fun getCategoryGroupsForDate(
        @Query("budgetId") budgetId: String,
        @Query("input_date") inputDate: String
    ): Response<BaseResponse<CategoryGroupRes>>

    @POST("category/getcategorystats")
    suspend fun getCategoryStats(@Body request:Map<String,String>): Response<BaseResponse<CategoryStatsDatum>>

    @POST("categorygroup")
    suspend fun createCategoryGroup(@Body createCategoryGroupReq: CreateCategoryGroupReq):Response<BaseResponse<CategoryGroup>>

    /**
     * Identical in path, verb and query names to getCategoryGroupsForDate, so both produce the
     * same request and the same CategoryGroupRes.
     */
    @GET("categorygroup/get")
    suspend fun getCategoryGroups(
        @Query("budgetId") budgetId: String,
        @Query("input_date") inputDate: String
    ): Response<BaseResponse<CategoryGroupRes>>

    @GET("categorygroup/getpreviousstats")
    suspend fun getPreviousCategoryGroupStats(@QueryMap map: Map<String,String>): Response<BaseResponse<StatsResult>>

    /**
     * Returns a list of AllocationStats for the request, unlike getCategoryStats, which returns a
     * single CategoryStatsDatum.
     */
    @POST("categorygroup/getdetailstats")
    suspend fun getCategoryGroupStats(@Body allocateStatsReq: AllocateStatsReq): Response<BaseResponse<List<AllocationStats>>>

    @POST("categorygroup/updatestatus")
    suspend fun updateCategoryGroupStatus(@Body categoryGroup: CategoryGroupUpdateReq): Response<BaseResponse<CategoryGroup>>

    @POST("categorygroup/unhideall")
    suspend fun unhideAllCategoryGroups(@Body unhideAllReq: UnhideAllReq): Response<BaseResponse<Any>>

    /**
     * Reuses the transaction request class as the body for category options.
     * getCategoryOptionsByMap below posts the same path with a free-form map.
     */
    @POST("category/getcategoryoptions")
    suspend fun getCategoryOptions(@Body categoryReq: AddTransactionReq): Response<BaseResponse<List<CategoryGroup>>>

    @POST("category/getcategoryoptions")
    suspend fun getCategoryOptionsByMap(@Body requestBody:Map<String,String>): Response<BaseResponse<List<CategoryGroup>>>

    @GET("category/checkcategorystatsexists")
    suspend fun checkCategoryStatsExist(@Query("categoryId") categoryId: String?): Response<BaseResponse<CategoryDeletable>>

    //SUBSCRIPTIONS

    @POST("subscription/getusersubscriptiondetails")
    suspend fun getUserSubscriptionDetails(@Body request:Map<String,String>): Response<BaseResponse<SubscriptionsDTO>>

    /**
     * Purchases go through typed request classes. Verification and resubscription post different
     * classes to separate paths.
     */
    @POST("subscription/verifysubscription")
    suspend fun verifySubscription(@Body request: AddPurchaseReq): Response<BaseResponse<Any>>

    @POST("subscription/resubscribe")
    suspend fun resubscribe(@Body request: ReconcilePurchaseReq): Response<BaseResponse<Any>>

    // Accounts

    @POST("account/")
    suspend fun addAccount(@Body accountReq: AddAccountReq): Response<BaseResponse<Unit>>

    /**
     * BaseResponse<Unit> declares no payload beyond the wrapper's own fields, so callers can rely
     * only on status and wrapper data.
     */
    @POST("account/update")
    suspend fun updateAccount(@Body editAccountReq: EditAccountReq): Response<BaseResponse<Unit>>

    @POST("account/getaccountdetails")
    suspend fun getAccountDetails(@Body requestBody: Map<String,String>): Response<BaseResponse<UserAccounts>>

    /**
     * Closing returns a String payload, while reopening below returns the full UserAccounts.
     */
    @POST("account/close")
    suspend fun closeAccount(@Body closeAccountReq: CloseAccountReq): Response<BaseResponse<String>>

    @POST("account/reopen")
    suspend fun reopenAccount(@Body accountId: ReopenAccountReq): Response<BaseResponse<UserAccounts>>

    /**
     * Accounts are fetched through query parameters on a GET. getAccountDetails above sends a POST
     * body instead.
     */
    @GET("account/getaccountsformobile")
    suspend fun getAccountsForMobile(@QueryMap queryMap: Map<String, String>): Response<BaseResponse<AccountsByOrder>>

    @GET("account/transferoptions")
    suspend fun getTransferOptions(@Query("accountId") accountId: String): Response<BaseResponse<AccountTransferOption>>

    @POST("account/mortgage")
    suspend fun getMortgageSummary(@Body accountId:Map<String,String>): Response<BaseResponse<MortgageSummaryRes>>

    /**
     * A transaction call placed among the account calls. It reuses AddTransactionReq as the body,
     * as do updateScheduledTransaction and addTransaction.
     */
    @POST("transaction/update")
    suspend fun updateTransaction(@Body requestBody: AddTransactionReq): Response<BaseResponse<Any>>

    @POST("account/reorderaccounts")
    suspend fun reorderAccounts(@Body reorderReq: ReorderAccountReq): Response<BaseResponse<Any>>

    /**
     * Shares its path with getPayeeOptionList but decodes the payload as TransactionAccountType. A
     * payload shaped for one of the two response types will not decode into the other.
     */
    @POST("payee/getpayeeoptions")
    suspend fun getPayeeOptions(@Body payeeReq: TransactionPayeeReq): Response<BaseResponse<TransactionAccountType>>

    /**
     * The trailing slash is part of the relative path, so the request goes to the slash-terminated
     * URL. The same holds for account/ and transaction/.
     */
    @POST("payee/")
    suspend fun addPayee(@Body payeeReq: AddPayeeReq): Response<BaseResponse<PayeesData>>

    @POST("payee/update")
    suspend fun updatePayee(@Body payeeReq: EditPayeeReq): Response<BaseResponse<PayeesData>>

    /**
     * Retrofit renders the Boolean query value as the text true or false.
     */
    @GET("payee/get")
    suspend fun getPayees(@Query("budgetId") budgetId: String, @Query("includeDefaultPayees") includeDefaultPayee:Boolean): Response<BaseResponse<List<PayeesData>>>

    /**
     * Same endpoint and body as getPayeeOptions, but expects a list of PayeesData.
     */
    @POST("payee/getpayeeoptions")
    suspend fun getPayeeOptionList(@Body payeeReq: TransactionPayeeReq): Response<BaseResponse<List<PayeesData>>>

    @POST("transaction/gettransactionbyid")
    suspend fun getTransactionById(@Body requestBody:Map<String,String>): Response<BaseResponse<Transactions>>

    /**
     * The map must carry whatever identifies the transaction. Nothing here checks that key.
     */
    @POST("transaction/delete")
    suspend fun deleteTransaction(@Body map: Map<String, String>): Response<BaseResponse<Any>>

    @POST("transaction/reconcileaccount")
    suspend fun reconcileAccount(@Body requestBody: ReconcileAccountReq): Response<BaseResponse<Any>>

    /**
     * Returns the same Transactions type as getTransactionById, so both can feed the same parsing
     * on the caller side.
     */
    @POST("transaction/getrecenttransaction")
    suspend fun getRecentTransactions(@Body requestBody: RecentTransactionReq): Response<BaseResponse<Transactions>>

    /**
     * Scheduled transactions reuse AddTransactionReq, like regular updates, but go to their own
     * path.
     */
    @POST("transaction/updatescheduledtransaction")
    suspend fun updateScheduledTransaction(@Body requestBody: AddTransactionReq): Response<BaseResponse<Any>>

    @POST("account/getaccountslistfortransactions")
    suspend fun getAccountsForTransactions(@Body budgetId: Map<String,String>):Response<BaseResponse<TransactionAccountType>>

    /**
     * GET with no parameters. The link is a String inside the wrapper.
     */
    @GET("externallinks/youtube")
    suspend fun getYoutubeLink():Response<BaseResponse<String>>

    // Reports

    @POST("reports/getspendanalysis")
    suspend fun getSpendAnalysis(@Body reportsReq: ReportsReq): Response<BaseResponse<ReportStats>>

    /**
     * Identical in path, verb, body and response to getSpendAnalysis. Both send the same request.
     */
    @POST("reports/getspendanalysis")
    suspend fun getSpendAnalysisReport(@Body reportsReq: ReportsReq): Response<BaseResponse<ReportStats>>

    /**
     * Filters go in the request body and results come back date-wise as a TransactionResponse.
     */
    @POST("transaction/getbasedonfiltersdatewise")
    suspend fun getFilteredTransactions(
        @Body requestBody: FilterTransactionReq
    ): Response<BaseResponse<TransactionResponse>>

    /**
     * The payload is an ArrayList of FinancialRecord built from the same ReportsReq body used by
     * the spend analysis calls.
     */
    @POST("reports/getincomevsexpense")
    suspend fun getIncomeVsExpense(@Body reportsReq: ReportsReq): Response<BaseResponse<ArrayList<FinancialRecord>>>

    @POST("transaction/updateaccountrelatedtransactionstatus")
    suspend fun updateAccountRelatedTransactionStatus(@Body requestBody:Map<String,String>):Response<BaseResponse<Any>>

    /**
     * The response type here is NewTransactionRes directly, not wrapped in BaseResponse as
     * everywhere else, so callers must read its fields without the wrapper's layer.
     */
    @POST ("transaction/")
    suspend fun addTransaction(@Body addTransactionReq: AddTransactionReq): Response<NewTransactionRes>

    /**
     * A batch update that carries several transactions in one GetTransactionListRequest body.
     */
    @POST ("transaction/updatemultiple")
    suspend fun updateMultipleTransactions(@Body requestBody: GetTransactionListRequest): Response<BaseResponse<Any>>

    /**
     * The dashboard payload is loaded by budgetId alone, passed as a query parameter on a GET.
     */
    @GET("dashboard/getdashboardmobile")
    suspend fun getDashboardStats(@Query("budgetId") budgetId: String): Response<BaseResponse<DashboardStats>>

}
