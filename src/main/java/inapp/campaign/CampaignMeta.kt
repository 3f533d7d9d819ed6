/*
 * Immutable descriptor that groups a campaign's identity, timing, display and delivery settings,
 * trigger, context, format, orientations and position into one value. equals compares all fourteen
 * properties and delegates to DisplayControl, DeliveryControl and Trigger for their parts.
 * hashCode folds the same fourteen fields with the usual multiplier of 31, so equal instances
 * always hash alike. InAppCampaign embeds this class, so its equality and hash feed directly into
 * that record's.
 */
package inapp.campaign

import campaignmodel.CampaignContext
import com.moengage.inapp.internal.model.enums.CampaignSubType
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.model.enums.InAppPosition

internal class CampaignMeta(
    val campaignId: String,
    val campaignName: String,
    val expiryTime: Long,
    val lastUpdatedTime: Long,
    val displayControl: DisplayControl,
    val templateType: String,
    val deliveryControl: DeliveryControl,
    val trigger: Trigger?,
    val campaignContext: CampaignContext?,
    val inAppType: InAppType?,
    val supportedOrientations: Set<ScreenOrientation>,
    val campaignSubType: CampaignSubType,
    val position: InAppPosition?,
    val isTestCampaign: Boolean,
) {

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        // The is-check would accept subclasses, but the class is final, so only CampaignMeta
        // instances get past it.
        if (any !is CampaignMeta) return false

        if (campaignId != any.campaignId) return false
        if (campaignName != any.campaignName) return false
        if (expiryTime != any.expiryTime) return false
        if (lastUpdatedTime != any.lastUpdatedTime) return false
        if (displayControl != any.displayControl) return false
        if (templateType != any.templateType) return false
        if (deliveryControl != any.deliveryControl) return false
        if (trigger != any.trigger) return false
        if (campaignContext != any.campaignContext) return false
        if (inAppType != any.inAppType) return false
        // Set equality ignores order, so the same orientations listed in any order match.
        if (supportedOrientations != any.supportedOrientations) return false
        if (campaignSubType != any.campaignSubType) return false
        if (position != any.position) return false
        if (isTestCampaign != any.isTestCampaign) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the id's hash and repeats result = 31 * result + next. For example, an id
        // hashing to 2 and a name hashing to 3 give 31*2+3 = 65 before the expiry time is folded
        // in. Int overflow wraps silently.
        var result = campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        // Long.hashCode XORs the high and low 32 bits, so an expiryTime of 5 contributes 5.
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + lastUpdatedTime.hashCode()
        result = 31 * result + displayControl.hashCode()
        result = 31 * result + templateType.hashCode()
        result = 31 * result + deliveryControl.hashCode()
        // Hashing the trigger's JSONObject gives the same number as Trigger.hashCode. A null
        // trigger contributes 0.
        result = 31 * result + (trigger?.triggerCondition?.hashCode() ?: 0)
        result = 31 * result + (campaignContext?.hashCode() ?: 0)
        result = 31 * result + (inAppType?.hashCode() ?: 0)
        result = 31 * result + supportedOrientations.hashCode()
        result = 31 * result + campaignSubType.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        // Uses the same constants as java.lang.Boolean.hashCode: true adds 1231 and false adds
        // 1237.
        result = 31 * result + (if (isTestCampaign) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        return "CampaignMeta(campaignId=$campaignId, " +
                "campaignName=$campaignName, " +
                "expiryTime=$expiryTime, " +
                "lastUpdatedTime=$lastUpdatedTime, " +
                "displayControl=$displayControl, " +
                "templateType=$templateType, " +
                "deliveryControl=$deliveryControl, " +
                "trigger=$trigger, " +
                "campaignContext=$campaignContext, " +
                "inAppType=$inAppType, " +
                "supportedOrientations=$supportedOrientations, " +
                "campaignSubType=$campaignSubType, " +
                "position=$position, " +
                "isTestCampaign=$isTestCampaign)"
    }

}
