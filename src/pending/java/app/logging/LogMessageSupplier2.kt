/*
 * Acts as a tagged lambda: invoke branches on i and casts the held object to the type that branch
 * expects, so each i must come with a matching object or the cast throws ClassCastException. Some
 * branches return fixed or formatted log text, and some build values such as data entries,
 * repositories or parsed config. Others run a side effect on the object and return Unit. Any i
 * outside 0 to 28, including a negative one, falls to the last branch, which formats an interval
 * from a Ref.LongRef.
 */
package app.logging

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.DataTrackingHandler
import app.data.DataEntry
import app.errors.ErrorLogger
import app.lambdas.ModuleRepository
import app.lambdas.ModuleRepositoryProvider
import app.lambdas.VoidAction
import app.location.LocationUtils
import com.google.gson.reflect.TypeToken
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.solvofen.lumiapp.common.compose.ActionItem
import com.solvofen.lumiapp.common.exts.dialPhone
import com.solvofen.lumiapp.common.location.LocationFragment
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.LoyaltyProgram
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountConfirmationBottomSheet
import com.solvofen.lumiapp.splash.AbstractSplashActivity
import core.rest.ResponseModel
import core.user.ModuleState
import org.json.JSONObject
import remoteconfig.getRemoteConfigInstance
import remoteconfig.getValue
import storage.encrypted.ImageFileSaver
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class LogMessageSupplier2(val any: Any, val i: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		return when (i) {
			// The source is put into the text through its toString.
			0 -> "Core__RemoteLogManager setupLogger() : ${any as RemoteLogSource}"
			1 -> {
				// Builds a fresh repository from the provider's context and settings on every
				// call; nothing is cached.
				val provider = any as ModuleRepositoryProvider
				ModuleRepository(provider.context, provider.config.settings)
			}
			// Reads the held value as a Number and narrows it to Float, so any numeric type is
			// accepted.
			2 -> ((any as com.airbnb.lottie.compose.b_2).value as Number).toFloat()
			3 -> {
				(any as VoidAction).invoke()
				Unit
			}
			4 -> "Core_Notifier onUserIdentitySet() : Identifiers: ${any as LinkedHashMap<*, *>}"
			5 -> "Core_ActionNotifier notifyObservers() : "
			6 -> "Core_StateNotifier () : "
			7 -> "Core_CoreRepository syncLogs() : Syncing logs."
			// Wraps the JSON object's serialized text in a single-item list labelled BatchData.
			8 -> listOf(
				DataEntry(
					"BatchData",
					(any as JSONObject).toString()
				)
			)
			9 -> "Core_KeyValueStore get() : "
			10 -> "Core_Properties addAttribute() : "
			11 -> "Core_ApiManager deviceAdd() : "
			// Serializes the response with its generated serializer first, so the entry holds JSON
			// text rather than the object.
			12 -> listOf(
				DataEntry(
					"ResponseSuccess",
					JsonCodec.encode(ResponseModel.serializer(), any as ResponseModel)
				)
			)
			13 -> "Core__PayloadBuilder remoteLogToJson() : "
			14 -> androidx.navigation.compose.s_2.c(any as Context)
			15 -> {
				(any as ActionItem).onClick.invoke()
				Unit
			}
			16 -> LocationUtils.getClient((any as LocationFragment).activity)
			17 -> (any as AppCacheManager).getCacheFile("EXPIRATION_KEY")
			18 -> {
				val configs = any as FirebaseRemoteConfigs
				// Parses the remote config value stored under loyaltyProgramsConfig as a list; the
				// anonymous TypeToken keeps the generic element type that Gson needs.
				val json = getValue(getRemoteConfigInstance(), "loyaltyProgramsConfig").asString()
				try {
					configs.gson.fromJson<List<LoyaltyProgram>>(
						json,
						object : TypeToken<List<LoyaltyProgram>>() {}.type
					)
				} catch (e: Exception) {
					// A parse failure is logged and the bundled default programs are returned
					// instead, so malformed config does not raise here.
					ErrorLogger.log(e)
					configs.defaultConfigs.loyaltyPrograms
				}
			}
			19 -> {
				(any as HomeActivity).updateChecker.check()
				Unit
			}
			20 -> {
				// resource id
				(any as (Int) -> Unit).invoke(2131362669)
				Unit
			}
			21 -> {
				val driverInfoFragment = any as DriverInfoFragment
				val activity = driverInfoFragment.requireActivity()
				driverInfoFragment.configs.getCaptchaConfig()
				// Formats a string resource with a fixed argument and dials the result from the
				// fragment's activity.
				val text = driverInfoFragment.getString(2132017871, "000000000000")
				activity.dialPhone(text)
				Unit
			}
			22 -> {
				(any as ExtendBookingViewModel).extendBookingManager.closedDays
			}
			// Setting the state to true makes any composables that read it recompose.
			23 -> {
				(any as MutableState<Boolean>).value = true
				Unit
			}
			24 -> {
				(any as DeleteAccountConfirmationBottomSheet).setLoading(false)
				Unit
			}
			25 -> {
				(any as AbstractSplashActivity).updateChecker.check()
				Unit
			}
			26 -> {
				// Builds the log prefix from the saver's own TAG rather than from a fixed literal.
				val imageFileSaver = any as ImageFileSaver
				"${imageFileSaver.TAG} saveImageFile() : "
			}
			27 -> "Core_BaseDao query() : "
			28 -> {
				val dataTrackingHandler = any as DataTrackingHandler
				// Creates a new module state from the handler's SDK instance and module config on
				// each call.
				ModuleState(dataTrackingHandler.sdkInstance, dataTrackingHandler.moduleConfig)
			}
			else -> "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: ${(any as Ref.LongRef).element}"
		}
	}
}
