/*
 * Builds a registry that maps ViewModelInitializer to an InvokeDispatcher with case 0 as its
 * initializer.
 */
package app.lambdas

import app.viewmodel.RegistryBuilder
import app.viewmodel.ViewModelRegistryBuilder

val viewModels: ViewModelRegistryBuilder = run {
    val builder = RegistryBuilder()
    val initializer: (Any?) -> Any? = InvokeDispatcher(0)
    builder.addInitializer(ViewModelInitializer::class, initializer)
    builder.build()
}
