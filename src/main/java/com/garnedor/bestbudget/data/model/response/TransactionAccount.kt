/*
 * Gson model of one account entry: its id, name, category, balance, monthly EMI and balance type,
 * plus an isSelected flag that carries no JSON annotation.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these defaults
 * for absent keys; id and name also accept the alternate keys "v" and "l".
 */
data class TransactionAccount(
    @SerializedName(value = "accountId" , alternate = ["v"])
    var accountId : String ?=null,
    @SerializedName(value = "accountName", alternate = ["l"])
    var accountName : String ?= null,
    @SerializedName("categoryName")
    var categoryName : String ?= null,
    @SerializedName("accountCategory")
    var accountCategory : String ?= null,
    @SerializedName("categoryId")
    var categoryId : String ?= null,
    @SerializedName("accountBalance")
    var accountBalance : Double?=null,
    @SerializedName("categoryEditable")
    var isCategoryEditable : Boolean = false,
    @SerializedName("monthlyEMI")
    var monthlyEmi : Double ?= null,
    @SerializedName("balanceType")
    var balanceType : String ?= null,
    var isSelected: Boolean = false
)
