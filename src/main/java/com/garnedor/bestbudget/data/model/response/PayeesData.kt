/*
 * Holds one payee record that Gson fills from JSON and that can be passed between Android
 * components through a Parcel. Every mapped field is nullable and defaults to null, so absent keys
 * leave nulls. isSelected has no JSON key annotation and defaults to false.
 */
package com.garnedor.bestbudget.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Four fields also accept a second key: payeeName reads "l", budgetCategory reads "categoryName",
 * directionType reads "payeeDirectionType" and payeeId reads "v". When both keys of a pair are
 * present, Gson keeps the last value it reads.
 */
@Parcelize
data class PayeesData(
    @SerializedName("_id")
    var Id: String?=null,
    @SerializedName("userId")
    var userId: String?=null,
    @SerializedName("accountId")
    var accountId: String?=null,
    @SerializedName("categoryId")
    var categoryId: String?=null,
    @SerializedName(value = "payeeName", alternate = ["l"])
    var payeeName: String?=null,
    @SerializedName(value = "budgetCategory", alternate = ["categoryName"])
    var budgetCategory: String?=null,
    @SerializedName(value = "directionType", alternate = ["payeeDirectionType"])
    var directionType: String?=null,
    @SerializedName("payeeType")
    var payeeType: String? = null,
    @SerializedName("directionIcon")
    var directionIcon: String? = null,
    @SerializedName("createdAt")
    var createdAt: String?=null,
    @SerializedName("updatedAt")
    var updatedAt: String?=null,
    @SerializedName(value = "payeeId", alternate = ["v"])
    var payeeId: String?=null,
    @SerializedName("monthlyEMI")
    var monthlyEMI: String? = null,
    @SerializedName("__v")
    var _v: Int? = null,
    var isSelected: Boolean = false
) : Parcelable
