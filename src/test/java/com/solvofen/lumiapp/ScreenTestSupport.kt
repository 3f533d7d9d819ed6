package com.solvofen.lumiapp

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph

import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.common.presentation.country.CountrySelectFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import org.koin.core.context.GlobalContext
import stubs.backend.LumiBackend
import org.robolectric.shadows.ShadowChoreographer
import java.util.Timer
import org.junit.rules.ExternalResource
import stubs.engagement.EngagementServer
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.home.search.SearchFragment
import java.time.Duration
import kotlin.concurrent.timerTask

/**
 * The Compose semantics nodes of every composition under [view], merged or not, as the screen shows them: each
 * composition laid out first. A device lays out, on the next frame it draws, what changed without changing the
 * composition's own size (rows arriving in a sheet of fixed height); Robolectric draws no frames.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun semanticsNodes(view: View, merged: Boolean = true): List<SemanticsNode> = when (view) {
    is RootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it), merged) }
    else -> emptyList()
}

/** The texts a node shows: its text and its editable text. */
fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** A tap (down, up) on the middle of the [index]th node (-1: the last) under [view] that shows or is labelled [text]. */
fun tap(view: View, text: String, index: Int = 0) {
    val root = composeRoots(view).first { semanticsNodes(it).any { node -> text in node.texts() } }
    val nodes = semanticsNodes(root).filter { text in it.texts() }
    touch(root, (if (index < 0) nodes.last() else nodes[index]).boundsInRoot.center)
}

/** A tap (down, up) on the middle of the first node under [view] that [matches] (a control that shows no text). */
fun tap(view: View, matches: (SemanticsNode) -> Boolean) {
    val root = composeRoots(view).first { semanticsNodes(it).any(matches) }
    touch(root, semanticsNodes(root).first(matches).boundsInRoot.center)
}

private fun touch(root: View, at: Offset) {
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's tap on [view]: it fails where the view is not shown or not enabled, as such a tap would do nothing. */
fun tap(view: View) {
    assertTrue("not shown: $view", view.isShown)
    assertTrue("not enabled: $view", view.isEnabled)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's touch on a Compose node: it fails where the node is not enabled. */
fun tap(node: SemanticsNodeInteraction) {
    node.assertIsEnabled().performTouchInput { click() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A click through [node]'s semantics: it fails where the node is not enabled, as a user's tap would do nothing there. */
fun click(node: SemanticsNode) {
    assertTrue("not enabled: ${node.config}", SemanticsProperties.Disabled !in node.config)
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun composeRoots(view: View): List<View> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the main looper until [done] holds; fails after thirty seconds. A Compose animation that never
 * ends (an indeterminate progress indicator) keeps frames coming inside one idle(), each advancing the
 * clock: at the deadline a timer pauses the choreographer, so that idle() returns and the wait fails.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    val deadline = Timer(true).apply { schedule(timerTask { ShadowChoreographer.setPaused(true) }, 30_000) }
    try {
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    } finally {
        deadline.cancel()
        ShadowChoreographer.setPaused(false)
    }
    assertTrue("timed out", done())
}

/** A plain activity in the app's theme, for hosting the app's own fragments. */
fun startThemedActivity(): AppCompatActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        name = AppCompatActivity::class.java.name
        packageName = app.packageName
        theme = R.style.Theme_Lumi
    })
    return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
}

/**
 * The app's graph started at [start] (a nested destination: each graph on the way starts at the next),
 * with [args] as its arguments, in a nav host in a container of its own, as the home layout holds it.
 */
fun openAppGraph(start: Int, args: Bundle? = null): Pair<AppCompatActivity, NavController> {
    val activity = startThemedActivity()
    val container = FrameLayout(activity).apply { id = View.generateViewId() }
    activity.setContentView(container)
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    val graph = nav.navInflater.inflate(R.xml.mobile_navigation)
    startAt(graph, start)
    nav.setGraph(graph, args)
    return activity to nav
}

private fun startAt(graph: NavGraph, start: Int): Boolean {
    if (graph.findNode(start)?.parent === graph) {
        graph.setStartDestination(start)
        return true
    }
    val inner = graph.filterIsInstance<NavGraph>().firstOrNull { startAt(it, start) } ?: return false
    graph.setStartDestination(inner.id)
    return true
}

/** A fetch from the remote config service now, whatever the app's fetch interval (so later tests see its current values). */
fun fetchNow() = runBlocking {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply { minimumFetchIntervalInSeconds = 0 }.build()).await()
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await() // as the app's fetch does
    remoteConfig.fetchAndActivate().await()
}

/** On home's search form (once it shows), the King Khalid branch picked for pickup and Search pressed. */
fun searchFromHome(host: NavHostFragment) {
    idleUntil { (host.childFragmentManager.primaryNavigationFragment as? SearchFragment)?.view != null }
    val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
    val pickup = runBlocking {
        (GlobalContext.get().get<BranchRepository>().searchBranches("King Khalid", null) as Success).data.data.single()
    }
    search.viewModel.selectPickUpBranch(pickup)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the search button's click debounce
    tap(search.binding!!.searchButton)
}

/** The backend stand-in on loopback, and the remote configs the splash fetches before any screen opens (its address among them). */
fun startBackendWithConfigs(): LumiBackend {
    val backend = LumiBackend.startLocal()
    runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
    return backend
}

/** On the country select a screen opened: "egypt" searched, and its one row picked. */
fun pickEgypt(host: NavHostFragment) {
    idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CountrySelectFragment)?.view != null }
    val countries = host.childFragmentManager.primaryNavigationFragment as CountrySelectFragment
    val list = countries.binding!!.countryList
    idleUntil { list.childCount > 3 }
    countries.binding!!.searchView.binding.mSearchInput.setText("egypt")
    idleUntil { list.childCount == 1 }
    tap(list.getChildAt(0))
}

/** The engagement server stand-in for a test class, its address set before the class's first application is created. */
class EngagementServerRule : ExternalResource() {
    lateinit var server: EngagementServer

    override fun before() {
        server = EngagementServer(EngagementServer.defaultCampaignsFile())
        System.setProperty("engagement.base.url", server.baseUrl())
    }

    override fun after() {
        server.close()
        System.clearProperty("engagement.base.url")
    }
}
