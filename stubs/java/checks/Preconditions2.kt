// Stands in for a fingerprint SDK component ProbeRegistry holds (absent from the first commit); no member of it
// is called.
package checks

class Preconditions2
