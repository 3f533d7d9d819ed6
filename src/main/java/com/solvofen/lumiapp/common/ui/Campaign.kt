/*
 * Lists campaigns as one drawable id plus four string resource ids each, so a screen can render a
 * campaign's image, title, description, tag and detail from a single constant.
 * LoyaltyProgramClientConfig attaches one of these to each of its constants through its campaign
 * field.
 */
package com.solvofen.lumiapp.common.ui

import com.solvofen.lumiapp.R

/**
 * The fields hold resource ids, not loaded values, so they must be resolved through a Context or a
 * Compose resource call before display.
 */
enum class Campaign(
    val image: Int,
    val title: Int,
    val description: Int,
    val tag: Int,
    val infoDetail: Int
) {
    Qitaf(
        image = R.drawable.ic_qitaf_logo,
        title = R.string.qitaf_campaign_title,
        description = R.string.qitaf_campaign_desc,
        tag = R.string.qitaf_campaign_tag,
        infoDetail = R.string.qitaf_campaign_detail
    ),
    AlFursan(
        image = R.drawable.alfursan_banner,
        title = R.string.alfursan_campaign_title,
        description = R.string.alfursan_campaign_desc,
        tag = R.string.alfursan_campaign_tag,
        infoDetail = R.string.alfursan_campaign_detail
    ),
    Mokafaa(
        image = R.drawable.alinma_logo,
        title = R.string.mokafaa_campaign_title,
        description = R.string.mokafaa_campaign_desc,
        tag = R.string.mokafaa_campaign_tag,
        infoDetail = R.string.mokafaa_campaign_detail
    ),
    Walaone(
        image = R.drawable.walaone_banner,
        title = R.string.walaone_campaign_title,
        description = R.string.walaone_campaign_desc,
        tag = R.string.walaone_campaign_tag,
        infoDetail = R.string.walaone_campaign_detail
    ),
}
