/*
 * Declares the Retrofit interface for the room ranking list; RoomRankFragment creates it through
 * ApiFactory and sends every query value as a string.
 */
package com.drameto.companion.room.rank

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.rank.bean.RoomRankingsListInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Room ranking requests.
 */
object RankModel {
    /**
     * The rank type and page size travel as text, for example "1" and "50"; Retrofit leaves out
     * any query parameter passed as null.
     */
    interface RankApi {
        /**
         * The room's contribution ranking of the given type, the first pageSize entries, with the
         * current user's own entry.
         */
        @GET("/room/rank/list")
        fun getRoomRank(
            @Query("uid") uid: String?,
            @Query("roomUid") roomUid: String?,
            @Query("type") type: String?,
            @Query("pageSize") pageSize: String?
        ): Single<ServiceResult<RoomRankingsListInfo>>
    }
}
