/*
 * Builds a navigation graph: buildGraph takes the parent's built graph, registers each non-null
 * collected node, then sets the start destination or throws IllegalStateException when it is null.
 * Nodes must be added before buildGraph runs.
 */
package app.lambdas

class NavGraphBuilder(
    val provider: NavigatorProvider,
    startDestination: String,
    route: String?
) : NavDestinationBuilder<NavGraph>(
    provider.getNavigator(NavigatorProvider.Companion.getNameForNavigator(NavGraphNavigator::class.java)),
    route
) {

    /**
     * Null entries are skipped when the graph is built.
     */
    val nodes = ArrayList<NavDestination?>()

    val startDestination: String? = startDestination

    // Adds the collected nodes to the built graph and sets its start destination.
    fun buildGraph(): NavGraph {
        val graph = super.build()
        graph.nodeRegistry.apply {
            nodes.forEach { node -> node?.let { add(it) } }

            // The error message mentions a route when route is non-null, otherwise an id.
            startDestination?.let { setStartDestination(it) } ?: throw IllegalStateException(
                if (route != null) "You must set a start destination route"
                else "You must set a start destination id"
            )
        }

        return graph
    }
}
