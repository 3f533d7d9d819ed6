// Stand-in for the engagement SDK's (MoEngage) HTML in-app view engines: the base builds a
// campaign's primary container and loads the campaign's HTML into a WebView inside it
// (LoadHtmlResourceTask); HtmlInAppViewEngine is the full-screen (pop-up) form. The SDK's own
// renderer, its JavaScript bridge and its assets handling are not served.
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import app.config.SdkInstance
import payload.CampaignMeta
import payload.InAppPayload

internal abstract class HtmlViewEngine(
    val context: Context,
    val sdkInstance: SdkInstance,
    val campaign: InAppPayload,
    val viewCreationMeta: CampaignMeta,
) {
    abstract fun createPrimaryContainer(): RelativeLayout

    /** The campaign's view, ready to be added over the activity's content. */
    fun createInApp(): View = createPrimaryContainer()

    /** The HTML the campaign carries. */
    open fun htmlContent(): String = campaign.payload.optString("html")
}

internal open class HtmlInAppViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    campaign: InAppPayload,
    viewCreationMeta: CampaignMeta,
) : HtmlViewEngine(context, sdkInstance, campaign, viewCreationMeta) {

    val logTag: String = "InApp_9.1.0_HtmlInAppViewEngine"

    override fun createPrimaryContainer(): RelativeLayout {
        val container = RelativeLayout(context)
        container.id = (campaign.campaignId.hashCode() and 0x00FFFFFF) or 0x01000000
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LoadHtmlResourceTask(this, "", container).run()
        return container
    }
}

/** Loads the campaign's HTML (with [basePath] as its base URL) into a WebView in [container]. */
internal class LoadHtmlResourceTask(
    private val engine: HtmlViewEngine,
    private val basePath: String,
    private val container: RelativeLayout,
) : Runnable {
    override fun run() {
        val webView = WebView(engine.context)
        webView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val html = (engine as? HtmlNudgeViewEngine)?.nudgePayload?.htmlContent?.takeIf { it.isNotEmpty() } ?: engine.htmlContent()
        webView.loadDataWithBaseURL("file://$basePath", html, "text/html", "utf-8", null)
        container.addView(webView)
    }
}
