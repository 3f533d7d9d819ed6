package app.data2

/**
 * Passed to each probe function when it runs; the probes here read the device themselves and take
 * nothing from it.
 */
class ProbeContext
