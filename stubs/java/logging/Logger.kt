// Stand-in: the engagement SDK's process-wide log, as logging.* callers name it.
package logging

typealias Logger = app.logging.Logger2
