// The engagement SDK's data-tracking handler, as SdkCoordinator names it: the attribute and event tracker
// the helpers already reach (app.sdk.AttributeTracker), under the coordinator's name.
package app.core

typealias DataTrackingHandler = app.sdk.AttributeTracker
