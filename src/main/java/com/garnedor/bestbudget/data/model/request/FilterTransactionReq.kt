/*
 * Holds the transaction filter criteria, serialized with Gson field names and passed between
 * Android components as a Parcelable. A date filter is either a custom start/end pair or a named
 * time frame: setTimeFrame clears both dates and removeDates clears all three. Direction, status,
 * category and payee criteria are sets edited through add, remove and reset methods. A null set
 * and an empty set are separate states, and the add methods for direction and status do nothing
 * while their set is null.
 */
package com.garnedor.bestbudget.data.model.request

import android.os.Parcelable
import android.util.Log

import com.garnedor.bestbudget.utils.dateUtils.TimeFrame
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * categoryId defaults to null while the other id and label sets default to empty sets, so callers
 * reading it directly must handle null.
 */
@Parcelize
data class FilterTransactionReq(
    @SerializedName("budgetId") var budgetId: String?= null,
    @SerializedName("startDate") private var startDate: String? = null,
    @SerializedName("endDate") private var endDate: String? = null,
    @SerializedName("directionType") private var directionType: HashSet<String>? = hashSetOf(),
    @SerializedName("status") private var status: HashSet<String>? = hashSetOf(),
    @SerializedName("timeFrame") private var timeFrame: String? = null,
    @SerializedName("accountId") var accountId: HashSet<String>? = hashSetOf(),
    @SerializedName("categoryId") var categoryId: HashSet<String>? = null,
    @SerializedName("payeeId") var payeeId: HashSet<String>? = hashSetOf(),
): Parcelable{

    // Read-only access; these values are changed only through the methods below.
    fun getStartDate(): String? = startDate

    fun getEndDate(): String? = endDate

    fun getDirectionType(): HashSet<String>? = directionType

    fun getStatus(): HashSet<String>? = status

    fun getTimeFrame(): String? = timeFrame

    fun setStartDate(date: Date){
        // Stores the date as text in the "dd/MM/yyyy" pattern, with two-digit day and month and a
        // four-digit year; timeFrame is left as it is.
        startDate = formatDate("dd/MM/yyyy", date)
    }

    fun setEndDate(date: Date){
        timeFrame = null
        endDate = formatDate("dd/MM/yyyy", date)
        timeFrame = null
    }

    fun setTimeFrame(timeFrame: TimeFrame?){
        // A null argument leaves dates and time frame all null, the same state removeDates
        // produces.
        this.timeFrame = timeFrame?.value
        startDate = null
        endDate = null
    }

    fun removeDates(){
        startDate = null
        endDate = null
        timeFrame = null
    }

    /**
     * While directionType is null, addDirectionType does nothing until addAllTransactionType or
     * resetDirection assigns a set again.
     */
    fun setDirectionAsNull(){
        directionType = null
    }

    fun setStatusAsNull(){
        status = null
    }

    fun setScheduleStatusOnly(){
        status = hashSetOf("Scheduled")
    }

    /**
     * The set is created on the first add, since categoryId starts as null; adding an id already
     * present changes nothing.
     */
    fun addCategoryIds(value: String){
        if(categoryId == null){
            categoryId = hashSetOf(value)
        }else{
            categoryId?.add(value)
        }
    }

    fun addPayeeIds(value: String){
        if(payeeId == null){
            payeeId = hashSetOf(value)
        }else{
            payeeId?.add(value)
        }
    }

    /**
     * An emptied set becomes null, so removing "a" from {"a"} leaves categoryId null rather than
     * empty.
     */
    fun removeCategoryIds(value: String){
        categoryId?.removeIf { it == value }
        if(categoryId?.size == 0){
            categoryId = null
        }
    }

    /**
     * Never null: a null categoryId reads as an empty set.
     */
    val categoryIds: Set<String>
        get() = categoryId ?: setOf()

    val payeeIds: HashSet<String>?
        get() {
            Log.d("TRIGGERED IT", payeeId.toString())
            return payeeId
        }

    /**
     * Copies the argument into a new HashSet, so later changes to the caller's set are not seen;
     * null gives an empty set, not null.
     */
    fun addAllCategoryIds(categoryIdsUpdated: HashSet<String>?){
        categoryId = setOf<String>().toHashSet().apply {
            if(categoryIdsUpdated != null)
                addAll(categoryIdsUpdated)
        }
    }

    /**
     * Stores the caller's set instance itself; a null argument keeps the current payees.
     */
    fun addAllPayeesIds(payeesIdsUpdated: HashSet<String>?){
        if(payeesIdsUpdated != null)
            payeeId = payeesIdsUpdated
    }

    fun addDirectionType(direction: Transaction.Direction){
        directionType?.add(direction.label)
    }

    /**
     * Replaces the whole set with the labels of the given directions.
     */
    fun addAllTransactionType(set: HashSet<Transaction.Direction>){
        directionType = set.map { it.label }.toHashSet()
    }

    fun addStatus(transactionStatus: Transaction.Status){
        status?.add(transactionStatus.label)
    }

    fun addAllStatus(reqStatus: HashSet<Transaction.Status>){
        status = reqStatus.map({it.label}).toHashSet()
    }

    /**
     * An emptied set is replaced by a new empty set, so directionType stays non-null here, unlike
     * categoryId.
     */
    fun removeDirectionType(direction: Transaction.Direction){
        directionType?.removeIf { it == direction.label }
        if(directionType?.size == 0){
            directionType = hashSetOf()
        }
    }

    /**
     * Does nothing if status is null or lacks the label.
     */
    fun removeStatus(transactionStatus: Transaction.Status){
        status?.remove(transactionStatus.label)
    }

    fun removeAllStatus(){
        status = hashSetOf()
    }

    fun resetDirection(){
        directionType = hashSetOf()
    }

    fun resetStatus(){
        status = hashSetOf()
    }

    fun removeAllPayees(){
        payeeId = hashSetOf()
    }

    companion object {
        /** removeCategoryIds' test of one held id: it goes when it equals the removed value. */
        fun isCategoryIdMatch(value: String, categoryId: String) = categoryId == value
    }

}
