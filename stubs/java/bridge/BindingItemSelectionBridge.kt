// Stands in for a fingerprint SDK component that ProbeComponents holds (absent from the first commit); no
// member of it is called.
package bridge

class BindingItemSelectionBridge
