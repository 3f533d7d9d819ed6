// Stands in for fingerprint SDK components that ProbeComponents and ComponentBundle hold (absent from the
// first commit); no member of them is called.
package reporting

class Reporter

class SignalSink
