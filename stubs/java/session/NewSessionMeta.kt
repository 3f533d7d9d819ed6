// Stand-in: the engagement SDK's session meta, the same class as testinappmodel.NewSessionMeta.
package session

typealias NewSessionMeta = testinappmodel.NewSessionMeta
