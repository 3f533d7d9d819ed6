// Stand-in for the engagement SDK's (MoEngage) executor naming: the purpose and the instance.
package threading

fun getExecutorName(name: String, instanceIdentifier: String): String = "$name-$instanceIdentifier"
