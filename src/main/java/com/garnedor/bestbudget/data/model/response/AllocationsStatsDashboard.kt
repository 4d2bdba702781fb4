/*
 * Dashboard allocation summary parsed by Gson: a total allocated amount plus a breakdown per
 * category group.
 */
package com.garnedor.bestbudget.data.model.response

import com.google.gson.annotations.SerializedName

data class AllocationsStatsDashboard(

    @SerializedName("allocated")
    var allocated : Double?=null,

    @SerializedName("categoryGroups")
    var categoryGroups : ArrayList<CategoryGroupsAllocations> = arrayListOf()
)
