/*
 * An RxJava mapping step that turns a ServiceResult holding NimMembersInfo entries into a getUsers
 * request for their accids. The result's data is read as a list, and its accids are joined with
 * commas. The request stream is returned with the IO-main transformer and a computation subscribe
 * scheduler applied.
 */
package com.drameto.companion.room.net

import app.network.api.ApiService
import app.cache.UserCache
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.NimMembersInfo
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory
import java.util.ArrayList

class RoomMemberIdsFetcher :Function<Any, Any>{
    private val maxMembers: Int =  500
    override fun apply(o: Any): Any  = (o as ServiceResult<*> ).run {
            // Data that is not an ArrayList yields an empty list, so getUsers then receives an
            // empty string.
            val infos: List<NimMembersInfo> = (data as? ArrayList<NimMembersInfo>) ?: ArrayList<NimMembersInfo>()
            val accountsToCheck  = ArrayList<String>().apply {
                for (info in infos) {
                    // The size check runs before each add, so the break comes only once 501 accids
                    // are present; up to 501 are kept.
                    if (size > maxMembers) break
                    add(info.accid)
                }
            }

            val accidString = UserCache.run {
                var tempString :String  = ""
                for(acc in accountsToCheck) {
                    // Every id gets a trailing comma, so ids a and b produce "a,b,".
                    tempString += "$acc,"
                }
                tempString
            }

            ApiFactory.create(ApiService::class.java)
                .getUsers(accidString)
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribeOn(Schedulers.computation())
    }

}
