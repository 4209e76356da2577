/*
 * Holds the logged-in session (ticket and accountInfo) and a process-wide uid-to-UserInfo map as a
 * singleton, and builds Single results for user lookups. fetchUserInfo first checks the session.
 * Unless forced, it answers from userCache, and otherwise it calls ApiService.getUser.
 * clearSession wipes the stored prefs, both session fields and the map together.
 */
package app.cache

import android.text.TextUtils
import app.network.ApiFactory
import app.network.api.ApiService
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.net.RoomMemberSyncCallback
import com.drameto.companion.user.bean.AccountInfo
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.PrefsUtils
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.Single

/**
 * 用户信息单例缓存：当前账号、登录票据，以及 uid -> UserInfo 的内存缓存。
 */
object UserCache {

	// ==================== 登录会话 ====================

	/** 当前登录用户票据 */
	@JvmField
	var ticket: String? = null

	/** 当前登录用户账号信息 */
	@JvmField
	var accountInfo: AccountInfo? = null

	/** 清除登录会话及用户缓存 */
	fun clearSession() {
		// Persisted values are blanked with empty strings rather than removed. The in-memory
		// fields and every cached user are then dropped, so getCurrentUid falls back to "0"
		// afterwards.
		PrefsUtils.putValue("ticket", "")
		PrefsUtils.putValue("accountInfo", "")
		ticket = null
		accountInfo = null
		userCache.clear()
	}

	// ==================== 用户缓存 ====================

	/** 内存用户信息缓存（uid -> UserInfo），进程级 */
	@JvmField
	val userCache: ConcurrentHashMap<String, UserInfo> = ConcurrentHashMap(HashMap())

	/** 当前登录用户的 uid，未登录时返回 "0" */
	@JvmStatic
	fun getCurrentUid(): String = accountInfo?.uid ?: "0"

	val currentUid: String
		@JvmName("currentUid") get() = getCurrentUid()

	fun getUid(): String = getCurrentUid()

	val instance: UserCache
		get() = this

	/** 当前登录用户的 ticket，为空时返回一个空格 */
	@JvmStatic
	fun getTicket(): String {
		// A null ticket yields a single space, not an empty string, so TextUtils.isEmpty on the
		// result is false. A stored empty ticket is returned as it is.
		return ticket ?: if (ticket == null) " " else ""
	}

	/** 从内存缓存拿已缓存的用户信息 */
	fun getCachedUserInfo(uid: String): UserInfo? = userCache[uid]

	fun getUserInfo(uid: String): UserInfo? = getCachedUserInfo(uid)

	fun getUserInfo(): UserInfo? = getCurrentUserInfo()

	fun getUserInfo(uid: String, force: Boolean): Single<ServiceResult<UserInfo>> = fetchUserInfo(uid, force)

	/** 当前用户自己的信息（仅取内存缓存） */
	fun getCurrentUserInfo(): UserInfo? {
		val info = getCachedUserInfo(getCurrentUid())
		LogUtil2.logDebugTagged("TAG", ":uid=${getCurrentUid()} userinfo!=null? ${info != null}")
		return info
	}

	/**
	 * 按 uid 查询用户信息。
	 * 已缓存且 force=false 时直接返回缓存，否则走网络查询；未登录时返回带提示信息的结果。
	 */
	fun fetchUserInfo(uid: String, force: Boolean): Single<ServiceResult<UserInfo>> {
		// Because getTicket returns " " for a null ticket, this check passes in that case and
		// depends only on accountInfo. Only a stored empty ticket or a null accountInfo reaches
		// the else branch.
		if (!TextUtils.isEmpty(getTicket()) && accountInfo != null) {
			val info = userCache[uid]
			// force=true skips the cache even when the uid is present, so the request always goes
			// to the network.
			if (force.not() && info != null) {
				val value = ServiceResult<UserInfo>()
				value.data = info
				value.code = 200
				return Single.just(value)
					.compose(androidx.appcompat.view.IoMainTransformer.create())
			}
			return ApiFactory.create(ApiService::class.java)
				.getUser(uid)
				.compose(androidx.appcompat.view.IoMainTransformer.create())
				.map(RoomMemberSyncCallback(uid)) as Single<ServiceResult<UserInfo>>
		} else {
			// This branch also reports code 200 but carries no data, only the message, so callers
			// must check data rather than code to tell it apart from a hit.
			val result = ServiceResult<UserInfo>()
			result.code = 200
			result.message = "ticket、uid 为空"
			return Single.just(result)
				.compose(androidx.appcompat.view.IoMainTransformer.create())
		}
	}
}
