// Stand-in: the engagement SDK's test in-app session meta and event under the names app.model callers use.
package app.model

typealias NewSessionMeta = testinappmodel.NewSessionMeta
typealias TestInAppEvent = testinappmodel.TestInAppEvent
