// Stand-in for the engagement SDK's (MoEngage) in-app enum CampaignSubType, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum CampaignSubType {
    GENERAL, NON_INTRUSIVE
}
