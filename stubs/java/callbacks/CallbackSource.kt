// Stands in for a fingerprint SDK component that ComponentBundle holds (absent from the first commit); no
// member of it is called.
package callbacks

class CallbackSource
