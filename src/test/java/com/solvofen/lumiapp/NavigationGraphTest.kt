/*
 * Inflates the app's main navigation graph and checks its shape: the root's id and start tab, the
 * four tabs as nested graphs, chosen actions, a deep link, and that every action declared in the
 * XML resolves to a destination. Two stub navigators stand under the "fragment" and "dialog"
 * names, so NavInflater can build fragment and dialog destinations without any fragment manager.
 * `all` flattens the graph, `find` searches the flattened list, and `reach` resolves an id by
 * looking outward from a destination through its enclosing graphs.
 */
package com.solvofen.lumiapp

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {

    /**
     * NavInflater picks a navigator by the XML element's name, so this name must match the tag;
     * only createDestination is overridden because these tests inflate and never navigate.
     */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * NavGraphNavigator handles nested navigation elements. Any element whose name has no
     * registered navigator makes inflation fail.
     */
    private val provider = NavigatorProvider().apply {
        addNavigator(NavGraphNavigator(this))
        addNavigator(Fragments())
        addNavigator(Dialogs())
    }
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly inflated graph.
     */
    private val graph = NavInflater(context, provider).inflate(R.xml.mobile_navigation)

    /**
     * Pre-order walk: the graph itself, then each child, recursing into nested graphs. A root
     * holding tab A, which holds x, gives [root, A, x].
     */
    private fun NavGraph.all(): List<NavDestination> =
        listOf<NavDestination>(this) + flatMap { if (it is NavGraph) it.all() else listOf(it) }

    /**
     * Returns the first match in pre-order and throws NoSuchElementException when no destination
     * has the id.
     */
    private fun find(id: Int) = graph.all().first { it.id == id }

    /** As the nav controller does: the destination's own graph, then the graphs around it. */
    private fun reach(from: NavDestination, id: Int): NavDestination? {
        // A graph is searched from itself; a leaf destination starts at the graph that holds it.
        var g: NavGraph? = from as? NavGraph ?: from.parent
        while (g != null) {
            // The id may name an enclosing graph itself, as with an action back to a tab's graph.
            if (g.id == id) return g
            g.findNode(id)?.let { return it }
            g = g.parent
        }
        // Returns null only when no graph up to the root yields the id. Callers then fail through
        // assertNotNull or the cast.
        return null
    }

    @Test
    fun theMainGraphOpensOnTheHomeTabWithTheFourTabs() {
        assertEquals(R.id.bottom_nav_graph, graph.id)
        assertEquals(R.id.home_graph, graph.startDestinationId)
        // Each tab must be a nested graph, not a single screen.
        for (tab in listOf(R.id.home_graph, R.id.bookings_graph, R.id.profile_graph, R.id.more_graph)) {
            assertTrue(graph.findNode(tab) is NavGraph)
        }
    }

    @Test
    fun theDirectionsActionsReachTheirDestinations() {
        val push = NotificationPermissionDirections(true)
        // The directions' action is looked up on the root graph, so it must be a global action;
        // `!!` fails when it is missing.
        val global = graph.getAction(push.actionId)!!
        assertEquals(R.id.requestPushDialog, global.destinationId)
        // The cast fails if the target is not built by the "dialog" navigator.
        val dialog = reach(graph, global.destinationId) as DialogFragmentNavigator.Destination
        assertEquals("com.solvofen.lumiapp.home.pushnotification.RequestPushDialog", dialog.className)
        assertNotNull(dialog.arguments["isOnboard"])

        val confirmation = find(R.id.bookingConfirmationFragment)
        val cancel = confirmation.getAction(R.id.action_bookingConfirmationFragment_to_bookingCancellationFragment)!!
        // The action belongs to the confirmation screen, so the lookup starts at the graph around
        // it.
        val target = reach(confirmation, cancel.destinationId) as FragmentNavigator.Destination
        assertEquals("com.solvofen.lumiapp.home.booking.ui.BookingCancellationFragment", target.className)
    }

    @Test
    fun actionsTheCodeNamesByNumberKeepTheirIds() {
        // SearchToBranchesAction returns 2131361947 for the search screen's way to the branch picker.
        val search = find(R.id.homeFragment)
        val toBranches = search.getAction(2131361947)!!
        assertEquals(R.id.page_branch_selection, toBranches.destinationId)
        // The action targets a nested graph, so navigating lands on that graph's start
        // destination.
        val branches = reach(search, toBranches.destinationId) as NavGraph
        assertEquals(R.id.branchesFragment, branches.startDestinationId)
    }

    @Test
    fun theDocumentsInfoDeepLinkOpensTheDocumentsScreenInEditMode() {
        val uri = android.net.Uri.parse(context.getString(R.string.documents_info)).buildUpon()
            .appendQueryParameter("editMode", "true").appendQueryParameter("isRegistrationFlow", "false").build()
        // matchDeepLink returns null when nothing matches; `!!` turns that into a failure here.
        val match = graph.matchDeepLink(androidx.navigation.NavDeepLinkRequest.Builder.fromUri(uri).build())!!
        assertEquals(R.id.documentsInfoFragment, match.destination.id)
        // The "true" query value must arrive parsed as a boolean argument.
        assertEquals(true, match.matchingArgs!!.getBoolean("editMode"))
    }

    @Test
    fun everyActionOfTheGraphsReachesADestination() {
        // The raw XML is read because it shows which element declares each action. Owners from
        // partners_graph are looked up in the inflated main graph too, so its destinations must
        // appear there.
        val parser = context.resources.getXml(R.xml.mobile_navigation)
        val partnersParser = context.resources.getXml(R.xml.partners_graph)
        for (p in listOf(parser, partnersParser)) {
            // Ids of the destination and graph elements still open; the last one is the owner of
            // any action met next.
            val stack = ArrayDeque<Int>()
            while (p.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                // Action, argument and include elements push nothing on their start tags, so their
                // end tags must not pop.
                if (p.eventType == org.xmlpull.v1.XmlPullParser.END_TAG && p.name != "action" && p.name != "argument" && p.name != "include") stack.removeLast()
                if (p.eventType != org.xmlpull.v1.XmlPullParser.START_TAG) continue
                // Returns 0 when the element has no android:id.
                val id = p.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
                when (p.name) {
                    "action" -> {
                        val owner = graph.all().first { it.id == stack.last() }
                        // On failure the message shows the raw id text from the XML.
                        val action = owner.getAction(id) ?: error("action ${p.getAttributeValue(null, "id")}")
                        assertNotNull("action $id of ${owner.displayName}", reach(owner, action.destinationId))
                    }
                    "argument", "include" -> {}
                    else -> stack.addLast(id)
                }
            }
        }
    }
}
