// Stand-in: the engagement SDK's event properties under the name in-app callers use.
package properties

typealias Properties = EventProperties
