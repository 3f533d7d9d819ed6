// Stands in for the fingerprint SDK's keys of its active-probe list (absent from the first commit): name keys
// with their own branch in NameKey's chain (160 to 175). Their hidden names are not in the first commit; none is
// decoded here: with no table entry each reads as its class name.
package app.data2

object AlphaKey : NameKey()
object BetaKey : NameKey()
object GammaKey : NameKey()
object DeltaKey : NameKey()
object EpsilonKey : NameKey()
object ZetaKey : NameKey()
object EtaKey : NameKey()
object ThetaKey : NameKey()
object IotaKey : NameKey()
object KappaKey : NameKey()
object LambdaKey : NameKey()
object MuKey : NameKey()
object NuKey : NameKey()
object XiKey : NameKey()
object OmicronKey : NameKey()
object PiKey : NameKey()
