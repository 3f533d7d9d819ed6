package app.jobqueue

/**
 * A unit of background work. A synchronous job is dropped while another job with the same tag is
 * queued or running.
 */
class Job(@JvmField val tag: String, val isSynchronous: Boolean, val runnable: Runnable)
